/*
 * Shows equipment cases in a swipe-to-refresh list backed by CaseViewModel. onCreateView inflates
 * the layout, checks that both required child views exist and stores them in binding.
 * onViewCreated then sets the adapter's three callbacks, attaches the adapter with a layout
 * manager, and observes the view model's cases and loading values. Each cases update rebuilds the
 * list with a blank placeholder entry first and the received items after it. A tap on an entry
 * opens help, opens new-camera setup, plays a video preview or starts device removal.
 */
package com.sytevel.traceteams.modules.cases;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.trace.AnalyticsTracker;
import binding.CaseListBinding;
import app.cyronex.CaseEntryAdapter;
import app.cyronex.CaseListRefreshListener;
import app.cyronex.CaseLiveDataObserver;
import app.ble.CaseHelpData;
import app.ble.CaseListItem;
import app.ble.CaseViewModel;
import app.weltevan.VideoPlayerDialog;
import app.ui.BaseFragment;

import com.google.android.exoplayer2.MediaItem;

import com.sytevel.trace.lib.Camera2lInfo;
import com.sytevel.trace.lib.CameraInfoSet;
import com.sytevel.trace.lib.PiCase;
import com.sytevel.trace.lib.TracerInfo;
import com.sytevel.trace.lib.TracerSessionSet;
import com.sytevel.trace.lib.VsessionSet;
import com.sytevel.traceteams.R;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public final class CaseListFragment extends BaseFragment {
    /**
     * Nothing is built when the fragment is constructed. The CaseViewModel is created from the
     * store and factory that the two getter objects supply the first time getValue runs, and that
     * same instance is returned on later calls.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CaseViewModel.class), new CaseListViewModelStoreGetter(this),
            new CaseListViewModelFactoryGetter(this));
    public CaseEntryAdapter adapter;
    public CaseListBinding binding;
    public static final int defaultId = 0;

    /**
     * Sets the screenOpened flag and then reports one "Equipment List" open event to analytics on
     * each call.
     */
    @Override
    public final void onScreenOpened() {
        this.screenOpened = true;
        AnalyticsTracker.instance.sendEvent("Equipment List", "Screen Opened", null, null);
    }

    public final CaseViewModel getViewModel() {
        return (CaseViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The two required views are looked up in turn, and i is set to the id being checked before
     * each lookup. If a lookup returns null, the exception names exactly that view: a layout
     * without refreshLayout reports refreshLayout, not casesListView. The root is cast to
     * ConstraintLayout, so the layout's top element is expected to be one.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_case_list, viewGroup, false);
        int i = R.id.casesListView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.casesListView);
        if (recyclerView != null) {
            i = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (refreshLayout != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new CaseListBinding(root, recyclerView, refreshLayout);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Relies on binding having been set by onCreateView. Both observers are tied to
     * getViewLifecycleOwner, so they stop when the view is destroyed and are registered again on
     * the next onViewCreated instead of piling up.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getContext();
        // A new adapter is made each time the view is created. Its rows are filled only by the
        // cases observer below; if cases already holds a value, that value is delivered again once
        // the view becomes active.
        CaseEntryAdapter caseEntryAdapter = new CaseEntryAdapter(context);
        this.adapter = caseEntryAdapter;
        // Help data wins. When it is non-null it is stored on the view model and the help screen
        // opens, whatever entry was tapped. Otherwise only the placeholder with case id 0 reacts;
        // a tap on a real case with no help data does nothing here. For example, tapping the
        // placeholder with teamId 0 shows the toast, while with teamId 42 it opens the setup
        // wizard.
        caseEntryAdapter.onActionCallback = (netcase, helpData) -> {
            CaseListItem caseListItem = (CaseListItem) netcase;
            CaseHelpData caseHelpData = (CaseHelpData) helpData;
            if (caseHelpData != null) {
                // Stored before navigating, so it is already in place when the destination opens.
                getViewModel().helpData = caseHelpData;
                NavHostFragment.findNavController(this).navigate(R.id.action_global_caseHelpInfoFragment2, null);
            } else if (caseListItem.picase.getCaseId() == 0L) {
                // The entry without a case id starts the setup of a new camera
                if (getViewModel().teamId == 0L) {
                    // A teamId of 0 means no team is chosen, so a short toast is shown and
                    // the setup wizard stays closed.
                    Toast.makeText(requireContext(), R.string.select_your_team_from_list, Toast.LENGTH_SHORT).show();
                } else {
                    AnalyticsTracker.instance.sendEvent("Equipment List", "New Camera Setup Opened", null, null);
                    NavHostFragment.findNavController(this)
                            .navigate(R.id.action_global_equipmentSetupWizardFragment, null);
                }
            }
            return Unit.INSTANCE;
        };
        // Wraps the URL string in an ExoPlayer MediaItem and shows it in a new dialog tagged
        // "video_preview". Each tap creates a fresh dialog.
        caseEntryAdapter.onVideoPreviewCallback = url -> {
            VideoPlayerDialog videoPlayerDialog = new VideoPlayerDialog();
            videoPlayerDialog.mediaItem = MediaItem.fromUri((String) url);
            videoPlayerDialog.show(getParentFragmentManager(), "video_preview");
            return Unit.INSTANCE;
        };
        // A null entry sets deviceToDelete to null rather than leaving the previous device in
        // place. The value is written before navigating, so it is set when the confirmation screen
        // opens.
        caseEntryAdapter.onRemoveCallback = entry -> {
            CaseListItem caseListItem = (CaseListItem) entry;
            getViewModel().deviceToDelete.setValue(caseListItem != null ? caseListItem.picase : null);
            NavHostFragment.findNavController(this).navigate(R.id.action_global_deviceDeleteConfirmFragment, null);
            return Unit.INSTANCE;
        };
        CaseListBinding caseListBinding = this.binding;
        RecyclerView recyclerView = caseListBinding.casesListView;
        recyclerView.setAdapter(this.adapter);
        CaseListBinding caseListBinding2 = this.binding;
        RecyclerView recyclerView2 = caseListBinding2.casesListView;
        getContext();
        // LinearLayoutManager with its default vertical orientation.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each update empties the adapter list, adds the placeholder and then appends every
        // received item in order. Position 0 is therefore always the add-equipment entry: three
        // cases give four rows, and an empty list leaves only the placeholder.
        // notifyDataSetChanged then redraws all rows at once.
        getViewModel().cases.observe(getViewLifecycleOwner(), new CaseLiveDataObserver(obj -> {
            ArrayList arrayList = (ArrayList) obj;
            this.adapter.items.clear();
            ArrayList<CaseListItem> items = this.adapter.items;
            ArrayList<TracerInfo> tracers = new ArrayList<>();
            ArrayList<CameraInfoSet> cameras = new ArrayList<>();
            ArrayList<VsessionSet> vsessions = new ArrayList<>();
            ArrayList<TracerSessionSet> tracerSessions = new ArrayList<>();
            Camera2lInfo camera2lInfo = new Camera2lInfo(0L, 0L, 0L, "");
            // Empty first entry that lets the user add new equipment
            PiCase piCase = new PiCase(0L, "", 0L, 0L, false, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, tracers, "",
                    cameras, vsessions, tracerSessions, camera2lInfo, 0L);
            items.add(new CaseListItem(piCase));
            this.adapter.items.addAll(arrayList);
            this.adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }));
        // Mirrors the loading flag onto the refresh spinner, so it spins whenever the view model
        // reports loading, whether or not the user pulled to refresh. The value is unboxed, so it
        // is expected to be non-null.
        getViewModel().loading.observe(getViewLifecycleOwner(), new CaseLiveDataObserver(obj -> {
            Boolean bool = (Boolean) obj;
            boolean booleanValue = bool;
            CaseListBinding caseListBinding3 = this.binding;
            caseListBinding3.refreshLayout.setRefreshing(booleanValue);
            return Unit.INSTANCE;
        }));
        CaseListBinding caseListBinding4 = this.binding;
        // Pull-to-refresh is handled by CaseListRefreshListener, which is given this fragment.
        caseListBinding4.refreshLayout.setOnRefreshListener(new CaseListRefreshListener(this));
    }
}
