/*
 * A form for starting a new game recording. The home team comes from the team view model's current
 * team, the away team comes from a picked team or a typed name, and the date, time and half
 * duration are held in a GameFormState. submit() checks for a nearby existing recording and may
 * ask the user to confirm, then hands the form to the game view model's repository. When a name is
 * typed, submit() first creates a team, and the selectedTeam observer feeds that team back into
 * submit(). The recordResult observer then navigates up and either opens the new game or shows an
 * error dialog. Both view models live in the activity's store, so other screens of the activity
 * share them.
 */
package com.sytevel.traceteams.modules.newgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.trace.AppUtils;
import app.trace.SlackLogger;

import app.ui.BaseFragment;
import app.ui.ConfirmDialogFragment;

import java.util.List;

import app.binding.FragmentNewGameBinding;
import app.binding.HalfOptionsBinding;

import app.cyronex.CaseListClickListener;
import app.cyronex.FragmentClickListener;
import app.cyronex.NewGameLiveDataObserver;
import app.cyronex.ScanLiveDataObserver;
import app.cyronex.TimePickerClickListener;
import app.cyronex.ViewModelFactories;
import app.cyronex.ViewModelStores;

import app.gameedit.EditState;

import app.weltevan.GameFormState;

import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

import app.newgame.continuations.AwayTeamClickListener;
import app.newgame.continuations.CreateButtonClickListener;
import app.newgame.continuations.GameCreatedContinuationKt;
import app.newgame.continuations.HomeTeamClickListener;

