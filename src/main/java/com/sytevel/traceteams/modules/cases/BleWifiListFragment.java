/*
 * Lists the Wi-Fi networks reported for a BLE device, driven by three LiveData streams of
 * WifiScanViewModel that are observed for the lifetime of the fragment's view. A new connected
 * device is shown in the case component, the list is emptied, animating is reset and connect is
 * called. Each Wi-Fi list that arrives while loading is TRUE replaces the adapter's items, with an
 * "add" row appended; the first such list after a reset also slides the component up and fades the
 * circles out. A non-null error message opens a confirmation dialog.
 */
package com.sytevel.traceteams.modules.cases;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.viewbinding.ViewBindings;

import app.ble.BleDeviceHolder;
import app.ble.WifiInfo;
import app.ble.WifiScanViewModel;
import bindings.FragmentBleWifiListBinding;
import app.cyronex.BleLiveDataObserver;
import app.cyronex.BleWifiLayoutRunnable;
import app.cyronex.BleWifiObserver;
import app.cyronex.BleWifiShowScanLambda;
import app.cyronex.CaseLiveDataObserver;
import cyronex.CancelClickListener;
import app.cyronex.WifiSetupClickListener;
import app.ui.ConfirmDialogFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.ui.BleCaseComponent;
import com.sytevel.traceteams.shared.ui.CentricCirclesView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BleWifiListFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    public FragmentBleWifiListBinding binding;
    /**
     * Set true when the first list after a device change starts the slide-up animation, and reset
     * to false by the device handler, so the animation plays at most once per connected device.
     */
    public boolean animating;
    public WifiListAdapter adapter;
    /**
     * The WifiScanViewModel is only obtained when getValue is first called through getViewModel,
     * using the store and factory returned by the two getter objects.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(WifiScanViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(new AutoTransition());
        setSharedElementReturnTransition(new AutoTransition());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the returned view is attached by
        // the fragment manager.
        View view = inflater.inflate(R.layout.fragment_ble_wifi_list, parent, false);
        // id always holds the view currently being looked up, so a failed lookup reports that
        // view; for example, a missing cancel button makes the exception name R.id.cancelBut.
        int id = R.id.bleCaseComponent;
        BleCaseComponent bleCaseComponent = (BleCaseComponent) ViewBindings.findChildViewById(view, R.id.bleCaseComponent);
        if (bleCaseComponent != null) {
            id = R.id.cancelBut;
            TextView cancelBut = (TextView) ViewBindings.findChildViewById(view, R.id.cancelBut);
            if (cancelBut != null) {
                id = R.id.centricCirclesView;
                CentricCirclesView centricCirclesView = (CentricCirclesView) ViewBindings.findChildViewById(view,
                        R.id.centricCirclesView);
                if (centricCirclesView != null) {
                    id = R.id.textView32;
                    // textView32 and textView38 must exist in the layout but are not kept in the
                    // binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView32) != null) {
                        id = R.id.textView38;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView38) != null) {
                            // The root is cast to ConstraintLayout and passed twice to the
                            // binding, once as root and once as a second layout field.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            RecyclerView wifiListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.wifiListView);
                            if (wifiListView != null) {
                                binding = new FragmentBleWifiListBinding(layout, bleCaseComponent, cancelBut,
                                        centricCirclesView, layout, wifiListView);
                                return layout;
                            }
                            // Unlike the earlier lookups, wifiListView's id is assigned only after
                            // its lookup has failed, so the message still names the right view.
                            id = R.id.wifiListView;
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its resource name for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cancelBut.setOnClickListener(new CancelClickListener(this, 0));

        Context context = getContext();
        // The adapter starts with an empty list until the first Wi-Fi list is observed.
        adapter = new WifiListAdapter(context);
        binding.wifiListView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.wifiListView.setAdapter(adapter);
        // The list starts fully transparent and is made transparent again whenever the slide-up
        // animation begins.
        binding.wifiListView.setAlpha(0.0F);

        // All three observers use the view's lifecycle owner, so they stop receiving values once
        // the view is destroyed while the fragment itself may remain.
        LiveData connectedDevice = getViewModel().connectedDevice;
        LifecycleOwner deviceOwner = getViewLifecycleOwner();
        final class DeviceHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                BleDeviceHolder holder = (BleDeviceHolder) value;
                // Null device values are ignored, leaving the current display and list untouched.
                if (holder != null) {
                    BleWifiListFragment fragment = BleWifiListFragment.this;
                    fragment.binding.bleCaseComponent.setData(holder);
                    // Resetting the flag and clearing the old networks before connect means stale
                    // entries from the previous device disappear and the next loading list replays
                    // the animation.
                    fragment.animating = false;

                    fragment.adapter.items.clear();
                    fragment.adapter.notifyDataSetChanged();

                    fragment.getViewModel().connect(holder);
                }
                return Unit.INSTANCE;
            }

            public DeviceHandler() {
                // The 1 passed to Lambda is the function's arity, matching Function1's single
                // argument.
                super(1);
            }
        }
        connectedDevice.observe(deviceOwner, new CaseLiveDataObserver(new DeviceHandler()));

        LiveData wifiList = getViewModel().wifiList;
        LifecycleOwner wifiListOwner = getViewLifecycleOwner();
        final class WifiListHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                List list = (List) value;
                BleWifiListFragment fragment = BleWifiListFragment.this;

                // A list is dropped entirely unless loading is exactly TRUE; false and null
                // both skip it.
                if (Boolean.TRUE.equals(fragment.getViewModel().loading.getValue())) {
                    // Only the first list after a reset starts animations; later lists while
                    // animating is true just refresh the rows.
                    if (!fragment.animating) {
                        fragment.animating = true;

                        int top = fragment.binding.bleCaseComponent.getTop();
                        // Moves the component up by its top offset divided by 1.8; for example, a
                        // top of 360 px gives a translation of -200 px.
                        fragment.binding.bleCaseComponent.animate().translationY(-top / 1.8F)
                                .withEndAction(new BleWifiLayoutRunnable(fragment));
                        fragment.binding.centricCirclesView.animate().alpha(0.0F);
                        fragment.binding.wifiListView.setAlpha(0.0F);
                    }

                    // The incoming list is copied into a new ArrayList so the appended row does
                    // not alter the LiveData's value; addAll throws NullPointerException if the
                    // list itself is null.
                    ArrayList<WifiInfo> newList = new ArrayList<>();
                    newList.addAll(list);

                    // Extra row labelled "add" at the end of the list
                    String addLabel = fragment.getResources().getString(R.string.add);
                    newList.add(new WifiInfo(addLabel, false, 4));

                    // The whole list reference is swapped and a full refresh is requested, so no
                    // per-item change notifications are needed.
                    fragment.adapter.items = newList;
                    fragment.adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            public WifiListHandler() {
                super(1);
            }
        }
        wifiList.observe(wifiListOwner, new BleLiveDataObserver(new WifiListHandler()));

        LiveData errorMessage = getViewModel().errorMessage;
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String message = (String) value;
                BleWifiListFragment fragment = BleWifiListFragment.this;
                // Null messages are ignored, so clearing the error value does not open a dialog.
                if (message != null) {
                    ConfirmDialogFragment confirmationDialog = new ConfirmDialogFragment();
                    confirmationDialog.setup(
                            fragment.getResources().getString(R.string.ble_error),
                            fragment.getResources().getString(R.string.there_was_error_communicating),
                            fragment.getResources().getString(R.string.i_understand_lbl),
                            "");

                    // BleWifiShowScanLambda runs when the user confirms the dialog.
                    confirmationDialog.onConfirm = new BleWifiShowScanLambda(fragment);
                    // The dialog is shown through the parent fragment manager under the tag
                    // "error".
                    confirmationDialog.show(fragment.getParentFragmentManager(), "error");
                }
                return Unit.INSTANCE;
            }

            public ErrorHandler() {
                super(1);
            }
        }
        errorMessage.observe(errorOwner, new BleWifiObserver(new ErrorHandler(), 0));

        // The circles animate while waiting for the first list, which fades them out.
        binding.centricCirclesView.startAnimation();
    }

    /**
     * Each call returns the same instance once the lazy value has been created.
     */
    public final WifiScanViewModel getViewModel() {
        return (WifiScanViewModel) viewModelLazy.getValue();
    }

    /**
     * Displays adapter items as rows of a single layout, binding each row's name and a click
     * listener that carries its WifiInfo.
     */
    public final class WifiListAdapter extends RecyclerView.Adapter {
        public ArrayList<WifiInfo> items;
        public final LayoutInflater inflater;

        public WifiListAdapter(Context context) {
            items = new ArrayList<>();
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WifiItemViewHolder viewHolder = (WifiItemViewHolder) holder;
            // Positions beyond the current list size are left unbound rather than throwing.
            if (items.size() > position) {
                WifiInfo item = items.get(position);

                ((TextView) viewHolder.itemView.findViewById(R.id.itemNameLbl)).setText(item.name);

                // A new listener is made on every bind, so a recycled row always refers to the
                // item now at its position.
                viewHolder.itemView.setOnClickListener(new WifiSetupClickListener(BleWifiListFragment.this, item));
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is itself a layout resource id, supplied by getItemViewType, so it is
            // passed directly to inflate.
            View view = inflater.inflate(viewType, parent, false);
            return new WifiItemViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // Every position, including the appended "add" row, uses the same item layout.
            return R.layout.item_wifi_list;
        }

        public final class WifiItemViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the same view as RecyclerView.ViewHolder's own itemView field, which this
             * field hides.
             */
            public final View itemView;

            public WifiItemViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
            }
        }
    }
}
