/*
 * Shows a wizard page with a small Lottie animation and a check box the user ticks once tracers
 * are on, and lets the wizard move on only while the box is checked. The box's
 * TracersCheckListener sets the step state to 1 when checked and 2 when not, so the initial state
 * 2 matches the unchecked box. Each time the page is shown, transitionTo replays the animation and
 * clears the box.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sytevel.traceteams.R;

import app.binding.AnimCheckBoxBinding;
import app.ui.Direction;
import app.ui.WizardPageView;
import app.ui.WizardStep;

public final class TurnTracersOnPage extends WizardPageView {
    public final AnimCheckBoxBinding binding;

    public TurnTracersOnPage(Context context) {
        super(context);
        View view = getInflater().inflate(R.layout.wizpage_turn_tracers_on, null, false);
        // Every view of the layout must be present; the first missing one is reported
        int missingId = R.id.smallAnimView;
        LottieAnimationView animView = ViewBindings.findChildViewById(view, R.id.smallAnimView);
        if (animView != null) {
            missingId = R.id.tracersCheckBox;
            CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.tracersCheckBox);
            if (checkBox != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new AnimCheckBoxBinding(root, animView, checkBox);
                addBaseLayout();
                getPageContentLayout().addView(root);
                getWizAnim().lottie = R.raw.start_tracers_2l;
                getWizAnim().lottieMarkers = new String[]{"01 start", "01 end"};
                getWizContext().title = "Turn tracers ON";
                getWizContext().state = 2;
                setSubtitle(R.string.turn_your_tracers_on);
                // The listener holds this page and reaches its host on every change, so the host
                // learns of the new state as soon as the box changes.
                binding.checkBox.setOnCheckedChangeListener(new TracersCheckListener(this));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void transitionTo(Direction dir, WizardStep step) {
        super.transitionTo(dir, step);
        binding.animView.playAnimation();
        // Unchecking a checked box fires the listener, which sets state 2 and updates the host; a
        // box that is already unchecked stays as it is and fires nothing.
        binding.checkBox.setChecked(false);
    }

    @Override
    public final boolean isValid() {
        // The result follows the box alone, so a page reached with the box cleared stays invalid
        // until the user ticks it.
        return binding.checkBox.isChecked();
    }

    public final AnimCheckBoxBinding getBinding() {
        return binding;
    }
}
