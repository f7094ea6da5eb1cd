/*
 * Lists divisions and teams so the user can pick one. onCreateView inflates
 * fragment_team_selector, confirms five required child views and builds a SwipeListBinding;
 * onViewCreated wires the back button, pull-to-refresh and a TeamAdapter, registers two observers
 * on the activity-scoped SearchTeamViewModel, then asks it to load teams. The list observer
 * replaces the adapter's rows, marks the current team's row and redraws; the loading observer
 * mirrors the view model's loading flag into the refresh spinner. Tapping a team row launches
 * setTeamAndClose in the fragment's lifecycle scope.
 */
package com.sytevel.traceteams.modules.helpers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.SwipeListBinding;
import app.cyronex.ViewModelFactories;
import app.cyronex.ViewModelStores;
import app.weltevan.BackClickListener;
import app.weltevan.CaseItemClickListener;
import app.weltevan.TeamSelectorObserver;
import app.weltevan.TeamSelectorObserverAlt;
import app.weltevan.TeamSelectorRefreshListener;
import app.ui.BaseFragment;

import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodels.SearchTeamViewModel;

public final class TeamSelectorFragment extends BaseFragment {
    public static final int DEFAULT_ID = 0;

    /**
     * Set by onCreateView; onViewCreated and RefreshObserver both require it to be non-null.
     */
    public SwipeListBinding binding;

