package games;

import android.view.View;

import com.sytevel.traceteams.shared.ui.GameEntryComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The card's Open/Edit button: the card's open callback. The callback is read at click time; none
 * set makes the click do nothing. kind is the variant the card passes and is not read.
 */
public final class SubtitleButtonClickListener implements View.OnClickListener {
    public final GameEntryComponent component;
    public final int kind;

    public SubtitleButtonClickListener(GameEntryComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.component.onOpenCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
