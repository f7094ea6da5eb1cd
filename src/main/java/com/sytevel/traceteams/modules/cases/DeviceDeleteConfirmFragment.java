/*
 * Shows a confirmation screen with two buttons and a checkbox. onCreateView inflates the layout
 * and checks five child views in a fixed order, failing on the first one that is absent. Only the
 * two buttons and the checkbox are kept in the binding; the image and the text are only checked
 * for presence. onViewCreated then gives each button a click listener and the checkbox a
 * checked-change listener, each holding this fragment.
 */
package com.sytevel.traceteams.modules.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.binding.ButtonCheckBoxBinding;
import app.cyronex.DeleteConfirmCheckListener;
import app.cyronex.DeviceDeleteClickListener;
import app.cyronex.DeviceRemoveClickListener;
import app.ble.CaseViewModel;

import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Reflection;

public final class DeviceDeleteConfirmFragment extends Fragment {
    /**
     * The CaseViewModel is created on the first getValue from the store and factory the two
     * getters return, and the same instance is returned after that.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CaseViewModel.class), new DeviceDeleteViewModelStoreGetter(this),
            new DeviceDeleteViewModelFactoryGetter(this));
    public ButtonCheckBoxBinding binding;
    public static final int NO_ID = 0;

    public final CaseViewModel getViewModel() {
        return (CaseViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Views are checked in the order cancel button, checkbox, delete button, image, text. i is
     * updated before each lookup, so the thrown message names the first missing view: a layout
     * without the checkbox reports checkBoxOne.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_delete_device_confirm, viewGroup, false);
        int i = R.id.cancelBut;
        Button cancelBut = (Button) ViewBindings.findChildViewById(view, R.id.cancelBut);
        if (cancelBut != null) {
            i = R.id.checkBoxOne;
            CheckBox checkBoxOne = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBoxOne);
            if (checkBoxOne != null) {
                i = R.id.deleteBut;
                Button deleteBut = (Button) ViewBindings.findChildViewById(view, R.id.deleteBut);
                if (deleteBut != null) {
                    i = R.id.imageView36;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView36) != null) {
                        i = R.id.textView53;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView53) != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ButtonCheckBoxBinding(root, cancelBut, checkBoxOne, deleteBut);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses the binding filled in onCreateView. The fragment lifecycle calls this only after
     * onCreateView has returned a view, so the binding is in place.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButtonCheckBoxBinding buttonCheckBoxBinding = this.binding;
        buttonCheckBoxBinding.firstButton.setOnClickListener(new DeviceDeleteClickListener(this, 0));
        ButtonCheckBoxBinding buttonCheckBoxBinding2 = this.binding;
        buttonCheckBoxBinding2.secondButton.setOnClickListener(new DeviceRemoveClickListener(this, 0));
        ButtonCheckBoxBinding buttonCheckBoxBinding3 = this.binding;
        buttonCheckBoxBinding3.checkBox.setOnCheckedChangeListener(new DeleteConfirmCheckListener(this));
    }
}
