/*
 * Hosts a WebRosterFragment as the center content of a wizard page and slides its view in once the
 * fragment hands it over. attachCenterView registers the ready callback and adds the fragment
 * through the host's FragmentManager. removeCenterView takes the fragment out again and drops the
 * callback. The slide direction is read when the callback fires, so it reflects the latest
 * transitionTo.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sytevel.traceteams.R;

import app.ui.Direction;
import app.ui.WizardHost;
import app.ui.WizardPageView;
import app.ui.WizardStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import roster.web.WebRosterFragment;

public final class RosterSetupPage extends WizardPageView {

    public final WebRosterFragment rosterFragment;
    /**
     * Stays Direction.INSTANT until the first transitionTo.
     */
    public Direction _showDirection;

    @Override
    public final void transitionTo(Direction direction, WizardStep modifyLabels) {
        super.transitionTo(direction, modifyLabels);
        this._showDirection = direction;
    }

    @Override
    public final View getCenterView() {
        // Null until the fragment has created its view, as Fragment.getView returns null before
        // then.
        return this.rosterFragment.getView();
    }

    public RosterSetupPage(Context context) {
        super(context);
        this.rosterFragment = new WebRosterFragment();
        rosterFragment.isGame = true;
        addBaseLayout();
        this.getPageContentLayout().addView(this.getInflater().inflate(R.layout.wizpage_empty, null));
        this.getWizAnim().lottie = R.raw.start_tracers_2l;
        this.getWizAnim().lottieMarkers = new String[]{"03 start", "03 end"};
        this.getWizContext().title = "Game Roster setup";
        this.setSubtitle(R.string.every_player_gets);
        _showDirection = Direction.INSTANT;
    }

    @Override
    public final void attachCenterView() {
        // Registered first, so the callback is already in place before the fragment is added.
        this.rosterFragment.onViewReady = new AttachRosterConsumer();
        WizardHost wizManager = this.getWizardManager();
        // Without a host or a FragmentManager the fragment is never added, though the callback
        // stays registered.
        if (wizManager == null) {
            return;
        }
        FragmentManager fm = wizManager.getHostFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Placed in the pageMainContentLayout container under the tag rosterpage. commit is
        // asynchronous, so the view appears later.
        transaction.add(R.id.pageMainContentLayout, this.rosterFragment, "rosterpage");
        transaction.commit();
    }

    @Override
    public final void removeCenterView(WizardHost wm) {
        FragmentManager fm;
        if (wm != null && (fm = wm.getHostFragmentManager()) != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(this.rosterFragment);
            transaction.commit();
        }

        // Cleared even when no host was given, so the fragment keeps no reference to this page's
        // callback.
        this.rosterFragment.onViewReady = null;
    }


    private final class AttachRosterConsumer extends Lambda implements Function1 {
        AttachRosterConsumer() {
            super(1);
        }

        @Override
        public final Object invoke(Object t) {
            View view = (View) t;
            Intrinsics.checkNotNullParameter(view, "it");
            // Uses the direction stored at the moment the callback runs.
            createSlideAnimator(view, getShowDir()).start();
            return Unit.INSTANCE;
        }
    }

    public final Direction getShowDir() {
        return this._showDirection;
    }

    public final void setShowDir(Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "<set-?>");
        this._showDirection = direction;
    }

    public final WebRosterFragment getRosterFragment() {
        return this.rosterFragment;
    }
}