    /**
     * Both suppliers resolve through the host activity, so this SearchTeamViewModel is shared with
     * other fragments of that activity and keeps its state across this fragment's views.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), new TeamSelectorFragment.ViewModelStoreSupplier(this), new TeamSelectorFragment.DefaultFactorySupplier(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_team_selector, container, false);
        // root is moved to each id just before its lookup, so the thrown message names the first
        // missing view; textView3 and view are checked for presence but not kept in the binding.
        int root = R.id.closeBut;
        View imageView = ViewBindings.findChildViewById(view, R.id.closeBut);
        if (imageView != null) {
            root = R.id.swipeRefresher;
            View swipeRefresher = ViewBindings.findChildViewById(view, R.id.swipeRefresher);
            if (swipeRefresher != null) {
                root = R.id.teamList;
                View teamList = ViewBindings.findChildViewById(view, R.id.teamList);
                if (teamList != null) {
                    root = R.id.textView3;
                    View textView = ViewBindings.findChildViewById(view, R.id.textView3);
                    if (textView != null) {
                        root = R.id.view;
                        View view2 = ViewBindings.findChildViewById(view, R.id.view);
                        if (view2 != null) {
                            // The casts require the layout's root to be a FrameLayout and the
                            // found views to be an ImageView, SwipeRefreshLayout and RecyclerView,
                            // else a ClassCastException is thrown here.
                            this.binding = new SwipeListBinding((FrameLayout) view, (ImageView) imageView, (SwipeRefreshLayout) swipeRefresher, (RecyclerView) teamList);
                            return view;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(root);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Created in onViewCreated; each observer step reads it and throws
     * UninitializedPropertyAccessException if a list arrives before it exists.
     */
    public TeamAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle saved) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, saved);

        SwipeListBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.imageView.setOnClickListener(new BackClickListener(this));

        SwipeListBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.swipeRefreshLayout.setOnRefreshListener(new TeamSelectorRefreshListener(this));

        Context ctx = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "this.requireContext()");
        adapter = new TeamAdapter(ctx);
        // The callback is set before the adapter reaches the RecyclerView, so no row can be tapped
        // while onTeamSelected is still null.
        adapter.onTeamSelected = new TeamSelectorFragment.TeamClickHandler();

        SwipeListBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.recyclerView.setAdapter(adapter);

        SwipeListBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        LiveData teamsList = this.getViewModel().listItems;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        TeamSelectorFragment.TeamsListObserver handler = new TeamSelectorFragment.TeamsListObserver();
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and a
        // recreated view registers fresh ones; LiveData delivers its current value on activation,
        // so an earlier list shows at once.
        teamsList.observe(viewLifecycleOwner, new TeamSelectorObserver(handler));

        LiveData refreshing = this.getViewModel().loading;
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();

        TeamSelectorFragment.RefreshObserver handler2 = new TeamSelectorFragment.RefreshObserver();
        refreshing.observe(viewLifecycleOwner2, new TeamSelectorObserverAlt(handler2));

        // Loading starts only after both observers are registered, so the loading flag and the
        // resulting list reach this view.
        this.getViewModel().loadTeams();
    }

    /**
     * The first call creates or fetches the view model through the suppliers below.
     */
    public final SearchTeamViewModel getViewModel() {
        return (SearchTeamViewModel) this.viewModel.getValue();
    }

    /**
     * A flat list where an item with a team is a selectable team row and an item without one is a
     * division header. The view type is the layout resource id itself, so onCreateViewHolder
     * inflates viewType directly.
     */
    public static final class TeamAdapter extends RecyclerView.Adapter {
        public Function1<? super Team, Unit> onTeamSelected;
        public final LayoutInflater inflater;
        /**
         * Starts empty and is replaced wholesale by the list observer.
         */
        public List<SearchTeamViewModel.ListItem> teams;
        /**
         * -1 means no row is checked; only team rows have a check icon.
         */
        public int selectedPosition;

        public TeamAdapter(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
            this.inflater = inflater;
            this.teams = CollectionsKt.emptyList();
            this.selectedPosition = -1;
        }

        @Override
        public int getItemViewType(int position) {
            // For example, items [division A, team X] give types item_division_entry then
            // item_team_entry.
            return this.teams.get(position).team == null ? R.layout.item_division_entry : R.layout.item_team_entry;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = this.inflater.inflate(viewType, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new TeamAdapter.TeamViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TeamAdapter.TeamViewHolder holder = (TeamAdapter.TeamViewHolder) viewHolder;
            // The title is cleared first, so a position at or past the end of teams leaves a blank
            // row rather than a recycled row's old text.
            holder.titleView.setText((CharSequence) "");
            if (this.teams.size() <= position) {
            } else {
                SearchTeamViewModel.ListItem item = this.teams.get(position);
                Intrinsics.checkNotNullParameter(item, "item");
                holder.boundPosition = position;
                TextView titleView = holder.titleView;
                Team team = item.team;
                // A row without a team takes its title from item.division, so such a row must
                // carry a division.
                titleView.setText((CharSequence) (team != null ? team.getTitle() : item.division.getTitle()));
                if (holder.checkIcon != null) {
                    // INVISIBLE rather than GONE keeps the row layout the same whether or not it
                    // is checked.
                    holder.checkIcon.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.INVISIBLE);
                }

                // A new listener is attached on each bind with the adapter and holder;
                // boundPosition was updated just above so it reflects the position now shown.
                holder.rootView.setOnClickListener(new CaseItemClickListener(this, holder));
            }
        }

        @Override
        public int getItemCount() {
            return this.teams.size();
        }

        public final class TeamViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;
            public final TextView titleView;
            public final ImageView checkIcon;
            public int boundPosition;

            public TeamViewHolder(View mainView, int viewType) {
                super(mainView);
                this.rootView = mainView;
                // Division rows read titleLbl and team rows read teamNameLbl; the viewType passed
                // in must match the inflated layout.
                View view = mainView.findViewById(viewType == R.layout.item_division_entry ? R.id.titleLbl : R.id.teamNameLbl);
                Intrinsics.checkNotNullExpressionValue(view, "mainView.findViewById(if…bl else R.id.teamNameLbl)");
                this.titleView = (TextView) view;
                this.checkIcon = viewType == R.layout.item_division_entry ? null : (ImageView) mainView.findViewById(R.id.itemChecked);
                // -1 until the holder is first bound.
                this.boundPosition = -1;
            }
        }
    }

    private static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            return ViewModelStores.getActivityStore(this.fragment, "requireActivity().viewModelStore");
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class DefaultFactorySupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        }

        public DefaultFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Receives each new list from listItems through TeamSelectorObserver.
     */
    private final class TeamsListObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            this.onTeamsChanged((List<SearchTeamViewModel.ListItem>) value);
            return Unit.INSTANCE;
        }

        public final void onTeamsChanged(List<SearchTeamViewModel.ListItem> it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            TeamSelectorFragment.TeamAdapter currentAdapter = TeamSelectorFragment.this.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                currentAdapter.teams = it;
                currentAdapter = TeamSelectorFragment.this.adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    long teamId = TeamSelectorFragment.this.getViewModel().getCurrentTeam().getTeamId();
                    int index = 0;

                    // Linear scan for the first team row whose id matches the current team;
                    // division rows are skipped. For example, rows [division, team 5, team 7] with
                    // current id 7 set selectedPosition to 2. With no match, selectedPosition
                    // keeps its previous value.
                    for (int size = currentAdapter.teams.size(); index < size; ++index) {
                        Team team = currentAdapter.teams.get(index).team;
                        if (team != null && team.getTeamId() == teamId) {
                            currentAdapter.selectedPosition = index;
                            break;
                        }
                    }

                    RecyclerView.Adapter adapterToRefresh = TeamSelectorFragment.this.adapter;
                    if (adapterToRefresh == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else {
                        // The whole list and the selection may both have changed, so every row is
                        // redrawn.
                        adapterToRefresh.notifyDataSetChanged();
                    }
                }
            }
        }

        public TeamsListObserver() {
            super(1);
        }
    }

    /**
     * Receives loading updates through TeamSelectorObserverAlt.
     */
    private final class RefreshObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            this.onRefreshingChanged((Boolean) value);
            return Unit.INSTANCE;
        }

        public final void onRefreshingChanged(Boolean refreshing) {
            // The LiveData value must be non-null; a null Boolean fails here.
            Intrinsics.checkNotNullExpressionValue(refreshing, "it");
            boolean isRefreshing = refreshing;
            SwipeListBinding currentBinding = TeamSelectorFragment.this.binding;
            Intrinsics.checkNotNull(currentBinding);
            // The spinner is set only when it differs, so a pull that already shows the spinner
            // gets no repeated setRefreshing(true).
            if (isRefreshing != currentBinding.swipeRefreshLayout.isRefreshing()) {
                currentBinding = TeamSelectorFragment.this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        }

        public RefreshObserver() {
            super(1);
        }
    }

    /**
     * Installed as the adapter's onTeamSelected callback.
     */
    private final class TeamClickHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            this.onTeamClicked((Team) value);
            return Unit.INSTANCE;
        }

        public final void onTeamClicked(Team it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // launchWhenStarted runs the block only while the fragment is at least STARTED, so
            // setTeamAndClose receives the fragment and the tapped team when the fragment is
            // visible; it uses the fragment's lifecycle, not the view's.
            LifecycleOwnerKt.getLifecycleScope(TeamSelectorFragment.this)
                    .launchWhenStarted((scope, continuation) -> SetTeamAndCloseContinuationKt.setTeamAndClose(TeamSelectorFragment.this, it, continuation));
        }

        public TeamClickHandler() {
            super(1);
        }
    }
}
