package coachnote;

import android.view.View;

import com.sytevel.traceteams.modules.coach.CoachNoteEditFragment;

/**
 * The note editor's delete button (deleteBut): removes the shown note; the editor then shows the
 * note that takes its place in the list. Nothing is removed while no note is shown.
 */
public final class CameraPreviewDialogFragment implements View.OnClickListener {
    public final CoachNoteEditFragment fragment;

    public CameraPreviewDialogFragment(CoachNoteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().deleteNote(fragment.recordIndex);
    }
}
