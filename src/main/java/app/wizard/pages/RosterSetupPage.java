package app.wizard.pages;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.z_2;

import com.sytevel.traceteams.R;

import app.ui.Direction;
import app.ui.StringResolver;
import app.ui.WizardHost;
import app.ui.WizardPageView;

import functions.Consumer;
import runtime.Intrinsics;
import runtime.LambdaBase;
import roster.web.WebRosterFragment;
import lang.Unit;

public final class RosterSetupPage extends WizardPageView {

    public final WebRosterFragment rosterFragment;
    /**
     * This direction is used for the slide-in once the roster view is ready. It stays INSTANT
     * until a transition sets it.
     */
    public Direction _showDirection;

    @Override
    public final void transitionTo(Direction direction, StringResolver modifyLabels) {
        super.transitionTo(direction, modifyLabels);
        // It is stored after the super call, so the next view-ready callback slides in this
        // direction.
        this._showDirection = direction;
    }

    @Override
    public final View getCenterView() {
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
        // The callback is set before the early returns, so it stays set even when no host or
        // fragment manager is available.
        this.rosterFragment.onViewReady = new AttachRosterConsumer();
        WizardHost wizManager = this.getWizardManager();
        if (wizManager == null) {
            return;
        }
        z_2 fm = wizManager.getFragmentManager();
        if (fm == null) {
            return;
        }
        a_2 transaction = new a_2(fm);
        transaction.d(R.id.pageMainContentLayout, this.rosterFragment, "rosterpage", 1);
        transaction.c();
    }

    @Override
    public final void removeCenterView(WizardHost wm) {
        z_2 fm;
        if (wm != null && (fm = wm.getFragmentManager()) != null) {
            a_2 transaction = new a_2(fm);
            transaction.k(this.rosterFragment);
            transaction.c();
        }

        // The callback is cleared even when no host or fragment manager is given, so the fragment
        // no longer holds this page's callback.
        this.rosterFragment.onViewReady = null;
    }


    /**
     * Runs when the roster view is ready and slides it in. The direction is read when the callback
     * runs, not when the view is attached.
     */
    private final class AttachRosterConsumer extends LambdaBase implements Consumer {
        AttachRosterConsumer() {
            super(1);
        }

        @Override
        public final Object accept(Object t) {
            View view = (View) t;
            Intrinsics.checkNotNullParameter(view, "it");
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
