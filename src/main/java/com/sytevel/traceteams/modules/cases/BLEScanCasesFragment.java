/*
 * Runs the Bluetooth scan screen. It starts the circles animation, sends deviceList values to
 * stateObserver, and uses connectionState to either start a scan or go to the not-available
 * screen. scanViewModel and bleViewModel are resolved lazily through the numbered store and
 * factory getters, so neither exists until it is first read. onCreateView must set binding before
 * onViewCreated reads it. All three LiveData subscriptions use the view lifecycle, so they end
 * with the view and are made again for a new one.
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
import androidx.transition.AutoTransition;
import androidx.viewbinding.ViewBindings;

import com.polidea.rxandroidble2.RxBleClient;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.CentricCirclesView;

import app.binding.CirclesBinding;

import app.ui.ConfirmDialogFragment;

import app.cyronex.BleDeviceListObserver;
import app.cyronex.BleScanPopLambda;
import app.cyronex.BleScanStopClickListener;
import app.cyronex.NewGameLiveDataObserver;
import app.cyronex.ScanLiveDataObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ble.CaseViewModel;
import app.ble.WifiScanViewModel;

public final class BLEScanCasesFragment extends Fragment
{
    public static final int defaultIndex;
    /**
     * Set by onCreateView; onViewCreated reads it without a null check.
     */
    public CirclesBinding binding;
    /**
     * Fed by ViewModelStoreGetter3 and ViewModelFactoryGetter3; getScanViewModel creates the model
     * on its first call and reuses it afterwards.
     */
    public final ViewModelLazy scanViewModel = (ViewModelLazy)FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiScanViewModel.class), new ViewModelStoreGetter3(this), new ViewModelFactoryGetter3(this));
    /**
     * Uses the second getter pair for CaseViewModel; as with any ViewModelLazy, nothing is created
     * until getValue runs.
     */
    public final ViewModelLazy bleViewModel = (ViewModelLazy)FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CaseViewModel.class), new ViewModelStoreGetter2(this), new ViewModelFactoryGetter2(this));
    /**
     * One instance per fragment, reused for every view. LiveData removes it when the old view
     * owner is destroyed, so it can be attached again to the next owner.
     */
    public BleDeviceListObserver stateObserver = new BleDeviceListObserver(this);

    public final WifiScanViewModel getScanViewModel()
    {
        return (WifiScanViewModel)scanViewModel.getValue();
    }

    public final void navigateToBleNotAvailable()
    {
        // A global action works from whatever destination is current; no arguments are passed.
        NavHostFragment.findNavController(this).navigate(R.id.action_global_bleNotAvailableFragment, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before any navigation involving this fragment runs, so shared views get
        // AutoTransition's fade and bounds change both on arrival and on return.
        setSharedElementEnterTransition(new AutoTransition());
        setSharedElementReturnTransition(new AutoTransition());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_blescan_cases, container, false);
        // id follows each lookup so the exception names the view that failed. For example, if the
        // centricCirclesView lookup returns null, the message names R.id.centricCirclesView.
        int id = R.id.bleImage;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.bleImage);
        if(imageView != null)
        {
            id = R.id.cancelBut;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.cancelBut);
            if(textView != null)
            {
                id = R.id.centricCirclesView;
                CentricCirclesView centricCircleView = (CentricCirclesView)ViewBindings.findChildViewById(view, R.id.centricCirclesView);
                if(centricCircleView != null)
                {
                    id = R.id.textView32;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.textView32);
                    if(textView2 != null)
                    {
                        // textView32 and textView38 must exist, though the binding keeps only the
                        // root, cancelBut and the circles view.
                        id = R.id.textView38;
                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.textView38);
                        if(textView3 != null)
                        {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout)view;
                            binding = new CirclesBinding(constraintLayout2, textView, centricCircleView);
                            return constraintLayout2;
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName expands id into its full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle view_bundle)
    {
        super.onViewCreated(view, view_bundle);
        CirclesBinding circlesBinding = binding;
        circlesBinding.textView.setOnClickListener(new BleScanStopClickListener(this));
        // The animation starts as soon as the view exists, whatever the connection state.
        binding.centricCirclesView.startAnimation();
        getScanViewModel().deviceList.observe(getViewLifecycleOwner(), stateObserver);
        final class ConnectionStateLambda extends Lambda
                implements Function1
        {

            public ConnectionStateLambda()
            {
                // Arity 1 matches Function1; invoke receives the observed connection state.
                super(1);
            }

            /**
             * A null state would fail on ordinal() with a NullPointerException before reaching the
             * switch.
             */
            @Override
            public final Object invoke(Object state)
            {
                // Ordinals follow the declaration order of RxBleClient.State. Reordering the enum
                // changes which status starts a scan.
                RxBleClient.State status = (RxBleClient.State)state;
                // Only ordinal 4 starts a new scan; every other state leads to the not-available screen.
                switch (status.ordinal())
                {
                    case 0:
                    case 2:
                        BLEScanCasesFragment.this.navigateToBleNotAvailable();
                        break;
                    // Every delivered value with this ordinal calls startScan again, including the
                    // value replayed to a recreated view.
                    case 4:
                        BLEScanCasesFragment.this.getScanViewModel().startScan();
                        break;
                    default:
                        BLEScanCasesFragment.this.navigateToBleNotAvailable();
                        break;
                }
                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle, so leaving for the not-available screen and coming back
        // subscribes afresh, and the latest state is handled again.
        getScanViewModel().connectionState.observe(getViewLifecycleOwner(), new ScanLiveDataObserver(new ConnectionStateLambda(), 0));
        final class ErrorMessageLambda extends Lambda
                implements Function1
        {

            public ErrorMessageLambda()
            {
                super(1);
            }

            @Override
            public final Object invoke(Object message) {
                BLEScanCasesFragment fragment = BLEScanCasesFragment.this;
                // Only a non-null message opens the dialog, and it shows fixed resource strings
                // instead of the message text.
                if(message != null)
                {
                    ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                    String s = fragment.getResources().getString(R.string.ble_error);
                    String s1 = fragment.getResources().getString(R.string.there_was_error_communicating);
                    String s2 = fragment.getResources().getString(R.string.i_understand_lbl);
                    confirmDialog.setup(s, s1, s2, "");
                    // Uses BleScanPopLambda here, a different class from the BleScanNavLambda used
                    // by the list screen.
                    confirmDialog.onConfirm = new BleScanPopLambda(fragment);
                    confirmDialog.show(fragment.getParentFragmentManager(), "error");
                }
                return Unit.INSTANCE;
            }
        }
        // If errorMessage still holds a non-null value when the view is recreated, it is delivered
        // again and opens another dialog.
        getScanViewModel().errorMessage.observe(getViewLifecycleOwner(), new NewGameLiveDataObserver(new ErrorMessageLambda(), 0));
    }

    static {
        defaultIndex = 0;
    }


}
