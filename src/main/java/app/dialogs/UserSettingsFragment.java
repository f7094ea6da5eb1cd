/*
 * Settings screen for the signed-in user. onCreateView subscribes to the team view model's
 * currentTeam, inflates the layout and builds the binding from seven required labels.
 * onViewCreated then shows the user's name and gives six labels their click listeners.
 * refreshDivisionVisibility runs on every team change and when the screen is reported opened, and
 * shows or hides labels based on the current division.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.weltevan.MagicLinkViewModel;

import app.binding.UserSettingsBinding;
import app.ui.BaseFragment;

import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.User;
import com.sytevel.traceteams.R;

import listeners.ClickDispatcher;
import listeners.ClickRouter;

import app.trace.AnalyticsTracker;
import app.trace.TraceClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodels.SearchTeamViewModel;

public final class UserSettingsFragment extends BaseFragment {
   public static final int DEFAULT_FLAGS;
   /**
    * Null until onCreateView succeeds; refreshDivisionVisibility and onViewCreated dereference it,
    * so both depend on onCreateView having run first.
    */
   public UserSettingsBinding binding;
   /**
    * Resolved on the first getValue from the store and factory returned by ViewModelStoreProvider
    * and ViewModelFactoryProvider; later reads reuse that instance.
    */
   public final ViewModelLazy teamModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
   /**
    * Same lazy scheme for MagicLinkViewModel, with FragmentStoreProvider and
    * FragmentFactoryProvider.
    */
   public final ViewModelLazy userViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MagicLinkViewModel.class), new FragmentStoreProvider(this), new FragmentFactoryProvider(this));

   static {
      DEFAULT_FLAGS = 0;
   }

   @Override
   public final void onScreenOpened() {
      this.screenOpened = true;
      this.refreshDivisionVisibility();
      AnalyticsTracker.instance.sendEvent("User Settings", "Screen Opened", null, null);
   }

   /**
    * The division and account labels share one test: they are shown only when the current division
    * id is above zero, so an id of 0 or -1 hides both. The seats label is decided separately.
    */
   public final void refreshDivisionVisibility() {
      boolean flag = getTeamModel().getCurrentDivision().getDivisionId() > 0;
      UserSettingsBinding userSettingsBinding = this.binding;
      View textView = userSettingsBinding.divisionSettingsLbl;
      // Gone labels take no layout space.
      textView.setVisibility(flag ? View.VISIBLE : View.GONE);
      UserSettingsBinding userSettingsBinding2 = this.binding;
      View textView2 = userSettingsBinding2.accountLbl;
      textView2.setVisibility(flag ? View.VISIBLE : View.GONE);
      UserSettingsBinding userSettingsBinding3 = this.binding;
      View textView3 = userSettingsBinding3.seatsLbl;
      String type = getTeamModel().getCurrentDivision().getType();
      // A case-sensitive suffix test: a type of "youth club" shows the label, while "Youth Club"
      // hides it.
      textView3.setVisibility(type.endsWith("club") ? View.VISIBLE : View.GONE);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Refreshes the label visibility whenever the current team changes.
      final class TeamChangeHandler extends Lambda implements Function1 {
         @Override
         public final Object invoke(Object o) {
            Team team = (Team) o;
            UserSettingsFragment fragment = UserSettingsFragment.this;
            int flags = UserSettingsFragment.DEFAULT_FLAGS;
            fragment.refreshDivisionVisibility();
            return Unit.INSTANCE;
         }

         public TeamChangeHandler() {
            super(1);
         }
      }
      // Tied to the view lifecycle, so LiveData delivers only while that lifecycle is at least
      // started, which is after binding is assigned, and drops the observer when the view is
      // destroyed.
      getTeamModel().currentTeam.observe(this.getViewLifecycleOwner(), new TeamObserver(new TeamChangeHandler()));
      // With attachToRoot false, the view is returned for the fragment to attach instead of being
      // added to container here.
      View inflate = inflater.inflate(R.layout.fragment_user_settings, container, false);
      // id always holds the view being looked up, so the exception below names the first required
      // label that is absent.
      int id = R.id.accountLbl;
      TextView accountLbl = (TextView) ViewBindings.findChildViewById(inflate, R.id.accountLbl);
      if (accountLbl != null) {
         id = R.id.divisionSettingsLbl;
         TextView divisionSettingsLbl = (TextView) ViewBindings.findChildViewById(inflate, R.id.divisionSettingsLbl);
         if (divisionSettingsLbl != null) {
            id = R.id.logoutLbl;
            TextView logoutLbl = (TextView) ViewBindings.findChildViewById(inflate, R.id.logoutLbl);
            if (logoutLbl != null) {
               id = R.id.seatsLbl;
               TextView seatsLbl = (TextView) ViewBindings.findChildViewById(inflate, R.id.seatsLbl);
               if (seatsLbl != null) {
                  id = R.id.settingsLbl;
                  TextView settingsLbl = (TextView) ViewBindings.findChildViewById(inflate, R.id.settingsLbl);
                  if (settingsLbl != null) {
                     id = R.id.staffLbl;
                     TextView staffLbl = (TextView) ViewBindings.findChildViewById(inflate, R.id.staffLbl);
                     if (staffLbl != null) {
                        id = R.id.userNameLbl;
                        TextView userNameLbl = (TextView) ViewBindings.findChildViewById(inflate, R.id.userNameLbl);
                        if (userNameLbl != null) {
                           // The layout's root must be a ConstraintLayout, or this cast fails.
                           ConstraintLayout layout = (ConstraintLayout) inflate;
                           this.binding = new UserSettingsBinding(layout, accountLbl, divisionSettingsLbl, logoutLbl, seatsLbl, settingsLbl, staffLbl, userNameLbl);
                           return layout;
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached when any lookup above returns null; for example, a layout without seatsLbl leaves
      // id at R.id.seatsLbl, and the message carries that resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      User user = TraceClient.companion.getApi().currentUser();
      UserSettingsBinding binding = this.binding;
      TextView textView = binding.userNameLbl;
      // String concatenation turns a null first or last name into the text null instead of
      // failing.
      textView.setText(user.getFirstName() + " " + user.getLastName());
      UserSettingsBinding binding2 = this.binding;
      // Each label gets its own listener bound to this fragment; userNameLbl gets none.
      View.OnClickListener onClickListener = new LogoutClickListener(this);
      binding2.logoutLbl.setOnClickListener(onClickListener);
      UserSettingsBinding binding3 = this.binding;
      View.OnClickListener onClickListener0 = new HomeLinkListener(this);
      binding3.divisionSettingsLbl.setOnClickListener(onClickListener0);
      UserSettingsBinding binding4 = this.binding;
      View.OnClickListener onClickListener1 = new TeamsLinkListener(this);
      binding4.accountLbl.setOnClickListener(onClickListener1);
      UserSettingsBinding binding5 = this.binding;
      View.OnClickListener onClickListener2 = new ClickDispatcher(this, 1);
      binding5.staffLbl.setOnClickListener(onClickListener2);
      UserSettingsBinding binding6 = this.binding;
      View.OnClickListener onClickListener3 = new ClickRouter(this, 1);
      binding6.seatsLbl.setOnClickListener(onClickListener3);
      UserSettingsBinding binding7 = this.binding;
      View.OnClickListener onClickListener4 = new SettingsLinkListener(this);
      binding7.settingsLbl.setOnClickListener(onClickListener4);
   }

   public final SearchTeamViewModel getTeamModel() {
      // The first call creates or fetches the view model through the providers, and the cast
      // matches the class given to createViewModelLazy.
      return (SearchTeamViewModel) this.teamModel.getValue();
   }

   public final MagicLinkViewModel getUserViewModel() {
      return (MagicLinkViewModel) this.userViewModel.getValue();
   }
}
