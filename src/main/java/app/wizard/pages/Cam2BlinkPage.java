/*
 * Builds a wizard page whose content is an inflated binding holding an animation view and a
 * confirm checkbox. The page starts in state 2 and counts as valid only while the checkbox is
 * ticked. Cam2BlinkListener reports each tick change to the wizard host. Every transition into the
 * page replays the animation and clears the tick.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.R;

import app.binding.CamBlinkingRedBinding;
import app.ui.Direction;
import app.ui.WizardPageView;
import app.ui.WizardStep;

import kotlin.jvm.internal.Intrinsics;

public final class Cam2BlinkPage extends WizardPageView {
    public final CamBlinkingRedBinding binding;

    public Cam2BlinkPage(Context context) {
        super(context);
        CamBlinkingRedBinding inflate = CamBlinkingRedBinding.inflate(this.getInflater());
        this.binding = inflate;
        this.addBaseLayout();
        ViewGroup pageContentLayout = getPageContentLayout();
        ConstraintLayout root = inflate.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        pageContentLayout.addView(root);
        this.getWizAnim().lottie = R.raw.start_tracers_2l;
        this.getWizAnim().lottieMarkers = new String[]{"09 start", "09 end"};
        this.getWizContext().title = "Cam2 blinking red";
        // Starts at 2, the same value the listener writes for an unticked box, so state and
        // checkbox agree before any click.
        this.getWizContext().state = 2;
        this.setSubtitle(R.string.cam2_blinking_red);
        inflate.confirmCheckBox.setOnCheckedChangeListener(new Cam2BlinkListener(this));
    }

    @Override
    public final void transitionTo(Direction direction, WizardStep modifyLabels) {
        super.transitionTo(direction, modifyLabels);
        CamBlinkingRedBinding binding = this.binding;
        binding.animView.playAnimation();
        // On Android, setChecked notifies the listener only when the value changes, so an earlier
        // tick resets state to 2 and must be given again on each visit.
        binding.confirmCheckBox.setChecked(false);
    }

    @Override
    public final boolean isValid() {
        return this.binding.confirmCheckBox.isChecked();
    }

    public final CamBlinkingRedBinding getBinding() {
        return binding;
    }
}
