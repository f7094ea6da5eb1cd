/*
 * Binds a small layout whose only kept view is cancelBut, attaches FragmentClickListener to it,
 * then observes WifiScanViewModel.connectionState through the view lifecycle. The model is
 * resolved lazily by ViewModelStoreGetter4 and ViewModelFactoryGetter4 when onViewCreated first
 * calls getValue, and later reads return that instance. The observer reacts only to READY and
 * navigates by popping the back stack, so it decides nothing about what screen comes next.
 */
package com.sytevel.traceteams.modules.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.polidea.rxandroidble2.RxBleClient;
import com.sytevel.traceteams.R;

import app.binding.SingleTextBinding;

import app.cyronex.CaseLiveDataObserver;
import app.cyronex.FragmentClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ble.WifiScanViewModel;

/**
 * Shown when Bluetooth is unusable. It leaves as soon as connectionState reports READY.
 */
public final class BleNotAvailableFragment extends Fragment
{
    public static final int defaultIndex;
    /**
     * Set in onCreateView; onViewCreated reads textView from it without a null check.
     */
    public SingleTextBinding binding;
    /**
     * getValue in onViewCreated creates or fetches the model; later calls return the same
     * instance.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy)FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiScanViewModel.class), new ViewModelStoreGetter4(this),
            new ViewModelFactoryGetter4(this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_ble_not_available, container, false);
        // id follows each lookup so the exception names the missing view; a missing imageView19,
        // for example, reports R.id.imageView19.
        int id = R.id.cancelBut;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.cancelBut);
        if(textView != null)
        {
            id = R.id.imageView19;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView19);
            if(imageView != null)
            {
                id = R.id.textView39;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.textView39);
                if(textView2 != null)
                {
                    // Only the root and cancelBut reach the binding; imageView19 and textView39
                    // only need to exist.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout)view;
                    binding = new SingleTextBinding(constraintLayout2, textView);
                    return constraintLayout2;
                }
            }
        }
        // Thrown instead of returning a view; getResourceName gives the full name of whichever id
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        SingleTextBinding singleTextBinding = binding;
        singleTextBinding.textView.setOnClickListener(new FragmentClickListener(this, 0));
        final class ConnectionStateLambda extends Lambda
                implements Function1
        {

            /**
             * A null state fails the READY comparison and leaves the screen as it is.
             */
            @Override
            public final Object invoke(Object obj)
            {
                RxBleClient.State state = (RxBleClient.State)obj;
                // Only the status that starts a scan leaves this screen; the others keep it shown.
                if(state == RxBleClient.State.READY)
                {
                    // Inclusive pop, so startTracingWizardFragment is removed as well. If it is
                    // not on the back stack, the Bluetooth scan screens are left the same way.
                    if (!NavHostFragment.findNavController(BleNotAvailableFragment.this).popBackStack(R.id.startTracingWizardFragment, true))
                        NavHostFragment.findNavController(BleNotAvailableFragment.this).popBackStack(R.id.BLEScanCasesFragment, true);
                }
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 matches Function1, whose invoke receives the observed state.
             */
            public ConnectionStateLambda()
            {
                super(1);
            }
        }
        ((WifiScanViewModel)viewModel.getValue()).connectionState.observe(getViewLifecycleOwner(), new CaseLiveDataObserver(new ConnectionStateLambda()));
    }

    static
    {
        defaultIndex = 0;
    }
}
