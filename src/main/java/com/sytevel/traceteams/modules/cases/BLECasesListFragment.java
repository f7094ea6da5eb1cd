/*
 * Holds six BleCaseComponent views and drives them from a WifiScanViewModel. onCreateView inflates
 * the layout and throws if any required child is missing. onViewCreated then reads the views from
 * binding, so it depends on onCreateView having set it. The six components start transparent and
 * are gathered into componentList; each deviceList value launches revealCases with this fragment
 * and the list, and a non-null errorMessage opens a confirmation dialog. Both observers are tied
 * to the view lifecycle, so they end with the view and are registered again for the next one.
 */
package com.sytevel.traceteams.modules.cases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.ui.BleCaseComponent;

import app.binding.FragmentBleCasesListBinding;

import app.ui.ConfirmDialogFragment;

import app.cyronex.BleScanNavLambda;
import app.cyronex.CaseListClickListener;
import app.cyronex.CaseLiveDataObserver;
import app.cyronex.NewGameLiveDataObserver;
import app.cyronex.TimePickerClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ble.WifiScanViewModel;

public final class BLECasesListFragment extends Fragment
{
    public static final int defaultIndex;
    /**
     * Null until onCreateView succeeds; onViewCreated reads its fields with no null check.
     */
    public FragmentBleCasesListBinding binding;
    /**
     * Resolved on the first getCasesViewModel call, from the store given by ViewModelStoreGetter
     * and the factory given by ViewModelFactoryGetter. ViewModelLazy then returns that same
     * instance on later calls.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiScanViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
    /**
     * Starts empty. onViewCreated replaces it with a new list of the six components, in layout
     * order, each time a view is created.
     */
    public ArrayList<BleCaseComponent> componentList = new ArrayList<>();

