package roster.web;

import android.view.View;

import com.sytevel.traceteams.modules.roster.ParentEditFragment;

/**
 * Click handler that ignores the clicked view and calls addParentRow with null on the held fragment.
 */
public final class ParentEditClickListener implements View.OnClickListener {
    public final ParentEditFragment fragment;

    public ParentEditClickListener(ParentEditFragment parentEditFragment) {
        this.fragment = parentEditFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.addParentRow(null);
    }
}
