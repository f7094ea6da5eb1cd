/*
 * Shows the screen that closes the Bluetooth set-up of a case: it names the Wi-Fi network picked
 * in WifiScanViewModel and wires the OK button. The view model is made lazily on first getValue,
 * with its store and factory supplied by ViewModelStoreGetter and ViewModelFactoryGetter.
 */
package com.sytevel.traceteams.modules.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;

import app.ble.WifiInfo;
import app.ble.WifiScanViewModel;
import kotlin.jvm.internal.Reflection;

/**
 * Where the Bluetooth set-up of a case ends once the case is on Wi-Fi: says which network it joined;
 * OK leaves the Bluetooth screens.
 */
public final class BLECaseControlFragment extends Fragment {
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(WifiScanViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_ble_case_control, container, false);
    }

    /**
     * OK pops the back stack up to and including BLEScanCasesFragment (inclusive true), so every
     * set-up screen from the scan onward leaves in one step.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The selection is read once, when the view is made, so a later change to selectedWifi
        // does not update the subtitle; with no network picked the subtitle keeps its layout text.
        WifiInfo wifi = ((WifiScanViewModel) viewModelLazy.getValue()).selectedWifi.getValue();
        if (wifi != null) {
            ((TextView) view.findViewById(R.id.subTitleLbl)).setText(getString(R.string.connected_to_n, wifi.name));
        }
        ((Button) view.findViewById(R.id.okBut)).setOnClickListener(
                v -> NavHostFragment.findNavController(this).popBackStack(R.id.BLEScanCasesFragment, true));
    }
}
