package coachnote;

import android.view.View;

import com.sytevel.traceteams.modules.coach.CoachNoteEditFragment;

/**
 * The note editor's OK (okImg): stores the edited text as the transcript of the shown note. Nothing
 * is stored while no note is shown (recordIndex -1). kind is the variant the editor passes and is
 * not read.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final CoachNoteEditFragment fragment;
    public final int kind;

    public DeleteClickListener(CoachNoteEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().updateNote(fragment.recordIndex, fragment.viewBinding.editText.getText().toString());
    }
}
