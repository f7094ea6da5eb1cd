/*
 * Shows the wizard page for entering a game's final score and keeps its two score setters in step
 * with the form state held by a GameEditViewModel. The constructor inflates and checks the layout,
 * keeps the root and both setters in a ScoreSettersBinding, and sets the page's animation, title
 * and subtitle. transitionTo fills the setters from the form state, and isValid copies their
 * values back.
 */
package app.wizard.pages;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.ScoreSetterComponent;

import app.binding.ScoreSettersBinding;
import app.gameedit.EditState;
import viewmodels.GameEditViewModel;
import app.weltevan.GameFormState;
import app.trace.SlackLogger;
import app.ui.Direction;
import app.ui.WizardHost;
import app.ui.WizardPageView;
import app.ui.WizardStep;

import kotlin.jvm.internal.Intrinsics;

public final class TeamScorePage extends WizardPageView {
    public final ScoreSettersBinding binding;
    /**
     * Stays null until setGamesListModel is called, and it must be set before transitionTo or
     * isValid runs, since both read it through getGamesListModel.
     */
    public GameEditViewModel gamesListModel;

    public TeamScorePage(Context context) {
        super(context);
        View view = getInflater().inflate(R.layout.wizpage_team_score, null, false);
        // Every view of the layout must be present; the first missing one is reported
        int missingId = R.id.awayScoreCmp;
        ScoreSetterComponent awayScoreCmp = ViewBindings.findChildViewById(view, R.id.awayScoreCmp);
        if (awayScoreCmp != null) {
            // missingId is moved on before each lookup, so a failed lookup reports that view's ID
            // and not an earlier one.
            missingId = R.id.homeScoreCmp;
            ScoreSetterComponent homeScoreCmp = ViewBindings.findChildViewById(view, R.id.homeScoreCmp);
            if (homeScoreCmp != null) {
                missingId = R.id.pkCheckBox;
                // The check box and both text views are only checked for presence; the binding
                // keeps just the root and the two score setters.
                if (ViewBindings.findChildViewById(view, R.id.pkCheckBox) != null) {
                    missingId = R.id.textView2;
                    if (ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                        missingId = R.id.textView6;
                        if (ViewBindings.findChildViewById(view, R.id.textView6) != null) {
                            // The layout's root must be a ScrollView, or this cast throws
                            // ClassCastException.
                            ScrollView root = (ScrollView) view;
                            binding = new ScoreSettersBinding(root, awayScoreCmp, homeScoreCmp);
                            addBaseLayout();
                            setNeedFullHeight(true);
                            getPageContentLayout().addView(root);
                            getWizAnim().lottie = R.raw.stop_tracers_2l_uni;
                            getWizAnim().lottieMarkers = new String[]{"01 start", "01 start"};
                            getWizContext().title = "Game score";
                            setSubtitle(R.string.enter_final_score);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final GameEditViewModel getGamesListModel() {
        GameEditViewModel gameEditViewModel = this.gamesListModel;
        if (gameEditViewModel != null) {
            return gameEditViewModel;
        }
        // Throws when the model was never set; the throw null after it is never reached and only
        // ends the method as Java requires.
        Intrinsics.throwUninitializedPropertyAccessException("gamesListModel");
        throw null;
    }

    public final void setGamesListModel(GameEditViewModel gameEditViewModel) {
        Intrinsics.checkNotNullParameter(gameEditViewModel, "<set-?>");
        this.gamesListModel = gameEditViewModel;
    }

    @Override
    public final void transitionTo(Direction dir, WizardStep step) {
        WizardHost wizardManager = getWizardManager();
        SlackLogger slackLogger = SlackLogger.INSTANCE;
        // Logs the host's scale as a Float, or -1 when the page has no host, before the base
        // transition runs.
        String message = "CONTENT HEIGHT: " + (wizardManager != null ? (Number) Float.valueOf(wizardManager.getScale()) : Integer.valueOf(-1));
        SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
        slackLogger.enqueue(message, false);
        super.transitionTo(dir, step);
        ScoreSetterComponent scoreSetterComponent = binding.secondScoreSetter;
        int i = 0;
        // A missing edit state or form state leaves a setter at 0; secondScoreSetter takes
        // homeScore and firstScoreSetter takes awayScore, the same pairing isValid writes back.
        EditState editState = getGamesListModel().editState.getValue();
        GameFormState gameFormState = editState != null ? editState.formState : null;
        scoreSetterComponent.setScoreVal(gameFormState != null ? gameFormState.homeScore : 0);
        ScoreSetterComponent scoreSetterComponent2 = binding.firstScoreSetter;
        EditState editState2 = getGamesListModel().editState.getValue();
        GameFormState gameFormState2 = editState2 != null ? editState2.formState : null;
        if (gameFormState2 != null) {
            i = gameFormState2.awayScore;
        }
        scoreSetterComponent2.setScoreVal(i);
    }

    @Override
    public final boolean isValid() {
        EditState editState = getGamesListModel().editState.getValue();
        GameFormState gameFormState = editState != null ? editState.formState : null;
        // Each score is saved only when form state exists; with none, the setter values are
        // dropped.
        if (gameFormState != null) {
            gameFormState.setHomeScore(binding.secondScoreSetter.getScoreVal());
        }
        EditState editState2 = getGamesListModel().editState.getValue();
        GameFormState gameFormState2 = editState2 != null ? editState2.formState : null;
        if (gameFormState2 != null) {
            gameFormState2.setAwayScore(binding.firstScoreSetter.getScoreVal());
        }
        // Always true, so this page never blocks moving on.
        return true;
    }

    public final ScoreSettersBinding getBinding() {
        return binding;
    }
}
