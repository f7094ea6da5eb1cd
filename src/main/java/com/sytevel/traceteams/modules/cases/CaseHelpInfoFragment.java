/*
 * Shows a help screen whose title and body text come from the helpData of a CaseViewModel, and
 * whose close button gets a CaseHelpClickListener. onCreateView checks that every required child
 * view exists and throws, naming the first missing one, otherwise storing the root, close button
 * and two labels in the binding that onViewCreated then fills.
 */
package com.sytevel.traceteams.modules.cases;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

import bindings.CaseHelpInfoBinding;

import app.cyronex.CaseHelpClickListener;

import app.ble.CaseHelpData;
import app.ble.CaseViewModel;

import kotlin.jvm.internal.Reflection;

/**
 * Shows the title and text from helpData in the activity-scoped CaseViewModel, with a close
 * button.
 */
public final class CaseHelpInfoFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    public CaseHelpInfoBinding binding;
    /**
     * The CaseViewModel is only obtained on first getValue, with its store and factory supplied by
     * CaseHelpViewModelStoreGetter and CaseHelpViewModelFactoryGetter.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CaseViewModel.class), new CaseHelpViewModelStoreGetter(this),
            new CaseHelpViewModelFactoryGetter(this));

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_help_info, parent, false);
        // id is advanced before each lookup, so a failed lookup reports exactly the view that was
        // not found.
        int id = R.id.closeBut;
        ImageView closeBut = (ImageView) ViewBindings.findChildViewById(view, R.id.closeBut);
        if (closeBut != null) {
            id = R.id.imageView18;
            // imageView18, textView3 and the view with id "view" are required to exist but are not
            // stored in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView18) != null) {
                id = R.id.mainTextLbl;
                TextView mainTextLbl = (TextView) ViewBindings.findChildViewById(view, R.id.mainTextLbl);
                if (mainTextLbl != null) {
                    id = R.id.textView3;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView3) != null) {
                        id = R.id.titleLbl;
                        TextView titleLbl = (TextView) ViewBindings.findChildViewById(view, R.id.titleLbl);
                        if (titleLbl != null) {
                            id = R.id.view;
                            if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                                ConstraintLayout layout;
                                binding = new CaseHelpInfoBinding(layout = (ConstraintLayout) view, closeBut,
                                        mainTextLbl, titleLbl);
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.closeBut.setOnClickListener(new CaseHelpClickListener(this));
        // helpData is read once, so changes made later are not shown until the view is created
        // again.
        CaseHelpData helpInfo = ((CaseViewModel) viewModelLazy.getValue()).helpData;

        // LinkMovementMethod makes link spans in the label respond to taps.
        binding.mainTextLbl.setMovementMethod(LinkMovementMethod.getInstance());

        // When helpData is null both labels keep the text from the layout.
        if (helpInfo != null) {
            binding.mainTextLbl.setText(helpInfo.text);
            binding.titleLbl.setText(helpInfo.title);

            binding.mainTextLbl.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
