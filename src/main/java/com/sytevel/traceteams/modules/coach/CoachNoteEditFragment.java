/*
 * Shows one coach note for editing: an editable transcript, a time title, and cancel, confirm and
 * delete controls. onCreateView builds the CoachNoteEditBinding. onViewCreated then attaches click
 * listeners and observes the selected note index of a RecordingViewModel, which is obtained
 * through suppliers for its store and factory. Each time the index changes, the matching entry of
 * noteRecords fills the text field and title, and recordIndex stores its position counted from the
 * other end of the list.
 */
package com.sytevel.traceteams.modules.coach;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import bindings.CoachNoteEditBinding;

import com.sytevel.trace.lib.GameEventRecord;
import com.sytevel.traceteams.R;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import coachnote.CameraPreviewDialogFragment;
import coachnote.CancelClickListener;
import coachnote.DeleteClickListener;

import recording.RecordingViewModel;

import app.cyronex.NewGameLiveDataObserver;

public final class CoachNoteEditFragment extends Fragment {

    public static final int startIndex = 0;

    /**
     * Stays at -1 until the observer sees an index inside the current record list. After that it
     * keeps the last valid position, because out-of-range indexes leave it unchanged.
     */
    public int recordIndex = -1;

    /**
     * The view model is not created here; the lazy resolves it on the first getViewModel call,
     * using ViewModelStoreSupplier and FactorySupplier for its store and factory.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection
            .getOrCreateKotlinClass(RecordingViewModel.class), new ViewModelStoreSupplier(this), new FactorySupplier(this));

    /**
     * Set only by a successful onCreateView; every later use goes through checkNotNull, which
     * throws while it is still null.
     */
    public CoachNoteEditBinding viewBinding;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_coach_note_edit, container, false);
        // id tracks the view currently being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.cancelImg;
        ImageView cancelImg = (ImageView) ViewBindings.findChildViewById(view, R.id.cancelImg);
        if (cancelImg != null) {
            id = R.id.deleteBut;
            Button deleteBut = (Button) ViewBindings.findChildViewById(view, R.id.deleteBut);
            if (deleteBut != null) {
                id = R.id.editText;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editText);
                if (editText != null) {
                    id = R.id.okImg;
                    ImageView okImg = (ImageView) ViewBindings.findChildViewById(view, R.id.okImg);
                    if (okImg != null) {
                        id = R.id.titleLbl;
                        TextView titleLbl = (TextView) ViewBindings.findChildViewById(view, R.id.titleLbl);
                        if (titleLbl != null) {
                            id = R.id.view9;
                            // view9 only has to exist; it is not kept in the binding.
                            if (ViewBindings.findChildViewById(view, R.id.view9) != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root element must be one.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                viewBinding = new CoachNoteEditBinding(layout, cancelImg, deleteBut, editText, okImg, titleLbl);
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public final RecordingViewModel getViewModel() {
        return (RecordingViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CoachNoteEditBinding binding = viewBinding;
        Intrinsics.checkNotNull(binding);
        binding.cancelImg.setOnClickListener(new CancelClickListener(this));
        CoachNoteEditBinding binding2 = viewBinding;
        Intrinsics.checkNotNull(binding2);
        binding2.okImg.setOnClickListener(new DeleteClickListener(this, 0));
        CoachNoteEditBinding binding3 = viewBinding;
        Intrinsics.checkNotNull(binding3);
        binding3.deleteBut.setOnClickListener(new CameraPreviewDialogFragment(this));
        // Observing with the view lifecycle owner ties the registration to the fragment's view
        // rather than to the fragment itself.
        LiveData liveData = this.getViewModel().selectedNoteIndex;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        // Kotlin Function1 that receives each new selected index and copies the matching note into
        // the views.
        class TranscriptObserver extends Lambda implements Function1 {

            @Override
            public final Object invoke(Object o) {
                Integer integer = (Integer) o;
                CoachNoteEditFragment fragment = CoachNoteEditFragment.this;
                Intrinsics.checkNotNullExpressionValue(integer, "it");
                int i = integer;
                int startIndex = CoachNoteEditFragment.startIndex;

                // Reads the current snapshot of noteRecords. A null list, or an index outside 0 to
                // size-1, leaves the views and recordIndex untouched.
                List records = fragment.getViewModel().noteRecords.getValue();
                if (records != null && records.size() > i && i >= 0) {
                    // For 5 records and i = 1, this shows records[1] and sets recordIndex to 5 - 1
                    // - 1 = 3.
                    GameEventRecord note = (GameEventRecord) records.get(i);
                    CoachNoteEditBinding binding = fragment.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    binding.editText.setText(note.getTranscript(), TextView.BufferType.EDITABLE);
                    CoachNoteEditBinding binding2 = fragment.viewBinding;
                    Intrinsics.checkNotNull(binding2);
                    // getNtpTime is passed to Date(long), so it is read as milliseconds since the
                    // epoch and shown as 12-hour time such as 2:05 PM.
                    binding2.titleLbl.setText(DateFormat.format("h:mm a", new java.util.Date(note.getNtpTime())));
                    // The stored index counts from the end of the list
                    fragment.recordIndex = records.size() - i - 1;
                }
                return Unit.INSTANCE;
            }

            public TranscriptObserver() {
                super(1);
            }
        }

        TranscriptObserver observer = new TranscriptObserver();
        // The function is wrapped in NewGameLiveDataObserver before registration, because
        // LiveData.observe takes an Observer rather than a Kotlin function.
        liveData.observe(lifecycleOwner, new NewGameLiveDataObserver(observer, 1));
    }
}
