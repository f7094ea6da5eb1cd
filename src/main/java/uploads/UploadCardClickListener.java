package uploads;

import android.view.View;

import com.sytevel.traceteams.shared.ui.GameEntryComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on the card of a game whose data is uploading: the card's open callback. The callback is
 * read at click time; none set makes the click do nothing. kind is the variant the card passes and
 * is not read.
 */
public final class UploadCardClickListener implements View.OnClickListener {
    public final GameEntryComponent component;
    public final int kind;

    public UploadCardClickListener(GameEntryComponent component, int kind) {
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
