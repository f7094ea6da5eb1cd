package coachnote;

import android.view.View;

import com.sytevel.traceteams.modules.coach.CoachNoteEditFragment;

/**
 * The note editor's cancel: drops the typed changes; the selection is published again, so the
 * editor shows the stored transcript of the selected note.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final CoachNoteEditFragment fragment;

    public CancelClickListener(CoachNoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().selectedNoteIndex.setValue(fragment.getViewModel().selectedNoteIndex.getValue());
    }
}
