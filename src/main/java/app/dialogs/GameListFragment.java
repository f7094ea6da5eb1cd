/*
 * Shows the games in a swipe-to-refresh RecyclerView and turns taps on its rows into navigation,
 * dialogs or a browser link. The fragment reads three view models through lazies backed by the
 * ViewModelStores and ViewModelFactories helpers. It requests a magic link on create and refreshes
 * the games on resume and on pull. It observes the games, refreshing and retry values to update
 * the adapter and the spinner. The adapter draws position 0 as a new-game button and later
 * positions as game entries, and every tap reaches onGameItemAction through the adapter's
 * itemCallback. Creating a game passes through a team check, a duplicate check and a recording
 * type choice before navigating.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.GameListBinding;
import app.cyronex.ViewModelFactories;
import app.cyronex.ViewModelStores;
import app.gameedit.EditState;
import app.weltevan.DupGameDialogFragment;
import app.weltevan.MagicLinkViewModel;
import app.trace.AnalyticsTracker;
import app.trace.AppUtils;
import app.ui.BaseFragment;
import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.GameEntryComponent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class GameListFragment extends BaseFragment {
    public static final int ZERO = 0;
    /**
     * Set in onCreateView; every later use goes through Intrinsics.checkNotNull, which throws if
     * the view was never created.
     */
    public GameListBinding binding;
    /**
     * Created in onViewCreated before the games observer is registered, because onGamesChanged
     * writes into it.
     */
    public GameListAdapter adapter;
    /**
     * Each lazy builds its view model on the first getValue from the store and factory returned by
     * ViewModelStores.getActivityStore and ViewModelFactories.getActivityFactory. Later calls
     * return the cached instance.
     */
    public final ViewModelLazy gamesViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(GameEditViewModel.class),
            () -> ViewModelStores.getActivityStore(this, "requireActivity().viewModelStore"),
            () -> ViewModelFactories.getActivityFactory(this, "requireActivity().defaultViewModelProviderFactory"));
    public final ViewModelLazy userViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MagicLinkViewModel.class),
            () -> ViewModelStores.getActivityStore(this, "requireActivity().viewModelStore"),
            () -> ViewModelFactories.getActivityFactory(this, "requireActivity().defaultViewModelProviderFactory"));
    public final ViewModelLazy settingsViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class),
            () -> ViewModelStores.getActivityStore(this, "requireActivity().viewModelStore"),
            () -> ViewModelFactories.getActivityFactory(this, "requireActivity().defaultViewModelProviderFactory"));

    public final GameEditViewModel getGamesViewModel() {
        return (GameEditViewModel) this.gamesViewModel$delegate.getValue();
    }

    public final MagicLinkViewModel getUserViewModel() {
        return (MagicLinkViewModel) this.userViewModel$delegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the link on create means magicLinkLiveData may already hold a token when a
        // game link is opened. onGameItemAction still builds a link without credentials if the
        // value is null or has no token.
        getUserViewModel().requestMagicLink();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child view is looked up by id. missingId always names the lookup in
        // progress, so the exception reports the first view that was not found.
        View inflate = inflater.inflate(com.sytevel.traceteams.R.layout.fragment_game_list, container, false);
        int missingId = R.id.gamesList;
        RecyclerView gamesList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.gamesList);
        if (gamesList != null) {
            missingId = R.id.swipeRefresher;
            SwipeRefreshLayout swipeRefresher = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefresher);
            if (swipeRefresher != null) {
                // The cast requires the root of fragment_game_list to be a FrameLayout; any other
                // root type throws ClassCastException here.
                FrameLayout root = (FrameLayout) inflate;
                this.binding = new GameListBinding(root, gamesList, swipeRefresher);
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list each time the user comes back to this
        // screen.
        getGamesViewModel().refresh();
    }

    @Override // app.ui.BaseFragment
    public final void onScreenOpened() {
        // Sets the base class flag, then sends a single analytics event for the screen.
        screenOpened = true;
        AnalyticsTracker.instance.sendEvent("Game List", "Screen Opened", null, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GameListBinding gameListBinding = this.binding;
        Intrinsics.checkNotNull(gameListBinding);
        ((SwipeRefreshLayout) gameListBinding.swipeRefresher).setOnRefreshListener(() -> getGamesViewModel().refresh());
        // The itemCallback must be set before rows are tapped; until then onItemAction drops every
        // action.
        this.adapter = new GameListAdapter(getContext());
        GameListAdapter gameListAdapter = this.adapter;
        gameListAdapter.itemCallback = (liteGameRecord, clickAction) -> {
            onGameItemAction(this, liteGameRecord, clickAction);
            return Unit.INSTANCE;
        };
        GameListBinding gameListBinding2 = this.binding;
        Intrinsics.checkNotNull(gameListBinding2);
        RecyclerView recyclerView = (RecyclerView) gameListBinding2.gamesList;
        GameListAdapter gameListAdapter2 = this.adapter;
        recyclerView.setAdapter(gameListAdapter2);
        GameListBinding gameListBinding3 = this.binding;
        Intrinsics.checkNotNull(gameListBinding3);
        ((RecyclerView) gameListBinding3.gamesList).setLayoutManager(new LinearLayoutManager(getContext()));
        // The observers are tied to the view lifecycle owner. They are removed when the view is
        // destroyed and added again on the next onViewCreated, so registrations do not pile up.
        getGamesViewModel().games.observe(getViewLifecycleOwner(), games -> onGamesChanged(this, (ArrayList) games));
        getGamesViewModel().refreshing.observe(getViewLifecycleOwner(), refreshing -> onRefreshingChanged(this, (Boolean) refreshing));
        // The retried game is ignored; any retry signal simply triggers a full refresh.
        getGamesViewModel().retry.observe(getViewLifecycleOwner(), game -> onRetry(this, (LiteGameRecord) game));
    }

    /**
     * Dispatches a row action. New starts game creation, Multicam only shows a toast, and Settings
     * opens the lite edit screen. Play and Open both branch on the game state code: code 5 opens
     * the game in a browser, and every other code opens the game edit tabs.
     */
    private static final void onGameItemAction(GameListFragment gameListFragment, final LiteGameRecord liteGameRecord, GameListAdapter.ClickAction clickAction) {
        if (clickAction == GameListAdapter.ClickAction.New) {
            // A current team id of 0 stops game creation at this point, with a toast asking the
            // user to pick a team.
            if (gameListFragment.getGamesViewModel().api.currentTeam().getTeamId() == 0) {
                Toast.makeText(gameListFragment.requireContext(), R.string.select_your_team_from_list, Toast.LENGTH_LONG).show();
                return;
            }
            // findRecentGame receives the current time in milliseconds and the window 43200. A
            // non-null result shows the duplicate game dialog; only when it returns null does the
            // recording chooser open directly.
            LiteGameRecord findRecentGame = gameListFragment.getGamesViewModel().findRecentGame(System.currentTimeMillis(), 43200L);
            FragmentManager parentFragmentManager = gameListFragment.getParentFragmentManager();
            if (findRecentGame != null) {
                DupGameDialogFragment dupGameDialogFragment = new DupGameDialogFragment();
                dupGameDialogFragment.game = findRecentGame;
                dupGameDialogFragment.onResult = result -> {
                    onDupGameResult(gameListFragment, (Boolean) result);
                    return Unit.INSTANCE;
                };
                dupGameDialogFragment.show(parentFragmentManager, "dup_game");
                return;
            }
            gameListFragment.showNewGameChooser();
            return;
        }
        if (clickAction == GameListAdapter.ClickAction.Multicam) {
            Toast.makeText(gameListFragment.requireContext(), com.sytevel.traceteams.R.string.under_construction, Toast.LENGTH_LONG).show();
            return;
        }
        if (clickAction == GameListAdapter.ClickAction.Settings) {
            // The record goes into the shared editState before navigating, so it is already set
            // when the destination starts.
            gameListFragment.getGamesViewModel().editState.setValue(new EditState(liteGameRecord));
            NavHostFragment.findNavController(gameListFragment).navigate(com.sytevel.traceteams.R.id.action_mainScreenFragment_to_liteEditFragment, null);
            return;
        }
        // gameState - 1 indexes a 9-slot table, so codes 1 to 9 are valid. A code of 0 gives index
        // -1 and a code of 10 gives index 9, and both throw ArrayIndexOutOfBoundsException.
        int gameState = AppUtils.helpers.getGameState(liteGameRecord);
        // Example: code 5 reads gameStateMap[4], which is 1, so the link case runs. Code 3 reads
        // gameStateMap[2], which is 0, so the default case opens the editor.
        switch (WhenMappings.gameStateMap[gameState - 1]) {
            case 1:
                try {
                    MagicLinkViewModel.MagicLink magicLink = (MagicLinkViewModel.MagicLink) gameListFragment.getUserViewModel().magicLinkLiveData.getValue();
                    // Only the division type flex_watch uses the watch path segment; any other
                    // type, including null, uses games.
                    String str = Intrinsics.areEqual(liteGameRecord.getDivisionType(), "flex_watch") ? "watch" : "games";
                    String divisionType = liteGameRecord.getDivisionType();
                    // When divisionType starts with "flex", the user-lookup form is
                    // used; otherwise the hash-route form built from the first team's name. Either
                    // form adds the user id and token only when the magic link has a token. An
                    // empty teams list throws here and is caught below.
                    String str2 = StringsKt.startsWith(divisionType, "flex", false) ? (magicLink == null || !magicLink.hasToken()) ? "https://go.clipcoach.example/id/find/user/" + gameListFragment.getUserViewModel().userId + "?appendToUrl=/" + str + "/" + liteGameRecord.getGameId() : "https://go.clipcoach.example/id/find/user/" + gameListFragment.getUserViewModel().userId + "?appendToUrl=/" + str + "/" + liteGameRecord.getGameId() + "&user_id=" + gameListFragment.getUserViewModel().userId + "&token=" + magicLink.token : (magicLink == null || !magicLink.hasToken()) ? "https://go.clipcoach.example/#/" + Uri.encode(liteGameRecord.getTeams().get(0).getName()) + "/games/" + Uri.encode(liteGameRecord.getTeams().get(0).getName()) + '-' + liteGameRecord.getGameId() + "/playlists/coach/notes/1" : "https://go.clipcoach.example/#/magic/" + gameListFragment.getUserViewModel().userId + '/' + magicLink.token + '/' + Uri.encode(liteGameRecord.getTeams().get(0).getName()) + "/games/" + Uri.encode(liteGameRecord.getTeams().get(0).getName()) + '-' + liteGameRecord.getGameId() + "/playlists/coach/notes/1";
                    // Team names pass through Uri.encode before being joined with the game id. For
                    // example, a team named A B with game id 7 puts A%20B-7 into the route.
                    AnalyticsTracker.instance.sendEvent("GameList", "Game Link opened", null, null);
                    // An ACTION_VIEW intent lets the system pick an app for the URL. If none can
                    // handle it, startActivity throws ActivityNotFoundException, which the catch
                    // below turns into a toast.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str2));
                    gameListFragment.startActivity(intent);
                    break;
                } catch (Exception e) {
                    Toast.makeText(gameListFragment.getContext(), R.string.error_open_link_lbl, Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                // Every state code whose slot is 0, which is all codes except 5, reaches this
                // branch.
                gameListFragment.getGamesViewModel().editState.setValue(new EditState(liteGameRecord));
                NavHostFragment.findNavController(gameListFragment).navigate(com.sytevel.traceteams.R.id.action_global_gameEditTabFragment, null);
                break;
        }
    }

    /**
     * Only an explicit true continues to the recording chooser. false, or a null result, leaves
     * the list as it is.
     */
    private static final void onDupGameResult(GameListFragment gameListFragment, Boolean bool) {
        if (Intrinsics.areEqual(bool, true)) {
            gameListFragment.showNewGameChooser();
        }
    }

    /**
     * Replaces the adapter's list with the observed one and redraws every row. No diff is
     * computed, so notifyDataSetChanged is needed for rows to update.
     */
    private static final Unit onGamesChanged(GameListFragment gameListFragment, ArrayList arrayList) {
        GameListAdapter gameListAdapter = gameListFragment.adapter;
        gameListAdapter.items = arrayList;
        GameListAdapter gameListAdapter2 = gameListFragment.adapter;
        gameListAdapter2.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    private static final Unit onRefreshingChanged(GameListFragment gameListFragment, Boolean bool) {
        GameListBinding gameListBinding = gameListFragment.binding;
        Intrinsics.checkNotNull(gameListBinding);
        boolean refreshing = bool.booleanValue();
        // setRefreshing is called only when the spinner's state differs from the observed value,
        // which avoids redundant calls while the user is already pulling.
        if (((SwipeRefreshLayout) gameListBinding.swipeRefresher).isRefreshing() != refreshing) {
            ((SwipeRefreshLayout) gameListBinding.swipeRefresher).setRefreshing(refreshing);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onRetry(GameListFragment gameListFragment, LiteGameRecord liteGameRecord) {
        gameListFragment.getGamesViewModel().refresh();
        return Unit.INSTANCE;
    }

    /**
     * Opens the recording type dialog. OkClickListener reports true and CancelClickListener
     * reports false to onConfirm, and both values are handled by onRecordingTypeChosen.
     */
    public final void showNewGameChooser() {
        final RecordingTypeDialog recordingTypeDialog = new RecordingTypeDialog();
        recordingTypeDialog.onConfirm = choice -> {
            onRecordingTypeChosen(this, (Boolean) choice);
            return Unit.INSTANCE;
        };
        recordingTypeDialog.show(getParentFragmentManager(), "rec_choose");
    }

    private static final void onRecordingTypeChosen(final GameListFragment gameListFragment, Boolean bool) {
        // False selects panoramic full-frame recording and asks for training confirmation before
        // opening the new game screen. True clears renderType and opens it directly.
        // renderType is set before the dialog, so it is in place when onContinue navigates.
        if (!bool) {
            gameListFragment.getGamesViewModel().renderType = "panoramic_full_frame";
            final TrainingConfirmDialog trainingConfirmDialog = new TrainingConfirmDialog();
            trainingConfirmDialog.onContinue = () -> onTrainingConfirmed(gameListFragment);
            trainingConfirmDialog.show(gameListFragment.getParentFragmentManager(), "training_conf");
            return;
        }
        // Clearing renderType stops a panoramic choice left in the shared view model by an earlier
        // pass from carrying into this game.
        gameListFragment.getGamesViewModel().renderType = null;
        NavHostFragment.findNavController(gameListFragment).navigate(com.sytevel.traceteams.R.id.action_mainScreenFragment_to_newGameFragment, null);
    }

    /**
     * Goes to the same screen as the true branch, but renderType stays at the panoramic value set
     * before the dialog.
     */
    private static final Unit onTrainingConfirmed(final GameListFragment gameListFragment) {
        NavHostFragment.findNavController(gameListFragment).navigate(com.sytevel.traceteams.R.id.action_mainScreenFragment_to_newGameFragment, null);
        return Unit.INSTANCE;
    }

    /**
     * The view type is the layout resource id itself. onCreateViewHolder inflates it directly, and
     * GameViewHolder uses it to decide which view it exposes.
     */
    public static final class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {
        public final LayoutInflater inflater;
        /**
         * Null until the fragment sets it; onItemAction ignores actions while it is null.
         */
        public Function2<? super LiteGameRecord, ? super ClickAction, Unit> itemCallback;
        /**
         * Starts empty, so the list shows no rows, not even the new-game button, until the games
         * observer delivers data.
         */
        public ArrayList<LiteGameRecord> items = new ArrayList<>();

        public enum ClickAction {
            New,
            Play,
            Open,
            Settings,
            Multicam
        }

        public final class GameViewHolder extends RecyclerView.ViewHolder {
            public final GameEntryComponent gameEntry;
            public final Button newGameButton;

            /**
             * With item_game_entry2 the whole inflated view is the GameEntryComponent. With
             * item_new_game only the newGameBut button is kept. The field that does not match
             * stays null.
             */
            public GameViewHolder(View view, int i) {
                super(view);
                this.gameEntry = i == R.layout.item_game_entry2 ? (GameEntryComponent) view : null;
                this.newGameButton = i == R.layout.item_new_game ? (Button) view.findViewById(com.sytevel.traceteams.R.id.newGameBut) : null;
            }
        }

        public GameListAdapter(Context context) {
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
            this.inflater = layoutInflaterFrom;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View viewInflate = this.inflater.inflate(viewType, parent, false);
            return new GameViewHolder(viewInflate, viewType);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(final GameViewHolder holder, final int position) {
            // Callbacks are set again on every bind because holders are recycled. They read getIdx
            // when clicked instead of capturing the bind position.
            final GameEntryComponent gameEntry = holder.gameEntry;
            if (gameEntry != null) {
                gameEntry.setupListeners();
                gameEntry.setOnPlayCallback(() -> onPlay(this, gameEntry));
                gameEntry.setOnOpenCallback(() -> onOpen(this, gameEntry));
                gameEntry.setOnSettingsCallback(() -> onSettings(this, gameEntry));
            }
            // Binding is skipped for any position beyond the current list.
            if (this.items.size() > position) {
                LiteGameRecord liteGameRecord = this.items.get(position);
                Button newGameButton = holder.newGameButton;
                if (newGameButton != null) {
                    newGameButton.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View v) {
                            // The button always reports index 0, so New receives items[0];
                            // onGameItemAction does not use the record for New.
                            onItemAction(0, ClickAction.New);
                        }
                    });
                }
                GameEntryComponent gameEntry2 = holder.gameEntry;
                if (gameEntry2 != null) {
                    // The position is handed to the entry together with the record; the click
                    // callbacks above send back the index that getIdx returns.
                    gameEntry2.setGameData(liteGameRecord, position);
                }
            }
        }

        private static final Unit onPlay(GameListAdapter gameListAdapter, GameEntryComponent gameEntryComponent) {
            gameListAdapter.onItemAction(gameEntryComponent.getIdx(), ClickAction.Play);
            return Unit.INSTANCE;
        }

        private static final Unit onOpen(GameListAdapter gameListAdapter, GameEntryComponent gameEntryComponent) {
            gameListAdapter.onItemAction(gameEntryComponent.getIdx(), ClickAction.Open);
            return Unit.INSTANCE;
        }

        private static final Unit onSettings(GameListAdapter gameListAdapter, GameEntryComponent gameEntryComponent) {
            gameListAdapter.onItemAction(gameEntryComponent.getIdx(), ClickAction.Settings);
            return Unit.INSTANCE;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemViewType(int position) {
            // Position 0 always shows the new-game button, so items[0] is never drawn as a game
            // entry.
            return position == 0 ? R.layout.item_new_game : R.layout.item_game_entry2;
        }

        /**
         * Drops an action if the index is outside items or no callback is set. For example, index
         * 3 on a three-item list returns without calling back.
         */
        public final void onItemAction(int index, ClickAction type) {
            Function2<? super LiteGameRecord, ? super ClickAction, Unit> callback;
            boolean inRange = false;
            if (index >= 0 && index < this.items.size()) {
                inRange = true;
            }
            if (!inRange || (callback = this.itemCallback) == null) {
                return;
            }
            LiteGameRecord liteGameRecord = this.items.get(index);
            callback.invoke(liteGameRecord, type);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            // The row count equals the list size, and it includes the new-game row at position 0.
            return this.items.size();
        }
    }

    // Game state at index 4 (code 5) opens the web link; every other state opens the game editor.
    public static final class WhenMappings {
        public static final int[] gameStateMap;

        static {
            // One slot per game state code 1 to 9 of AppUtils.getGameState, at index code - 1.
            // Slots left at 0 fall to the default branch in onGameItemAction.
            int[] states = new int[9];
            try {
                states[4] = 1;
            } catch (NoSuchFieldError e) {
            }
            gameStateMap = states;
        }
    }
}
