package com.sytevel.traceteams.modules.gameedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.coach.CoachNoteEditFragment;

import app.binding.GameEditTabBinding;
import app.cyronex.ViewModelFactories;
import app.cyronex.ViewModelStores;
import app.gameedit.BaseGameEditFragment;
import app.gameedit.ClickHandler;
import app.gameedit.EditState;
import app.gameedit.GameMetaEditorFragment;
import app.ui.BaseFragment;
import kotlin.jvm.internal.Reflection;
import recording.RecordingViewModel;
import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

/**
 * A game's edit tabs (destination of action_global_gameEditTabFragment): the metadata editor, the
 * tracing panel and the coach notes of the game in GameEditViewModel.editState, with a back button.
 * The tab pages are child fragments kept in tabContainer and shown one at a time; they are made
 * through the fragment factory from their class names, as the navigation graph names its screens.
 */
public final class GameEditTabFragment extends BaseFragment {
    /** Tab pages in the order of the layout's tabs. */
    public static final String[] TAB_PAGES = {
            GameMetaEditorFragment.class.getName(), "lannoria.ui.LannoRiaFragment", CoachNoteEditFragment.class.getName()};
    public static final int COACH_NOTES_TAB = 2;

    public GameEditTabBinding binding;
    /** The tab shown; kept while the fragment lives, so coming back from a wizard shows it again. */
    public int currentTab;

    public final ViewModelLazy gameViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(GameEditViewModel.class),
            () -> ViewModelStores.getActivityStore(this, "requireActivity().viewModelStore"),
            () -> ViewModelFactories.getActivityFactory(this, "requireActivity().defaultViewModelProviderFactory"));
    public final ViewModelLazy recordingViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(RecordingViewModel.class),
            () -> ViewModelStores.getActivityStore(this, "requireActivity().viewModelStore"),
            () -> ViewModelFactories.getActivityFactory(this, "requireActivity().defaultViewModelProviderFactory"));

    public final ViewModelLazy teamViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class),
            () -> ViewModelStores.getActivityStore(this, "requireActivity().viewModelStore"),
            () -> ViewModelFactories.getActivityFactory(this, "requireActivity().defaultViewModelProviderFactory"));

    public final GameEditViewModel getGameViewModel() {
        return (GameEditViewModel) gameViewModel$delegate.getValue();
    }

    public final RecordingViewModel getRecordingViewModel() {
        return (RecordingViewModel) recordingViewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A team picked for an earlier game must not become this game's opponent when the
        // metadata editor starts observing the pick (LiteEditFragment clears it the same way).
        ((SearchTeamViewModel) teamViewModel$delegate.getValue()).selectedTeam.setValue(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_edit_tab, container, false);
        int[] ids = {R.id.backBut, R.id.titleLbl, R.id.tabLayout, R.id.tabContainer, R.id.recordingView, R.id.recordingInnerPBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        binding = new GameEditTabBinding((ConstraintLayout) view, (ImageView) views[0], (TextView) views[1],
                (TabLayout) views[2], (FrameLayout) views[3], views[4], views[5]);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backBut.setOnClickListener(new ClickHandler(this, 0));
        getGameViewModel().editState.observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                String away = state.gameData.awayTeam == null ? "?" : state.gameData.awayTeam.getTitle();
                binding.titleLbl.setText(getString(R.string.game_title_vs, state.gameData.homeTeam.getTitle(), away));
            }
        });
        TabLayout.Tab tab = binding.tabLayout.getTabAt(currentTab);
        if (tab != null) {
            tab.select();
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(currentTab);
    }

    /**
     * Shows the page of the tab (made on first use) and hides the others. The metadata editor is
     * told when it opens and closes; the coach notes are loaded for the edited game when their
     * tab opens.
     */
    public final void showTab(int index) {
        currentTab = index;
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_PAGES.length; i++) {
            Fragment page = manager.findFragmentByTag(TAB_PAGES[i]);
            if (i == index) {
                if (page == null) {
                    page = manager.getFragmentFactory().instantiate(requireContext().getClassLoader(), TAB_PAGES[i]);
                    transaction.add(R.id.tabContainer, page, TAB_PAGES[i]);
                } else {
                    transaction.show(page);
                }
                if (page instanceof BaseGameEditFragment) {
                    ((BaseGameEditFragment) page).onEditorOpened();
                }
            } else if (page != null && !page.isHidden()) {
                transaction.hide(page);
                if (page instanceof BaseGameEditFragment) {
                    ((BaseGameEditFragment) page).onEditorClosed();
                }
            }
        }
        transaction.commit();
        EditState state = getGameViewModel().editState.getValue();
        if (index == COACH_NOTES_TAB && state != null) {
            getRecordingViewModel().loadNotes(state.record);
        }
    }
}
