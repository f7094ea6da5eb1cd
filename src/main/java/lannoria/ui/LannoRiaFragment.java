/*
 * Runs the sound-sync screen in three lifecycle steps: onCreate starts a view-model session for
 * the current team and game, onCreateView inflates the layout and builds the binding, and
 * onViewCreated wires click listeners and LiveData observers. All three view models resolve to the
 * activity's ViewModelStore, so they share state with other fragments of the same activity. Button
 * state is recomputed by updateButtons on syncState emissions, on remoteDataCount emissions and on
 * every onResume, each time reading the stage bits held in LannoRiaViewModel. The binding must be
 * assigned by onCreateView before updateButtons or onViewCreated run, since every access goes
 * through checkNotNull.
 */
package lannoria.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.binding.LannoRiaBinding;
import app.cyronex.CameraPreviewClickListener;
import app.cyronex.DeviceDeleteClickListener;
import app.cyronex.DeviceRemoveClickListener;
import app.cyronex.NewGameLiveDataObserver;
import app.cyronex.NoDevicesClickListener;
import app.gameedit.EditState;
import app.lannoria.LannoRiaViewModel;
import app.lannoria.SyncState;
import app.ui.BaseFragment;
import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Sound-sync screen. Two step buttons follow the stage bits in LannoRiaViewModel, plus image
 * shortcuts and a delete entry.
 */
