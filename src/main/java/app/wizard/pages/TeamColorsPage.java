/*
 * Builds the team color step with home and away color pickers and keeps the game form's jersey
 * colors in step with them. transitionTo loads the stored colors into the pickers, registers
 * change listeners and runs validate quietly. After that, each pick runs validate with a toast,
 * which sets the wizard state to 1 or 2 and pushes it to the host. When the user leaves the page,
 * isValid writes the chosen hex colors into the form and saves it through the view model.
 * setGamesListModel must be called before the page is entered or validated.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import app.binding.ColorPickersBinding;
import app.gameedit.EditState;
import viewmodels.GameEditViewModel;
import app.weltevan.GameFormState;
import app.trace.AppUtils;
import app.trace.SlackLogger;
import app.ui.Direction;
import app.ui.WizardHost;
import app.ui.WizardPageView;
import app.ui.WizardStep;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.ColorPickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TeamColorsPage extends WizardPageView {
    /**
     * Read only through getGamesListModel, which throws when this field is unset.
     */
    public GameEditViewModel gamesListModel;
    /**
     * When true, validate accepts a page where only the home picker has a choice; identical home
     * and away picks are still rejected.
     */
    public boolean onlyHomeColorRequired;
    /**
     * secondColorPicker holds the home color and firstColorPicker the away color, as isValid and
     * transitionTo use them.
     */
    public final ColorPickersBinding binding;

    public TeamColorsPage(Context context) {
        super(context);
        View view = this.getInflater().inflate(R.layout.wizpage_team_colors, null, false);
        // Id of the view reported when a required child is missing from the layout
        int missingId = R.id.awayColorPickerView;
        ColorPickerView awayPicker = ViewBindings.findChildViewById(view, R.id.awayColorPickerView);
        if (awayPicker != null) {
            missingId = R.id.homeColorPickerView;
            ColorPickerView homePicker = ViewBindings.findChildViewById(view, R.id.homeColorPickerView);
            if (homePicker != null) {
                missingId = R.id.textView14;
                if (ViewBindings.findChildViewById(view, R.id.textView14) != null) {
                    missingId = R.id.textView7;
                    if (ViewBindings.findChildViewById(view, R.id.textView7) != null) {
                        ScrollView root = (ScrollView) view;
                        binding = new ColorPickersBinding(root, awayPicker, homePicker);
                        addBaseLayout();
                        setNeedFullHeight(true);
                        ViewGroup contentLayout = this.getPageContentLayout();
                        contentLayout.addView(root);
                        this.getWizAnim().lottie = R.raw.stop_tracers_2l_uni;
                        this.getWizAnim().lottieMarkers = new String[]{"01 start", "01 start"};
                        this.getWizContext().title = "Game colors";
                        this.getWizContext().state = 2;
                        this.setSubtitle(R.string.set_team_colors);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isValid() {
        // validate(true) may show the same-colors toast; a false result leaves the form untouched
        // and saves nothing.
        if (!this.validate(true)) {
            return false;
        }
        // With no edit state or form, no colors are stored, but saveGameData below still runs with
        // null.
        EditState it = this.getGamesListModel().editState.getValue();
        GameFormState form;
        if (it != null) {
            form = it.gameForm;
        } else {
            form = null;
        }
        if (form != null) {
            // A passing validate means the home index is at least 0 in both modes, so indexing
            // hexColors here stays in range.
            form.setHomeJerseyColor(AppUtils.hexColors[this.binding.secondColorPicker.getSelectedIdx()]);
        }

        // The away pick can still be -1 when onlyHomeColorRequired is set, so it is written only
        // when chosen. Example: home 3 and away -1 store hexColors[3] as the home color and leave
        // the away color as it was.
        if (this.binding.firstColorPicker.getSelectedIdx() >= 0) {
            EditState awayState = this.getGamesListModel().editState.getValue();
            GameFormState awayForm;
            if (awayState != null) {
                awayForm = awayState.gameForm;
            } else {
                awayForm = null;
            }
            if (awayForm != null) {
                awayForm.setAwayJerseyColor(AppUtils.hexColors[this.binding.firstColorPicker.getSelectedIdx()]);
            }
        }

        GameEditViewModel gamesListModel = this.getGamesListModel();
        EditState current = this.getGamesListModel().editState.getValue();
        // The edit state is read again here, so the saved form is whatever the model holds at this
        // point.
        gamesListModel.saveGameData(current != null ? current.gameForm : null);
        return true;
    }

    @Override
    public final void transitionTo(Direction direction, WizardStep prev) {
        WizardHost wizardManager = this.getWizardManager();
        // Logs the host's scale under the label CONTENT HEIGHT, or -1 when the page has no host.
        Number height = wizardManager != null ? (Number) Float.valueOf(wizardManager.getScale()) : Integer.valueOf(-1);
        SlackLogger logger = SlackLogger.INSTANCE;
        logger.enqueue("CONTENT HEIGHT: " + height, false);

        EditState it = this.getGamesListModel().editState.getValue();
        GameFormState form;
        String homeColor;
        if (it != null && (form = it.gameForm) != null) {
            homeColor = form.homeJerseyColor;
        } else {
            homeColor = null;
        }
        // A blank or missing stored color leaves the picker's current selection as it is.
        if (homeColor != null && !StringsKt.isBlank(homeColor)) {
            this.binding.secondColorPicker.setSelectedColor(AppUtils.Helpers.parseColor(AppUtils.helpers, homeColor));
        }

        String awayColor = null;
        EditState awayState = this.getGamesListModel().editState.getValue();
        if (awayState != null) {
            GameFormState awayForm = awayState.gameForm;
            if (awayForm != null) {
                awayColor = awayForm.awayJerseyColor;
            }
        }
        if (awayColor != null && !StringsKt.isBlank(awayColor)) {
            this.binding.firstColorPicker.setSelectedColor(AppUtils.Helpers.parseColor(AppUtils.helpers, awayColor));
        }

        int state;
        // Requires both picks regardless of onlyHomeColorRequired; validate below recomputes the
        // state with that flag.
        if (this.binding.secondColorPicker.getSelectedIdx() < 0 || this.binding.firstColorPicker.getSelectedIdx() < 0) {
            state = 2;
        } else {
            state = 1;
        }
        this.getWizContext().state = state;

        final class HomeColorListener extends Lambda implements Function1 {
            HomeColorListener() {
                super(1);
            }
            @Override
            public final Object invoke(Object o) {
                int it = ((Number)o).intValue();
                TeamColorsPage.isValidSelection(TeamColorsPage.this);
                return Unit.INSTANCE;
            }
        }

        // Listeners are set on every entry and call validate with fromUser true, so picking two
        // equal colors shows a toast.
        this.binding.secondColorPicker.setOnChange(new HomeColorListener());

        final class AwayColorListener extends Lambda implements Function1 {
            AwayColorListener() {
                super(1);
            }
            @Override
            public final Object invoke(Object o) {
                int it = ((Number)o).intValue();
                TeamColorsPage.isValidSelection(TeamColorsPage.this);
                return Unit.INSTANCE;
            }
        }
        this.binding.firstColorPicker.setOnChange(new AwayColorListener());

        // Quiet validation recomputes the state under the onlyHomeColorRequired rule and pushes it
        // to the host before the superclass transition runs.
        this.validate(false);
        super.transitionTo(direction, prev);
    }

    // Updates the step state from the picked colors; identical home and away colors are rejected
    public final boolean validate(boolean fromUser) {
        int state;
        if (this.onlyHomeColorRequired) {
            if (this.binding.secondColorPicker.getSelectedIdx() >= 0) {
                state = 1;
            } else {
                state = 2;
            }
            this.getWizContext().state = state;
        } else {
            if (this.binding.secondColorPicker.getSelectedIdx() >= 0 && this.binding.firstColorPicker.getSelectedIdx() >= 0) {
                state = 1;
            } else {
                state = 2;
            }
            this.getWizContext().state = state;
        }

        // The index check keeps two unchosen pickers (-1 and -1) from counting as the same color.
        // Example: home 4 and away 4 set state 2 and show the toast only when fromUser is true.
        if (this.binding.secondColorPicker.getSelectedIdx() >= 0 && this.binding.secondColorPicker.getSelectedIdx() == this.binding.firstColorPicker.getSelectedIdx()) {
            this.getWizContext().state = 2;
            if (fromUser) {
                Toast.makeText(this.getContext(), R.string.same_colors, Toast.LENGTH_LONG).show();
            }
        }

        // Every call pushes the step to the host, even when the state did not change.
        WizardHost wizardManager = this.getWizardManager();
        if (wizardManager != null) {
            wizardManager.setStep(this.getWizContext());
        }

        // Returns true only for state 1, which needs a home pick in either mode and no equal pair.
        return this.getWizContext().state == 1;
    }

    /**
     * Static entry point used by both picker listeners; it always passes fromUser true.
     */
    public static boolean isValidSelection(TeamColorsPage page) {
        return page.validate(true);
    }

    public final ColorPickersBinding getBinding() {
        return binding;
    }

    public final GameEditViewModel getGamesListModel() {
        GameEditViewModel model = this.gamesListModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesListModel");
            throw null;
        } else {
            return model;
        }
    }

    public final boolean getOnlyHomeColorRequired() {
        return this.onlyHomeColorRequired;
    }

    public final void setGamesListModel(GameEditViewModel model) {
        this.gamesListModel = model;
    }

    public final void setOnlyHomeColorRequired(boolean onlyHomeColorRequired) {
        this.onlyHomeColorRequired = onlyHomeColorRequired;
    }
}
