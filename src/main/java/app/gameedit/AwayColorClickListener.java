package app.gameedit;

import android.view.View;

/**
 * The away team's jersey colour button: opens the colour picker for that team. kind is the
 * variant the editor passes and is not read.
 */
public final class AwayColorClickListener implements View.OnClickListener {
    public final BaseGameEditFragment fragment;
    public final int kind;

    public AwayColorClickListener(BaseGameEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.showColorPicker(false);
    }
}
