/*
 * Confirms a game deletion. On click it logs the event, clears and re-subscribes the view model's
 * deleteResult to DeleteGameResultCallback, asks the repository to delete the form's game record,
 * and disables the confirm button. The outcome arrives later through deleteResult. The callback
 * then either navigates up or re-evaluates the button through updateDeleteEnabled.
 */
package lannoria.ui;

import android.view.View;

import app.binding.DualCheckBinding;
import app.gameedit.EditState;
import app.weltevan.GameFormState;
import app.trace.AnalyticsTracker;
import app.trace.SlackLogger;
import viewmodels.GameEditViewModel;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.modules.lannoria.GameDeleteConfirmFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteGameClickListener implements View.OnClickListener {
    public final GameDeleteConfirmFragment fragment;

    public DeleteGameClickListener(GameDeleteConfirmFragment gameDeleteConfirmFragment) {
        this.fragment = gameDeleteConfirmFragment;
    }

    @Override
    public final void onClick(View view) {
        GameDeleteConfirmFragment gameDeleteConfirmFragment = this.fragment;
        int index = GameDeleteConfirmFragment.DEFAULT_INDEX;
        AnalyticsTracker.instance.sendEvent("Game Tracing", "Game Delete Confirmed", null, null);
        SlackLogger logger = SlackLogger.INSTANCE;
        StringBuilder builder = new StringBuilder("Deleting game with id ");
        EditState state = gameDeleteConfirmFragment.getGameViewModel().editState.getValue();
        LiteGameRecord record;
        Long gameId;
        // The logged id comes from editState.game, and the message reads "null" when the state or
        // the game is missing.
        if (state != null && (record = state.game) != null) {
            gameId = record.getGameId();
        } else {
            gameId = null;
        }
        logger.enqueue(builder.append(gameId).toString(), false);
        // Clearing first means the observer attached below receives null, which the callback
        // ignores, instead of an earlier true or false.
        gameDeleteConfirmFragment.getGameViewModel().deleteResult.setValue(null);
        // Removing earlier observers stops repeated clicks from stacking callbacks that would each
        // show a snackbar and navigate.
        gameDeleteConfirmFragment.getGameViewModel().deleteResult.removeObservers(gameDeleteConfirmFragment.getViewLifecycleOwner());
        gameDeleteConfirmFragment.getGameViewModel().deleteResult.observe(gameDeleteConfirmFragment.getViewLifecycleOwner(), new DeleteGameObserver(new DeleteGameResultCallback(gameDeleteConfirmFragment)));
        GameEditViewModel gameViewModel = gameDeleteConfirmFragment.getGameViewModel();
        EditState currentState = gameDeleteConfirmFragment.getGameViewModel().editState.getValue();
        GameFormState gameFormState = currentState != null ? currentState.form : null;
        // The server delete uses form.gameRecord rather than editState.game. It is skipped
        // entirely when there is no form state.
        if (gameFormState != null) {
            StringBuilder message = new StringBuilder("Deleting game ");
            LiteGameRecord liteGameRecord = gameFormState.gameRecord;
            message.append(liteGameRecord != null ? Long.valueOf(liteGameRecord.getGameId()) : null);
            message.append(" on the server");
            logger.enqueue(message.toString(), false);
            gameViewModel.repository.deleteGame(gameFormState.gameRecord);
        }
        DualCheckBinding dualCheckBinding = gameDeleteConfirmFragment.binding;
        Intrinsics.checkNotNull(dualCheckBinding);
        // The button stays disabled until the result callback runs. checkNotNull throws a
        // NullPointerException if the binding is null at this point.
        dualCheckBinding.secondButton.setEnabled(false);
    }
}
