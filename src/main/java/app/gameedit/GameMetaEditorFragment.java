/*
 * Edits a game's metadata (date, time, half length, and case and camera ids) in a screen whose
 * views are bound by hand. onCreateView has to run first, because it builds binding3, which
 * bindGameData, updateCaseVisibility and onViewCreated all use, and it hands the score board
 * binding to the base class. onViewCreated attaches the listeners and sets caseMode once from the
 * number of cases in the CaseViewModel. bindGameData copies a GameFormState into the views and
 * calls updateCaseVisibility, which shows the case panel that caseMode selects. Edits in the
 * advanced panel go back through text watchers into the GameFormState held by the edit view model.
 */
package app.gameedit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

import app.binding.ConstraintTextBinding;
import app.binding.GameMetaBinding;
import app.binding.HalfOptionsBinding;
import app.binding.IncludeAdvancedBinding;
import app.binding.IncludeChooseCaseBinding;
import app.binding.IncludeScanBinding;
import app.binding.ScoreBoardBinding;
import app.ble.CaseListItem;
import app.ble.CaseViewModel;
import listeners.SharedClickListener;
import app.weltevan.GameFormState;
import app.trace.SlackLogger;
import app.gameedit.EditState;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class GameMetaEditorFragment extends BaseGameEditFragment {

    /**
     * Radio button ids in the order of GameFormState.getHalfDurationIndex(): index 0 selects
     * half25R and index 4 selects half45R. An index outside 0 to 4 makes bindGameData throw
     * IndexOutOfBoundsException.
     */
    public final List<Integer> halfTimeIds = CollectionsKt.listOf(new Integer[]{R.id.half25R, R.id.half30R, R.id.half35R, R.id.half40R, R.id.half45R});

    /**
     * Created lazily: the CaseViewModel is built on the first getValue(), which happens in
     * getCaseMode. Its store and factory come from ViewModelStoreSupplier and
     * ViewModelFactorySupplier, which look them up through ViewModelStores.getActivityStore and
     * ViewModelFactories.getActivityFactory for this fragment.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CaseViewModel.class),
            new ViewModelStoreSupplier(this),
            new ViewModelFactorySupplier(this)
    );

    public static final int DEFAULT_VALUE = 0;

    /**
     * Panel selector from 1 to 4, read by updateCaseVisibility as caseMode - 1. It starts at 1,
     * the advanced panel. getCaseMode only returns 2, 3 or 4, so the value 1 lasts only until
     * onViewCreated overwrites it or some other code writes 1.
     */
    public int caseMode = 1;

    /**
     * Stays null until onCreateView succeeds. bindGameData, updateCaseVisibility, onViewCreated
     * and the text watchers dereference it without a null check.
     */
    public GameMetaBinding binding3;

    /**
     * The fragment framework recreates fragments through a public no-argument constructor.
     */
    public GameMetaEditorFragment(){}

    @Override
    public final void onEditorClosed()
    {
        SlackLogger.INSTANCE.enqueue("Closed Game Metadata Editor", false);
        // Clears the flag kept by the base class; onEditorOpened sets it again after its own log
        // line.
        editorOpen = false;
    }

    @Override
    public final void onEditorOpened()
    {
        SlackLogger.INSTANCE.enqueue("Opened Game Metadata Editor", false);
        editorOpen = true;
    }

    @Override
    public final void bindGameData(GameFormState gameData){
        // The base class binds its own part of the screen first. The half-time button and the case
        // panels are then set from the same gameData.
        super.bindGameData(gameData);
        final int index = gameData.getHalfDurationIndex();
        // For example, a half duration index of 2 gives R.id.half35R.
        final int buttonId = halfTimeIds.get(index);

        binding3.include2.dateText.setText(gameData.getDateText());
        binding3.include2.timeText.setText(gameData.getTimeText());
        // When the checked button changes, check() also notifies the CaseCheckListener attached in
        // onViewCreated.
        binding3.include2.halfRGroup.check(buttonId);

        // Uses the caseMode already stored and does not recompute it from the case list.
        updateCaseVisibility(gameData);
    }

    // No known cases: scan (4), exactly one: view only (2), several: choose (3)
    public final int getCaseMode(){
        // The first read of viewModel's value builds the CaseViewModel. A null case list gets the
        // same result as an empty one, 4.
        ArrayList<CaseListItem> matchCases = ((CaseViewModel) viewModel.getValue()).cases.getValue();
        int mode = 4;
        if(matchCases == null)
            return mode;
        else {
            // For example, five known cases give 3, the choose panel, and a single case gives 2.
            switch (matchCases.size())
            {
                case 0:
                    mode = 4;
                    break;
                case 1:
                    mode = 2;
                    break;
                default:
                    mode = 3;
                    break;
            }
            return mode;
        }
    }

    /**
     * Called by bindGameData and by CaseSelectedHandler after a pick. It redraws the panels from
     * gameData's ids and the current caseMode.
     */
    public final void updateCaseVisibility(GameFormState gameData){
        // All four panels are hidden first, so at most one is visible afterwards. The advanced
        // panel is set INVISIBLE and keeps its space in the layout, while the other three are set
        // GONE and take none.
        binding3.includeCaseAdvanced.root.setVisibility(View.INVISIBLE);
        binding3.includeCaseChoose.root.setVisibility(View.GONE);
        binding3.includeCaseScan.root.setVisibility(View.GONE);
        binding3.includeCaseViewOnly.root.setVisibility(View.GONE);
        // The toggle label goes back to the advanced label on every call, and only the advanced
        // branch switches it to the simple label.
        binding3.advancedModeBut.setText(R.string.advanced_lbl);

        // Ordinal of the case mode: 0 advanced edit, 1 view only, 2 choose, 3 scan
        switch (caseMode - 1)
        {
            case 3:
                binding3.includeCaseScan.root.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding3.includeCaseViewOnly.root.setVisibility(View.VISIBLE);
                // Shows the current trace case id as plain text, without any way to change it.
                binding3.includeCaseViewOnly.textView.setText(gameData.traceCaseId);
                break;
            case 2:
                binding3.includeCaseChoose.root.setVisibility(View.VISIBLE);
                binding3.includeCaseChoose.caseIdChooseBut.setText(gameData.traceCaseId);
                break;
            case 0:
                binding3.includeCaseAdvanced.root.setVisibility(View.VISIBLE);
                // Setting these EditTexts fires the text watchers from onViewCreated. They write
                // the trimmed text back into the edit view model's GameFormState, and blank ids
                // are not written back.
                binding3.includeCaseAdvanced.caseIDEdit.setText(gameData.traceCaseId, TextView.BufferType.EDITABLE);
                binding3.includeCaseAdvanced.cameraIDEdit.setText(gameData.cameraId, TextView.BufferType.EDITABLE);
                binding3.includeCaseAdvanced.camCaseIDEdit.setText(gameData.cameraCaseId, TextView.BufferType.EDITABLE);
                binding3.advancedModeBut.setText(R.string.simple_lbl);
                break;
        }
    }

    // Binds the layout by hand and fails with the name of the first missing view
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View xView = inflater.inflate(R.layout.fragment_edit_game_meta, container, false);
        // xId is updated before every lookup and read by the throw statements, which is how each
        // message knows which id failed.
        int xId = R.id.advancedModeBut;
        TextView toggleModeButton = (TextView) ViewBindings.findChildViewById(xView, xId);
        if(toggleModeButton != null) {
            xId = R.id.include1;
            View xChildView = ViewBindings.findChildViewById(xView, xId);
            if (xChildView != null) {
                // Each include is first found in the root view, then bound or checked inside its
                // own subtree.
                ScoreBoardBinding scoreBoardBinding = ScoreBoardBinding.bind(xChildView);
                xId = R.id.include2;
                xChildView = ViewBindings.findChildViewById(xView, xId);
                if (xChildView != null) {
                    HalfOptionsBinding halfOptionsBinding = HalfOptionsBinding.bind(xChildView);
                    xId = R.id.includeCaseAdvanced;
                    xChildView = ViewBindings.findChildViewById(xView, xId);
                    if (xChildView != null) {
                        // Every listed child of the advanced include must exist, but only the
                        // three EditTexts are kept in IncludeAdvancedBinding. The guideline,
                        // layouts and text views are only checked for presence.
                        xId = R.id.camCaseIDEdit;
                        EditText camCaseIDEdit = (EditText) ViewBindings.findChildViewById(xChildView, xId);
                        if (camCaseIDEdit != null) {
                            xId = R.id.cameraIDEdit;
                            EditText cameraIDEdit = (EditText) ViewBindings.findChildViewById(xChildView, xId);
                            if (cameraIDEdit != null) {
                                xId = R.id.caseIDEdit;
                                EditText caseIDEdit = (EditText) ViewBindings.findChildViewById(xChildView, xId);
                                if (caseIDEdit != null) {
                                    xId = R.id.guideline9;
                                    Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(xChildView, xId);
                                    if (guideline9 != null) {
                                        xId = R.id.linearLayout10;
                                        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(xChildView, xId);
                                        if (linearLayout10 != null) {
                                            xId = R.id.linearLayout11;
                                            LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(xChildView, xId);
                                            if (linearLayout11 != null) {
                                                xId = R.id.linearLayout9;
                                                LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(xChildView, xId);
                                                if (linearLayout9 != null) {
                                                    xId = R.id.textView18;
                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                    if (textView18 != null) {
                                                        xId = R.id.textView19;
                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                        if (textView19 != null) {
                                                            xId = R.id.textView20;
                                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                            if (textView20 != null) {
                                                                xId = R.id.textView21;
                                                                TextView textView21 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                                if (textView21 != null) {
                                                                    xId = R.id.textView22;
                                                                    TextView textView22 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                                    if (textView22 != null) {
                                                                        // The include root must be a ConstraintLayout; any
                                                                        // other root type fails here with ClassCastException
                                                                        // instead of the missing-view message.
                                                                        ConstraintLayout rootView31 = (ConstraintLayout) xChildView;
                                                                        IncludeAdvancedBinding advancedBinding = new IncludeAdvancedBinding(rootView31, camCaseIDEdit, cameraIDEdit, caseIDEdit);
                                                                        xId = R.id.includeCaseChoose;
                                                                        xChildView = ViewBindings.findChildViewById(xView, xId);
                                                                        if (xChildView != null) {
                                                                            xId = R.id.caseIdChooseBut;
                                                                            Button caseButton = (Button) ViewBindings.findChildViewById(xChildView, xId);
                                                                            if (caseButton != null) {
                                                                                xId = R.id.imageView13;
                                                                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(xChildView, xId);
                                                                                if (iconView != null) {
                                                                                    // textView19 is looked up again inside each include,
                                                                                    // so every include layout needs a child with that
                                                                                    // id. The variable is reused only to test that it is
                                                                                    // present.
                                                                                    xId = R.id.textView19;
                                                                                    textView19 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                                                    if (textView19 != null) {
                                                                                        ConstraintLayout rootView32 = (ConstraintLayout) xChildView;
                                                                                        IncludeChooseCaseBinding chooseCaseBinding = new IncludeChooseCaseBinding(rootView32, caseButton);

                                                                                        xId = R.id.includeCaseScan;
                                                                                        xChildView = ViewBindings.findChildViewById(xView, xId);
                                                                                        if (xChildView != null) {
                                                                                            xId = R.id.caseIDScanBut;
                                                                                            Button scanButton = (Button) ViewBindings.findChildViewById(xChildView, xId);
                                                                                            if (scanButton != null) {
                                                                                                xId = R.id.textView19;
                                                                                                textView19 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                                                                if (textView19 != null) {
                                                                                                    ConstraintLayout rootView33 = (ConstraintLayout) xChildView;

                                                                                                    IncludeScanBinding scanBinding = new IncludeScanBinding(rootView33, scanButton);

                                                                                                    xId = R.id.includeCaseViewOnly;
                                                                                                    xChildView = ViewBindings.findChildViewById(xView, xId);
                                                                                                    if (xChildView != null) {
                                                                                                        xId = R.id.caseIdLbl;
                                                                                                        TextView caseIdLbl = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                                                                        if (caseIdLbl != null) {
                                                                                                            xId = R.id.textView19;
                                                                                                            textView19 = (TextView) ViewBindings.findChildViewById(xChildView, xId);
                                                                                                            if (textView19 != null) {
                                                                                                                xId = R.id.view6;
                                                                                                                View view6 = ViewBindings.findChildViewById(xChildView, xId);
                                                                                                                if (view6 != null) {
                                                                                                                    ConstraintLayout rootView34 = (ConstraintLayout) xChildView;

                                                                                                                    ConstraintTextBinding textBinding = new ConstraintTextBinding(rootView34, caseIdLbl);
                                                                                                                    xId = R.id.textView11;
                                                                                                                    // textView11 and textView16 are checked in the root
                                                                                                                    // layout, reusing the same variable only to test
                                                                                                                    // presence.
                                                                                                                    textView19 = (TextView) ViewBindings.findChildViewById(xView, xId);
                                                                                                                    if (textView19 != null) {
                                                                                                                        xId = R.id.textView16;
                                                                                                                        textView19 = (TextView) ViewBindings.findChildViewById(xView, xId);
                                                                                                                        if (textView19 != null) {
                                                                                                                            xId = R.id.view7;
                                                                                                                            View view7 = ViewBindings.findChildViewById(xView, xId);
                                                                                                                            if (view7 != null) {
                                                                                                                                // The layout root must be a ScrollView, which
                                                                                                                                // becomes the fragment's view.
                                                                                                                                ScrollView rootView35 = (ScrollView) xView;
                                                                                                                                binding3 = new GameMetaBinding(rootView35, toggleModeButton, scoreBoardBinding, halfOptionsBinding, advancedBinding,
                                                                                                                                        chooseCaseBinding, scanBinding, textBinding);
                                                                                                                                // The score board binding is also stored in the
                                                                                                                                // inherited binding field, so the base class's
                                                                                                                                // binding and binding3.include1 refer to the same
                                                                                                                                // views.
                                                                                                                                binding = scoreBoardBinding;
                                                                                                                                return rootView35;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // Reached when a lookup from includeCaseScan onward
                                                                                        // fails, for example a missing caseIDScanBut.
                                                                                        // getResourceName supplies the full
                                                                                        // package:type/entry name for the message.
                                                                                        String missingResourceName = xView.getResources().getResourceName(xId);
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when includeCaseChoose or one of its
                                                                        // required children is missing.
                                                                        String missingResourceName = xView.getResources().getResourceName(xId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when a required child of includeCaseAdvanced is missing.
                        String missingResourceName = xView.getResources().getResourceName(xId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
                    }
                }
            }
        }
        // Reached when advancedModeBut, or the include1, include2 or includeCaseAdvanced include,
        // is missing.
        String missingResourceName = xView.getResources().getResourceName(xId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Runs the base class setup before this class attaches its own listeners to binding3's
        // views.
        super.onViewCreated(view, savedInstanceState);

        binding3.include2.caseRow.setOnClickListener(new ScrollClickListener(this));
        binding3.include2.timeButton.setOnClickListener(new ColorButtonClickListener(this, 0));

        binding3.include2.halfRGroup.setOnCheckedChangeListener(new CaseCheckListener(this));

        // caseMode is computed once, from the case list as it is at this moment. Nothing in this
        // method recomputes it when the list changes.
        caseMode = getCaseMode();

        binding3.advancedModeBut.setOnClickListener(new SharedClickListener(this, 1));

        binding3.includeCaseScan.caseIDScanBut.setOnClickListener(new ScanCaseClickListener(this, 0));

        binding3.includeCaseChoose.caseIdChooseBut.setOnClickListener(new ChooseCaseClickListener(this, 0));

        // Only afterTextChanged acts. It fetches the edit state again on every change, so the text
        // goes to whatever GameFormState is current, and it is dropped while there is none.
        binding3.includeCaseAdvanced.caseIDEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final EditState state = getGameEditViewModel().editState.getValue();
                GameFormState gameData = state == null ? null : state.gameData;
                if(gameData != null)
                {
                    // The stored id stays unchanged for blank text. Other text is trimmed before
                    // being saved.
                    if(!StringsKt.isBlank(binding3.includeCaseAdvanced.caseIDEdit.getText().toString()))
                        gameData.setTraceCaseId(StringsKt.trim(binding3.includeCaseAdvanced.caseIDEdit.getText().toString()).toString());
                }
            }
        });

        // Follows the same rules for the camera case id: typing " 7 " stores "7", and clearing the
        // field keeps the previous camera case id.
        binding3.includeCaseAdvanced.camCaseIDEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                final EditState state = getGameEditViewModel().editState.getValue();
                GameFormState gameData = state == null ? null : state.gameData;
                if(gameData != null)
                {
                    if(!StringsKt.isBlank(binding3.includeCaseAdvanced.camCaseIDEdit.getText().toString()))
                        gameData.setCameraCaseId(StringsKt.trim(binding3.includeCaseAdvanced.camCaseIDEdit.getText().toString()).toString());
                }
            }
        });

        // Follows the same rules for the camera id, saved through setCameraId, and it also fires
        // when updateCaseVisibility fills the field.
        binding3.includeCaseAdvanced.cameraIDEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                final EditState state = getGameEditViewModel().editState.getValue();
                GameFormState gameData = state == null ? null : state.gameData;
                if(gameData != null)
                {
                    if(!StringsKt.isBlank(binding3.includeCaseAdvanced.cameraIDEdit.getText().toString()))
                        gameData.setCameraId(StringsKt.trim(binding3.includeCaseAdvanced.cameraIDEdit.getText().toString()).toString());
                }
            }
        });


    }
}