public final class NewGameFragment extends BaseFragment {
   public static final int defaultFlag;
   /**
    * Set only by onCreateView. Every use goes through checkNotNull, so any method that runs before
    * the view exists throws instead of touching views.
    */
   public FragmentNewGameBinding binding;
   /**
    * Radio button ids in the order of GameFormState's half duration index. updateViews maps index
    * 0 to half25R and index 4 to half45R, and an index outside 0..4 makes get throw
    * IndexOutOfBoundsException.
    */
   public final List<Integer> halfOptions = CollectionsKt.listOf(new Integer[]{R.id.half25R, R.id.half30R, R.id.half35R, R.id.half40R, R.id.half45R});
   /**
    * Starts as a blank form built from a null record. The observers fill it in, and createGame
    * reads it.
    */
   public final GameFormState game = new GameFormState(null);
   /**
    * Resolved on the first getTeamViewModel call from the activity's ViewModelStore and default
    * factory. Because of that, this fragment gets the same SearchTeamViewModel instance as any
    * other fragment of the same activity.
    */
   public final ViewModelLazy teamViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), new Function0() {
      @Override
      public final Object invoke() {
         return ViewModelStores.getActivityStore(NewGameFragment.this, "requireActivity().viewModelStore");
      }
   }, new Function0() {
      @Override
      public final Object invoke() {
         return ViewModelFactories.getActivityFactory(NewGameFragment.this, "requireActivity().defaultViewModelProviderFactory");
      }
   });
   /**
    * Scoped to the activity in the same way as the team view model, so renderType, recordResult
    * and editState are shared with other screens of that activity.
    */
   public final ViewModelLazy gameViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameEditViewModel.class), new Function0() {
      @Override
      public final Object invoke() {
         return ViewModelStores.getActivityStore(NewGameFragment.this, "requireActivity().viewModelStore");
      }
   }, new Function0() {
      @Override
      public final Object invoke() {
         return ViewModelFactories.getActivityFactory(NewGameFragment.this, "requireActivity().defaultViewModelProviderFactory");
      }
   });

   static {
      defaultFlag = 0;
   }

   /**
    * The visible progress bar and the blanked go button act as the busy state. submit() returns
    * early while the bar is visible, which blocks a second request. The outcome arrives later
    * through the recordResult observer.
    */
   public final void createGame() {
      FragmentNewGameBinding var1 = this.binding;
      Intrinsics.checkNotNull(var1);
      View var2 = var1.progressBar;
      Intrinsics.checkNotNullExpressionValue(var2, "binding.progressBar");
      var2.setVisibility(View.VISIBLE);
      var1 = this.binding;
      Intrinsics.checkNotNull(var1);
      var1.goBut.setText("");
      // The form is converted to a record at call time, so edits made to game after this line do
      // not change the request.
      this.getGameViewModel().repository.createGame(this.game.toGameRecord());
   }

   /**
    * Does nothing while a request is in flight. Otherwise it takes one of three paths: create the
    * game directly or after a duplicate check, create a team from the typed name, or show a toast
    * asking for an away team.
    */
   public final void submit() {
      FragmentNewGameBinding var5 = this.binding;
      Intrinsics.checkNotNull(var5);
      View var3 = var5.progressBar;
      Intrinsics.checkNotNullExpressionValue(var3, "binding.progressBar");
      // a request is already running
      if(var3.getVisibility() == View.VISIBLE) {
         return;
      }

      // Only an away team whose id is positive takes the direct path. An away team with a null id
      // makes checkNotNull throw.
      Team awayTeam = this.game.awayTeam;
      if(awayTeam != null) {
         Long teamId = awayTeam.getTeamId();
         Intrinsics.checkNotNull(teamId);
         if(teamId > 0L) {
            // look for an existing recording close to the chosen start time
            LiteGameRecord var8 = this.getGameViewModel().findRecord(this.game.startTime.getTimeInMillis(), 7200L);
            if(var8 != null) {
               // Wraps the found record in a form state so its away team title and time text are
               // formatted the same way as on this form.
               GameFormState var9 = new GameFormState(var8);
               ConfirmDialogFragment var10 = new ConfirmDialogFragment();
               StringBuilder var11 = new StringBuilder("We found another recording with '");
               String var12 = null;
               Team foundAwayTeam = var9.awayTeam;
               if(foundAwayTeam != null) {
                  var12 = foundAwayTeam.getTitle();
               }

               // A missing away title in the found record is shown as "???". The first button
               // keeps the user on the form, and the second creates the game anyway.
               var10.setup("Duplicate recording found", var11.append(var12 == null ? "???" : var12).append("' at ").append(var9.getTimeText()).append(".\nWould you like to check time of you new game?").toString(), "Yes, I'll check", "No, Create my game");
               var10.show(this.getParentFragmentManager(), "dup_check");
               // The callback creates the game only when it gets Boolean.FALSE. TRUE or null
               // leaves the form open for the user to change the time.
               var10.onConfirm = new Function1() {
                  @Override
                  public final Object invoke(Object var1) {
                     if(Intrinsics.areEqual((Boolean)var1, Boolean.FALSE)) {
                        NewGameFragment.this.createGame();
                     }

                     return Unit.INSTANCE;
                  }
               };
               return;
            }

            // No nearby recording was found, so the game is created without asking.
            this.createGame();
            return;
         }
      }

      // With a renderType there may be no picked away team, so the typed recording name is used to
      // create one. Without a renderType, the code falls through to the toast.
      if(this.getGameViewModel().renderType != null) {
         var5 = this.binding;
         Intrinsics.checkNotNull(var5);
         // The text is trimmed first, so input of only spaces counts as empty and shows the toast.
         String var7 = StringsKt.trim(var5.awayEdit.getText().toString()).toString();
         if(var7.length() == 0) {
            Toast.makeText(this.requireContext(), R.string.enter_recording_name, Toast.LENGTH_SHORT).show();
            return;
         }

         // The created team comes back through selectedTeam. That observer hides the progress bar
         // and calls submit() again, this time with the away team set.
         this.getTeamViewModel().repository.createTeam(AppUtils.helpers.createDefaultTeam(var7));
         var5 = this.binding;
         Intrinsics.checkNotNull(var5);
         View var6 = var5.progressBar;
         Intrinsics.checkNotNullExpressionValue(var6, "binding.progressBar");
         var6.setVisibility(View.VISIBLE);
         var5 = this.binding;
         Intrinsics.checkNotNull(var5);
         var5.goBut.setText("");
         return;
      }

      Toast.makeText(this.requireContext(), R.string.away_team_required, Toast.LENGTH_SHORT).show();
   }

   /**
    * Copies the form state into the views. It runs on resume and after every team change, and it
    * assumes homeTeam is non-null. A missing away team shows an empty label.
    */
   public final void updateViews() {
      FragmentNewGameBinding var2 = this.binding;
      Intrinsics.checkNotNull(var2);
      var2.homeTeamBut.setText(this.game.homeTeam.getTitle());
      var2 = this.binding;
      Intrinsics.checkNotNull(var2);
      TextView var3 = var2.awayTeamLbl;
      Team awayTeam = this.game.awayTeam;
      String var1;
      if(awayTeam == null || (var1 = awayTeam.getTitle()) == null) {
         var1 = "";
      }

      var3.setText(var1);
      var2 = this.binding;
      Intrinsics.checkNotNull(var2);
      var2.include.dateText.setText(this.game.getDateText());
      var2 = this.binding;
      Intrinsics.checkNotNull(var2);
      var2.include.timeText.setText(this.game.getTimeText());
      var2 = this.binding;
      Intrinsics.checkNotNull(var2);
      // Selects the radio button for the stored half duration, using halfOptions as the
      // index-to-id table.
      var2.include.halfRGroup.check(((Number)this.halfOptions.get(this.game.getHalfDurationIndex())).intValue());
   }

   @Override
   public final View onCreateView(LayoutInflater var1, ViewGroup var2, Bundle var3) {
      Intrinsics.checkNotNullParameter(var1, "inflater");
      View view = var1.inflate(R.layout.fragment_new_game, var2, false);
      // look up every view of the binding, remembering which one is missing
      int missingId = R.id.awayEdit;
      EditText awayEdit = (EditText) ViewBindings.findChildViewById(view, R.id.awayEdit);
      if(awayEdit != null) {
         missingId = R.id.awayTeamFrame;
         LinearLayout awayTeamFrame = (LinearLayout) ViewBindings.findChildViewById(view, R.id.awayTeamFrame);
         if(awayTeamFrame != null) {
            missingId = R.id.awayTeamLbl;
            TextView awayTeamLbl = (TextView) ViewBindings.findChildViewById(view, R.id.awayTeamLbl);
            if(awayTeamLbl != null) {
               missingId = R.id.awayTitle;
               TextView awayTitle = (TextView) ViewBindings.findChildViewById(view, R.id.awayTitle);
               if(awayTitle != null) {
                  missingId = R.id.createBut;
                  TextView createBut = (TextView) ViewBindings.findChildViewById(view, R.id.createBut);
                  if(createBut != null) {
                     missingId = R.id.goBut;
                     Button goBut = (Button) ViewBindings.findChildViewById(view, R.id.goBut);
                     if(goBut != null) {
                        missingId = R.id.homeTeamBut;
                        Button homeTeamBut = (Button) ViewBindings.findChildViewById(view, R.id.homeTeamBut);
                        if(homeTeamBut != null) {
                           missingId = R.id.imageView9;
                           // imageView9 is only checked for presence and is not stored in the
                           // binding.
                           if((ImageView) ViewBindings.findChildViewById(view, R.id.imageView9) != null) {
                              missingId = R.id.include;
                              View includeView = ViewBindings.findChildViewById(view, R.id.include);
                              if(includeView != null) {
                                 HalfOptionsBinding include = HalfOptionsBinding.bind(includeView);
                                 missingId = R.id.progressBar;
                                 ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                 if(progressBar != null) {
                                    // The layout's root view must be a ConstraintLayout, or this
                                    // cast throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new FragmentNewGameBinding(root, awayEdit, awayTeamFrame, awayTeamLbl, awayTitle, createBut, goBut, homeTeamBut, include, progressBar);
                                    return root;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if goBut is absent, missingId is still R.id.goBut when the chain stops, and
      // the message ends with that id's resource name.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onResume() {
      // Refreshing on resume shows changes made to game while another screen, such as a team
      // picker, was on top.
      super.onResume();
      this.updateViews();
   }

   @Override
   public final void onViewCreated(View var1, Bundle var2) {
      Intrinsics.checkNotNullParameter(var1, "view");
      super.onViewCreated(var1, var2);
      FragmentNewGameBinding var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      var3.createBut.setOnClickListener(new CreateButtonClickListener(this));
      var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      var3.include.caseRow.setOnClickListener(new CaseListClickListener(this, 1));
      var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      var3.include.timeButton.setOnClickListener(new TimePickerClickListener(this, 1));
      // The current team becomes the home team. The callback requires a non-null team and throws
      // on null.
      this.getTeamViewModel().currentTeam.observe(this.getViewLifecycleOwner(), new NewGameLiveDataObserver(new Function1() {
         @Override
         public final Object invoke(Object var1) {
            Team var3 = (Team)var1;
            NewGameFragment var2 = NewGameFragment.this;
            Intrinsics.checkNotNullExpressionValue(var3, "it");
            var2.game.setHomeTeam(var3);
            var2.updateViews();
            return Unit.INSTANCE;
         }
      }, 1));
      var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      var3.homeTeamBut.setOnClickListener(new HomeTeamClickListener(this));
      var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      var3.awayTeamFrame.setOnClickListener(new AwayTeamClickListener(this));
      // Unlike the home team, the away team may be null, which clears the away label.
      this.getTeamViewModel().awayTeam.observe(this.getViewLifecycleOwner(), new NewGameLiveDataObserver(new Function1() {
         @Override
         public final Object invoke(Object var1) {
            Team var2 = (Team)var1;
            NewGameFragment var3 = NewGameFragment.this;
            var3.game.setAwayTeam(var2);
            var3.updateViews();
            return Unit.INSTANCE;
         }
      }, 1));
      // Cleared before observing, so a team left over from earlier use is not delivered right
      // away. The callback ignores null, so no extra submit is triggered.
      this.getTeamViewModel().selectedTeam.setValue(null);
      this.getTeamViewModel().selectedTeam.observe(this.getViewLifecycleOwner(), new ScanLiveDataObserver(new Function1() {
         @Override
         public final Object invoke(Object var1) {
            Team var2 = (Team)var1;
            NewGameFragment var0 = NewGameFragment.this;
            // a team created from the typed recording name: use it and continue submitting
            if(var0.getGameViewModel().renderType != null && var2 != null) {
               var0.game.setAwayTeam(var2);
               var0.updateViews();
               FragmentNewGameBinding var5 = var0.binding;
               Intrinsics.checkNotNull(var5);
               View var3 = var5.progressBar;
               Intrinsics.checkNotNullExpressionValue(var3, "binding.progressBar");
               // The bar must be hidden before calling submit(), because submit() returns at once
               // while it is visible.
               var3.setVisibility(View.GONE);
               var0.submit();
            }

            return Unit.INSTANCE;
         }
      }, 1));
      // Cleared for the same reason as selectedTeam, so an old result does not navigate away as
      // soon as the screen opens.
      this.getGameViewModel().recordResult.setValue(null);
      this.getGameViewModel().recordResult.observe(this.getViewLifecycleOwner(), new NewGameLiveDataObserver(new Function1() {
         @Override
         public final Object invoke(Object var2) {
            LiteGameRecord var1 = (LiteGameRecord)var2;
            NewGameFragment var0 = NewGameFragment.this;
            // Null means no result yet. For any real result, the form is left first with
            // navigateUp, and then the game id decides what happens next.
            if(var1 != null) {
               NavController var8 = NavHostFragment.findNavController(var0);
               var8.navigateUp();
               // A positive id means the game exists. editState is set for the edit screen, and
               // gameCreated runs in the activity's lifecycle scope once it is started, because
               // this fragment is being popped.
               if(var1.getGameId() > 0L) {
                  var0.getGameViewModel().editState.setValue(new EditState(var1));
                  LifecycleOwnerKt.getLifecycleScope(var0.requireActivity()).launchWhenStarted((scope, continuation) -> GameCreatedContinuationKt.gameCreated(var8, continuation));
               } else {
                  ConfirmDialogFragment var6 = new ConfirmDialogFragment();
                  // An id of -13 gets the payment-past-due message, and any other non-positive id
                  // gets the generic connection message.
                  if(var1.getGameId() == -13L) {
                     var6.setup("Error creating a recording", "Your equipment payment is past due.\nPlease pay your bill to continue tracing.", "OK", "");
                  } else {
                     var6.setup("Error creating a recording", "Something went wrong, this may be the internet connection issue.\nPlease try again and if it's still there, please contact our support.", "OK", "");
                  }

                  var6.show(var0.getParentFragmentManager(), "new_game_error");
               }
            }

            return Unit.INSTANCE;
         }
      }, 1));
      var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      // The go button runs the submit path through FragmentClickListener.
      var3.goBut.setOnClickListener(new FragmentClickListener(this, 1));
      var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      View var5 = var3.include.halfRGroup;
      Intrinsics.checkNotNullExpressionValue(var5, "binding.include.halfRGroup");
      // The half duration choice is shown only for soccer and only when renderType is null.
      var5.setVisibility(Intrinsics.areEqual(this.getTeamViewModel().getCurrentTeam().getSportType(), "soccer") && this.getGameViewModel().renderType == null? View.VISIBLE : View.GONE);
      var3 = this.binding;
      Intrinsics.checkNotNull(var3);
      var5 = var3.include.halfGrpTitle;
      Intrinsics.checkNotNullExpressionValue(var5, "binding.include.halfGrpTitle");
      // The title uses the same condition as the radio group, so the two always show or hide
      // together. getCurrentTeam must return a team here, or getSportType fails.
      var5.setVisibility(Intrinsics.areEqual(this.getTeamViewModel().getCurrentTeam().getSportType(), "soccer") && this.getGameViewModel().renderType == null? View.VISIBLE : View.GONE);
      // Queues a log entry each time the view is created.
      SlackLogger.INSTANCE.enqueue("New game dialog opened", false);
      // In renderType mode, a free-text recording name replaces the away team label, and the title
      // text changes to match.
      if(this.getGameViewModel().renderType != null) {
         var3 = this.binding;
         Intrinsics.checkNotNull(var3);
         var5 = var3.awayEdit;
         Intrinsics.checkNotNullExpressionValue(var5, "binding.awayEdit");
         var5.setVisibility(View.VISIBLE);
         var3 = this.binding;
         Intrinsics.checkNotNull(var3);
         var5 = var3.awayTeamLbl;
         Intrinsics.checkNotNullExpressionValue(var5, "binding.awayTeamLbl");
         var5.setVisibility(View.GONE);
         var3 = this.binding;
         Intrinsics.checkNotNull(var3);
         var3.awayTitle.setText(R.string.recording_name);
      } else {
         var3 = this.binding;
         Intrinsics.checkNotNull(var3);
         var5 = var3.awayEdit;
         Intrinsics.checkNotNullExpressionValue(var5, "binding.awayEdit");
         var5.setVisibility(View.GONE);
         var3 = this.binding;
         Intrinsics.checkNotNull(var3);
         var5 = var3.awayTeamLbl;
         Intrinsics.checkNotNullExpressionValue(var5, "binding.awayTeamLbl");
         var5.setVisibility(View.VISIBLE);
      }

      // Stores the renderType in the form so it goes into the game record, with null saved as an
      // empty string.
      GameFormState var11 = this.game;
      String var6 = this.getGameViewModel().renderType;
      var11.setRenderType(var6 == null ? "" : var6);
   }

   /**
    * The first call creates the view model or fetches it from the activity's store, and later
    * calls return the same instance.
    */
   public final GameEditViewModel getGameViewModel() {
      return (GameEditViewModel)this.gameViewModel$delegate.getValue();
   }

   public final SearchTeamViewModel getTeamViewModel() {
      return (SearchTeamViewModel)this.teamViewModel$delegate.getValue();
   }
}
