package games;

import android.view.View;

import com.sytevel.traceteams.shared.ui.GameEntryComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The play button of a processed game's card: the card's play callback. The callback is read at
 * click time; none set makes the click do nothing. kind is the variant the card passes and is not
 * read.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final GameEntryComponent component;
    public final int kind;

    public PlayClickListener(GameEntryComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.component.onPlayCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