    public final WifiScanViewModel getCasesViewModel()
    {
        return (WifiScanViewModel)viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_blecases_list, container, false);
        // id always names the view being looked up, so a null result leaves the exception below
        // naming that exact resource. For example, a missing bleCaseComponent4 leaves id at
        // R.id.bleCaseComponent4.
        int id = R.id.bleCaseComponent;
        BleCaseComponent bleCaseComponent = (BleCaseComponent)ViewBindings.findChildViewById(view, R.id.bleCaseComponent);
        if(bleCaseComponent != null)
        {
            id = R.id.bleCaseComponent2;
            BleCaseComponent bleCaseComponent2 = (BleCaseComponent)ViewBindings.findChildViewById(view, R.id.bleCaseComponent2);
            if(bleCaseComponent2 != null)
            {
                id = R.id.bleCaseComponent3;
                BleCaseComponent bleCaseComponent3 = (BleCaseComponent)ViewBindings.findChildViewById(view, R.id.bleCaseComponent3);
                if(bleCaseComponent3 != null)
                {
                    id = R.id.bleCaseComponent4;
                    BleCaseComponent bleCaseComponent4 = (BleCaseComponent)ViewBindings.findChildViewById(view, R.id.bleCaseComponent4);
                    if(bleCaseComponent4 != null)
                    {
                        id = R.id.bleCaseComponent5;
                        BleCaseComponent bleCaseComponent5 = (BleCaseComponent)ViewBindings.findChildViewById(view, R.id.bleCaseComponent5);
                        if(bleCaseComponent5 != null)
                        {
                            id = R.id.bleCaseComponent6;
                            BleCaseComponent bleCaseComponent6 = (BleCaseComponent)ViewBindings.findChildViewById(view, R.id.bleCaseComponent6);
                            if(bleCaseComponent6 != null)
                            {
                                // The root is cast unchecked, so a layout whose root is not a
                                // ConstraintLayout fails here with ClassCastException.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout)view;
                                id = R.id.bleImage;
                                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.bleImage);
                                if(imageView != null)
                                {
                                    id = R.id.cancelBut;
                                    TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.cancelBut);
                                    if(textView != null)
                                    {
                                        id = R.id.scanAgainBut;
                                        Button button = (Button)ViewBindings.findChildViewById(view, R.id.scanAgainBut);
                                        if(button != null)
                                        {
                                            // textView32 must be present for inflation to pass,
                                            // although the binding does not receive it.
                                            id = R.id.textView32;
                                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.textView32);
                                            if(textView2 != null)
                                            {
                                                // Constructor order: root, components one to six,
                                                // bleImage, cancelBut, scanAgainBut.
                                                binding = new FragmentBleCasesListBinding(constraintLayout2, bleCaseComponent, bleCaseComponent2, bleCaseComponent3, bleCaseComponent4, bleCaseComponent5, bleCaseComponent6, imageView, textView, button);
                                                return constraintLayout2;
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
        // Reached only when a lookup returned null; getResourceName turns id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Slots are filled in layout order, so componentList index 0 is bleCaseComponent and index
        // 5 is bleCaseComponent6.
        BleCaseComponent[] array = new BleCaseComponent[6];
        FragmentBleCasesListBinding fragmentBleCasesListBinding = binding;
        BleCaseComponent bleCaseComponent = fragmentBleCasesListBinding.bleCaseComponent;
        array[0] = bleCaseComponent;
        FragmentBleCasesListBinding fragmentBleCasesListBinding2 = binding;
        BleCaseComponent bleCaseComponent2 = fragmentBleCasesListBinding2.bleCaseComponent2;
        array[1] = bleCaseComponent2;
        FragmentBleCasesListBinding fragmentBleCasesListBinding3 = binding;
        BleCaseComponent bleCaseComponent3 = fragmentBleCasesListBinding3.bleCaseComponent3;
        array[2] = bleCaseComponent3;
        FragmentBleCasesListBinding fragmentBleCasesListBinding4 = binding;
        BleCaseComponent bleCaseComponent4 = fragmentBleCasesListBinding4.bleCaseComponent4;
        array[3] = bleCaseComponent4;
        FragmentBleCasesListBinding fragmentBleCasesListBinding5 = binding;
        BleCaseComponent bleCaseComponent5 = fragmentBleCasesListBinding5.bleCaseComponent5;
        array[4] = bleCaseComponent5;
        FragmentBleCasesListBinding fragmentBleCasesListBinding6 = binding;
        BleCaseComponent bleCaseComponent6 = fragmentBleCasesListBinding6.bleCaseComponent6;
        array[5] = bleCaseComponent6;
        // Kotlin's mutableListOf over elements returns a java.util.ArrayList on the JVM, which is
        // what this cast needs.
        componentList = (ArrayList) CollectionsKt.mutableListOf(array);
        Iterator iterator = componentList.iterator();
        while (iterator.hasNext())
        {
            BleCaseComponent it = (BleCaseComponent) iterator.next();
            // Alpha 0 keeps each component in the layout but invisible until its alpha is raised
            // again.
            it.setAlpha(0.0F);
        }
        final class DeviceListLambda extends Lambda
                implements Function1
        {

            public DeviceListLambda()
            {
                // Arity 1 matches Function1, whose invoke receives the observed value.
                super(1);
            }

            @Override
            public final Object invoke(Object obj)
            {
                // The value is cast unchecked and passed on even if null. launchWhenResumed
                // suspends the coroutine while the fragment is below RESUMED, so a list that
                // arrives while paused is handled only after resuming.
                List list = (List)obj;
                // Each deviceList value hands a new revealCases coroutine with that list to the
                // fragment's lifecycle scope, not the view's.
                LifecycleOwnerKt.getLifecycleScope(BLECasesListFragment.this).launchWhenResumed((scope, continuation) -> CasesRevealCoroutineKt.revealCases(BLECasesListFragment.this, list, continuation));
                return Unit.INSTANCE;
            }

        }
        // Because the subscription is bound to getViewLifecycleOwner, LiveData also gives the
        // latest list to the observer once the new view starts, so a recreated view replays the
        // last devices.
        getCasesViewModel().deviceList.observe(getViewLifecycleOwner(), new CaseLiveDataObserver(new DeviceListLambda()));
        FragmentBleCasesListBinding fragmentBleCasesListBinding7 = binding;
        fragmentBleCasesListBinding7.scanAgainBut.setOnClickListener(new CaseListClickListener(this, 0));
        FragmentBleCasesListBinding fragmentBleCasesListBinding8 = binding;
        fragmentBleCasesListBinding8.cancelBut.setOnClickListener(new TimePickerClickListener(this, 0));
        final class ErrorMessageLambda extends Lambda
                implements Function1
        {

            public ErrorMessageLambda()
            {
                super(1);
            }

            @Override
            public final Object invoke(Object obj)
            {
                // The message text itself is never displayed; a null value shows nothing, and any
                // non-null value shows the same fixed title, body and button.
                String message = (String)obj;
                BLECasesListFragment fragment = BLECasesListFragment.this;
                if(message != null)
                {
                    ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                    String s = fragment.getResources().getString(R.string.ble_error);
                    String text = fragment.getResources().getString(R.string.there_was_error_communicating);
                    String btnLabel = fragment.getResources().getString(R.string.i_understand_lbl);
                    confirmDialog.setup(s, text, btnLabel, "");
                    // onConfirm is set after setup and before show, so it is already in place when
                    // the dialog can be confirmed.
                    confirmDialog.onConfirm = new BleScanNavLambda(fragment);
                    // Added through the parent fragment manager under the tag error, with no check
                    // for an earlier dialog under that tag.
                    confirmDialog.show(fragment.getParentFragmentManager(), "error");
                }
                return Unit.INSTANCE;
            }

        }
        // LiveData hands its latest value to this new observer. If errorMessage still holds a
        // non-null value when the view is recreated, the dialog opens again.
        getCasesViewModel().errorMessage.observe(getViewLifecycleOwner(), new NewGameLiveDataObserver(new ErrorMessageLambda(), 0));
    }

    static
    {
        defaultIndex = 0;
    }
}
