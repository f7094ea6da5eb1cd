/*
 * Bottom sheet shown when a matching game is found. onCreateDialog inflates the layout, binds its
 * views and fills the game view from game. It also wires the close and create buttons to listeners
 * that dismiss the sheet and report null or true through onResult. The caller must set game, and
 * may set onResult, before the dialog is created.
 */
package app.weltevan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.GameEntryComponent;

import app.binding.GameEntryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DupGameDialogFragment extends BottomSheetDialogFragment {
    public static final int defaultFlag;
    public GameEntryBinding binding;
    /**
     * Receives true on create and null on close; no listener here passes false.
     */
    public Function1<? super Boolean, Unit> onResult;
    /**
     * Must be assigned before onCreateDialog runs, or that method throws an uninitialized property
     * exception.
     */
    public LiteGameRecord game;

    static {
        defaultFlag = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(bundle);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(getContext());
        View viewInflate = layoutInflaterFrom.inflate(R.layout.dialog_dup_game_found, null, false);
        // i tracks the ID of the view being looked up, so the error at the end names the first
        // required view that is missing.
        int i = R.id.alertTitleLbl;
        // The title label is only checked for presence; it is not stored in the binding.
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.alertTitleLbl);
        if (textView != null) {
            i = R.id.closeBut;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.closeBut);
            if (imageView != null) {
                i = R.id.createBut;
                Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.createBut);
                if (button != null) {
                    i = R.id.gameView;
                    GameEntryComponent gameEntryComponent = (GameEntryComponent) ViewBindings.findChildViewById(viewInflate, R.id.gameView);
                    if (gameEntryComponent != null) {
                        // All four lookups succeeded; the binding keeps the root, close button,
                        // create button and game view for the listeners set below.
                        this.binding = new GameEntryBinding((ConstraintLayout) viewInflate, imageView, button, gameEntryComponent);
                        dialogOnCreateDialog.setContentView((ConstraintLayout) viewInflate);
                        GameEntryBinding gameEntryBinding = this.binding;
                        Intrinsics.checkNotNull(gameEntryBinding);
                        gameEntryBinding.imageView.setOnClickListener(new CancelClickListener(this));
                        GameEntryBinding gameEntryBinding2 = this.binding;
                        Intrinsics.checkNotNull(gameEntryBinding2);
                        gameEntryBinding2.button.setOnClickListener(new ConfirmClickListener(this));
                        GameEntryBinding gameEntryBinding3 = this.binding;
                        Intrinsics.checkNotNull(gameEntryBinding3);
                        gameEntryBinding3.gameEntryView.setupListeners();
                        GameEntryBinding gameEntryBinding4 = this.binding;
                        Intrinsics.checkNotNull(gameEntryBinding4);
                        GameEntryComponent gameEntryComponent2 = gameEntryBinding4.gameEntryView;
                        Intrinsics.checkNotNullExpressionValue(gameEntryComponent2, "binding.gameView");
                        LiteGameRecord game = this.game;
                        if (game == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("game");
                            throw null;
                        }
                        gameEntryComponent2.setGameData(game, -1);
                        return dialogOnCreateDialog;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. a layout without createBut ends here with
        // its resource name in the message.
        String name = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