public final class LannoRiaFragment extends BaseFragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Assigned in onCreateView. Each later read goes through checkNotNull, which throws a
     * NullPointerException while it is still null.
     */
    public LannoRiaBinding binding;
    public final ViewModelLazy gameViewModel;
    public final ViewModelLazy lannoRiaViewModel;
    public final ViewModelLazy teamViewModel;

    /**
     * Each lazy pairs a store getter with a factory getter, and neither runs until its view model
     * is first read, so constructing the fragment needs no activity. All three getter pairs
     * resolve to the activity's store and its default factory.
     */
    public LannoRiaFragment() {
        this.lannoRiaViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LannoRiaViewModel.class), new TeamViewModelStoreGetter(this), new TeamViewModelFactoryGetter(this));
        this.gameViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameEditViewModel.class), new DetailViewModelStoreGetter(this), new DetailViewModelFactoryGetter(this));
        this.teamViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), new TracingViewModelStoreGetter(this), new TracingViewModelFactoryGetter(this));
    }

    /**
     * Reading either getter forces its lazy, which requires the fragment to be attached to an
     * activity.
     */
    public final GameEditViewModel getGameViewModel() {
        return (GameEditViewModel) this.gameViewModel.getValue();
    }

    public final LannoRiaViewModel getLannoRiaViewModel() {
        return (LannoRiaViewModel) this.lannoRiaViewModel.getValue();
    }

    /**
     * When syncStage is IDLE, enables the two step buttons from the stage bits; any other stage
     * disables both and leaves the done views as they were. In IDLE, start is off only when bit 1
     * is set and bit 32 is clear, and stop is then on only while bit 8 is clear. Example: stage 1
     * gives start off, startDoneView shown and stop on. Stage 9 gives both off with both done
     * views shown. Stage 33 gives start on, stop off and stopDoneView hidden.
     */
    public final void updateButtons(SyncState syncStage) {
        boolean stopEnabled = false;
        if (syncStage == SyncState.IDLE) {
            LannoRiaBinding lannoRiaBinding = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding);
            boolean startEnabled = true;
            if ((getLannoRiaViewModel().getSyncStage() & 1) != 0 && (getLannoRiaViewModel().getSyncStage() & 32) == 0) {
                startEnabled = false;
            }
            lannoRiaBinding.doSync1But.setEnabled(startEnabled);
            LannoRiaBinding lannoRiaBinding2 = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding2);
            View view = lannoRiaBinding2.startDoneView;
            LannoRiaBinding lannoRiaBinding3 = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding3);
            // The start marker is the inverse of the start button: it is shown exactly when start
            // is disabled.
            view.setVisibility(lannoRiaBinding3.doSync1But.isEnabled() ? View.GONE : View.VISIBLE);
            LannoRiaBinding lannoRiaBinding4 = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding4);
            // While start is enabled, stop is forced off and its marker hidden, so both buttons
            // are never enabled together.
            if (lannoRiaBinding4.doSync1But.isEnabled()) {
                LannoRiaBinding lannoRiaBinding5 = this.binding;
                Intrinsics.checkNotNull(lannoRiaBinding5);
                lannoRiaBinding5.doSync2But.setEnabled(false);
                LannoRiaBinding lannoRiaBinding6 = this.binding;
                Intrinsics.checkNotNull(lannoRiaBinding6);
                View view2 = lannoRiaBinding6.stopDoneView;
                view2.setVisibility(View.GONE);
                return;
            }
            LannoRiaBinding lannoRiaBinding7 = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding7);
            // Bit 8 set leaves stop off, which makes stopDoneView visible just below.
            if ((getLannoRiaViewModel().getSyncStage() & 8) == 0) {
                stopEnabled = true;
            }
            lannoRiaBinding7.doSync2But.setEnabled(stopEnabled);
            LannoRiaBinding lannoRiaBinding8 = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding8);
            View view3 = lannoRiaBinding8.stopDoneView;
            LannoRiaBinding lannoRiaBinding9 = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding9);
            view3.setVisibility(lannoRiaBinding9.doSync2But.isEnabled() ? View.GONE : View.VISIBLE);
            return;
        }
        // On the non-IDLE path, the visibility of startDoneView and stopDoneView is not touched,
        // so both keep whatever the last IDLE pass set.
        LannoRiaBinding lannoRiaBinding10 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding10);
        lannoRiaBinding10.doSync1But.setEnabled(false);
        LannoRiaBinding lannoRiaBinding11 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding11);
        lannoRiaBinding11.doSync2But.setEnabled(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LannoRiaViewModel lannoRiaViewModel = getLannoRiaViewModel();
        // getCurrentTeam is dereferenced directly, so the team view model must already hold a
        // current team, or this line throws.
        long teamId = ((SearchTeamViewModel) this.teamViewModel.getValue()).getCurrentTeam().getTeamId();
        EditState editState = getGameViewModel().editState.getValue();
        LiteGameRecord liteGameRecord;
        // Falls back to 0 when there is no edit state or game, and startSession then receives 0.
        long gameId = 0;
        if (!(editState == null || (liteGameRecord = editState.game) == null)) {
            gameId = liteGameRecord.getGameId();
        }
        // Runs in onCreate, before any view is inflated, so the session starts even if inflation
        // later fails.
        lannoRiaViewModel.startSession(teamId, gameId);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment machinery adds the returned root to the
        // container itself.
        View inflate = layoutInflater.inflate((int) R.layout.fragment_sound_sync, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.doSync1But;
        // Required children are checked in a fixed order, and the first null skips every later
        // lookup and falls through to the throw at the end.
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.doSync1But);
        if (button != null) {
            missingId = R.id.doSync2But;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.doSync2But);
            if (button2 != null) {
                missingId = R.id.gameDeleteImg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.gameDeleteImg);
                if (imageView != null) {
                    // imageView37, imageView38 and the four text views must exist, but they are
                    // not passed into the binding.
                    missingId = R.id.imageView37;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView37);
                    if (imageView2 != null) {
                        missingId = R.id.imageView38;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView38);
                        if (imageView3 != null) {
                            missingId = R.id.previewImg;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewImg);
                            if (imageView4 != null) {
                                missingId = R.id.rainDelayImg;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.rainDelayImg);
                                if (imageView5 != null) {
                                    missingId = R.id.startDoneView;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.startDoneView);
                                    if (linearLayout != null) {
                                        missingId = R.id.stopDoneView;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.stopDoneView);
                                        if (linearLayout2 != null) {
                                            missingId = R.id.textView44;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView44);
                                            if (textView != null) {
                                                missingId = R.id.textView45;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView45);
                                                if (textView2 != null) {
                                                    missingId = R.id.textView57;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView57);
                                                    if (textView3 != null) {
                                                        missingId = R.id.textView58;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView58);
                                                        if (textView4 != null) {
                                                            // The cast assumes the layout root is a
                                                            // ConstraintLayout; any other root type throws a
                                                            // ClassCastException here.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                            // Only the two buttons, three image views and two
                                                            // done layouts are kept, and this class assigns the
                                                            // binding only here.
                                                            LannoRiaBinding lannoRiaBinding = new LannoRiaBinding(constraintLayout, button, button2, imageView, imageView4, imageView5, linearLayout, linearLayout2);
                                                            this.binding = lannoRiaBinding;
                                                            return constraintLayout;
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
                }
            }
        }
        // Reached only after a lookup returns null. getResourceName turns missingId into a
        // readable resource name for the exception message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputes as if idle on every resume, whatever syncState last emitted, so coming back
        // to this screen refreshes the buttons from the stage bits.
        updateButtons(SyncState.IDLE);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LannoRiaBinding lannoRiaBinding = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding);
        // The start button records wizard flags on the view model and opens the start wizard; see
        // StartTracingClickListener.
        lannoRiaBinding.doSync1But.setOnClickListener(new StartTracingClickListener(this));
        LannoRiaBinding lannoRiaBinding2 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding2);
        // The done markers are clickable too. startDoneView and stopDoneView each get their own
        // listener, and stopDoneView reopens the stop wizard through StopTracingClickListener.
        lannoRiaBinding2.startDoneView.setOnClickListener(new DeviceDeleteClickListener(this, 1));
        LannoRiaBinding lannoRiaBinding3 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding3);
        lannoRiaBinding3.doSync2But.setOnClickListener(new DeviceRemoveClickListener(this, 1));
        LannoRiaBinding lannoRiaBinding4 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding4);
        lannoRiaBinding4.stopDoneView.setOnClickListener(new StopTracingClickListener(this));

        // A local class that captures this fragment and passes each emitted SyncState straight to
        // updateButtons, so a non-IDLE emission disables both buttons.
        final class SyncStageCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                SyncState syncStage = (SyncState) o;
                int flags = LannoRiaFragment.DEFAULT_FLAGS;
                updateButtons(syncStage);
                return Unit.INSTANCE;
            }

            public SyncStageCallback() {
                super(1);
            }
        }
        // Observed with the view lifecycle owner, so the callback is dropped when the view is
        // destroyed and registered again on the next onViewCreated.
        getLannoRiaViewModel().syncState.observe(getViewLifecycleOwner(), new NewGameLiveDataObserver(new SyncStageCallback(), 1));

        // Ignores the emitted count and always reruns the IDLE branch. A count change therefore
        // re-enables buttons from the stage bits even if the last syncState was not IDLE.
        final class RemoteDataCountCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Integer count = (Integer) o;
                SyncState syncStage = SyncState.IDLE;
                int flags = LannoRiaFragment.DEFAULT_FLAGS;
                updateButtons(syncStage);
                return Unit.INSTANCE;
            }

            public RemoteDataCountCallback() {
                super(1);
            }
        }
        getLannoRiaViewModel().remoteDataCount.observe(getViewLifecycleOwner(), new TracingStateObserver(new RemoteDataCountCallback()));
        LannoRiaBinding lannoRiaBinding5 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding5);
        lannoRiaBinding5.rainDelayImg.setOnClickListener(new NoDevicesClickListener(this, 1));
        LannoRiaBinding lannoRiaBinding6 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding6);
        lannoRiaBinding6.previewImg.setOnClickListener(new CameraPreviewClickListener(this, 1));
        LannoRiaBinding lannoRiaBinding7 = this.binding;
        Intrinsics.checkNotNull(lannoRiaBinding7);
        lannoRiaBinding7.gameDeleteImg.setOnClickListener(new OpenDeleteGameClickListener(this));
        // The edit state is read once, so a later change to the game's render type has no effect
        // on rainDelayImg until the view is recreated.
        EditState editState = getGameViewModel().editState.getValue();
        String str = null;
        LiteGameRecord liteGameRecord = editState != null ? editState.game : null;
        if (liteGameRecord != null) {
            str = liteGameRecord.getRenderType();
        }
        // areEqual accepts a null render type, which leaves rainDelayImg visible; only this exact
        // string hides it.
        if (Intrinsics.areEqual(str, "panoramic_full_frame")) {
            LannoRiaBinding lannoRiaBinding8 = this.binding;
            Intrinsics.checkNotNull(lannoRiaBinding8);
            View view2 = lannoRiaBinding8.rainDelayImg;
            view2.setVisibility(View.GONE);
        }
        // getMainActivity may return null, and then no permissions are requested; otherwise they
        // are requested on each view creation.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.askPermissions();
        }
    }
}
