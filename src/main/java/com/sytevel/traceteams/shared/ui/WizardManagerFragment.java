/*
 * Runs a multi-page wizard inside one fragment, showing one WizardStep at a time in contentLayout
 * and moving between them through leavePage and showPage. onCreateView builds _binding,
 * onViewCreated attaches the back, close and next listeners, and onStart shows page 0 when no page
 * is shown yet. goNext advances when the current page is valid and calls exitWizard after the last
 * page. Each shown page supplies the WizardContext that drives the buttons in updateControls, and
 * a Lottie animation played between marker ranges. Twelve progress dots are looked up lazily and
 * rebuilt after each view destruction, so all view access must happen between onCreateView and
 * onDestroyView.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.sytevel.traceteams.R;

import app.binding.WizardManagerBinding;
import app.trace.AnalyticsTracker;
import app.trace.AppUtils;
import app.trace.SlackLogger;
import app.gameedit.NextButtonClickListener;
import app.ui.BackButtonClickListener;
import app.ui.BaseFragment;
import app.ui.CloseButtonClickListener;
import app.ui.Direction;
import app.ui.ReverseAnimationListener;
import app.ui.ViewExtensionsKt;
import app.ui.WizardAnimation;
import app.ui.WizardContext;
import app.ui.WizardHost;
import app.ui.WizardStep;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Controls a wizard made of a list of pages, which the manager can go through forwards and backwards
 */
public class WizardManagerFragment extends BaseFragment implements WizardHost {

public static final int NO_ACTION = 0;

/**
 * Non-null only from onCreateView until onDestroyView. Every accessor below passes it to
 * checkNotNull and throws outside that span.
 */
public WizardManagerBinding _binding;

/**
 * Used in log messages and as the analytics category suffix in "Wizard>" + wizardName.
 */
public String wizardName = "unknown";

/**
 * Replaced by each shown page's getState() or by setStep. updateControls reads its state codes,
 * where 1 means enabled and 3 means hidden.
 */
public WizardContext wizardContext = new WizardContext();

/** The animation shown by the wizard */
public WizardAnimation pageAnimation = new WizardAnimation();

/**
 * The pages of this wizard
 */
public List<? extends WizardStep> pages = EmptyList.INSTANCE;

/**
 * -1 means no page has been shown. onStart uses this to show page 0, and showPage uses it to pick
 * Direction.OPEN. Otherwise it indexes pages.
 */
public int currentIndex = -1;

/**
 * The progress dot image views, looked up on first use after each view creation
 */
public Lazy pageImages;

/**
 * Kept so onDestroyView can wrap it in a fresh Lazy. The old list would still hold the dot views
 * of the destroyed layout.
 */
private final Function0 progressDotsProvider;

public WizardManagerFragment() {
    // Resolves pdot1 to pdot12, in that order, into ImageViews found under progressLayout, so list
    // position i is dot i + 1. It needs _binding to be non-null when the Lazy is first read.
    final class ProgressDotsProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            Iterable iterable = CollectionsKt.listOf(new Integer[]{R.id.pdot1, R.id.pdot2, R.id.pdot3,
                    R.id.pdot4, R.id.pdot5, R.id.pdot6, R.id.pdot7, R.id.pdot8, R.id.pdot9,
                    R.id.pdot10, R.id.pdot11, R.id.pdot12});
            WizardManagerFragment fragment = WizardManagerFragment.this;
            // For a collection, collectionSizeOrDefault returns its real size, so the capacity
            // here is 12; the 10 applies only to non-collections.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Number number : (Iterable<Number>) iterable) {
                int id = number.intValue();
                WizardManagerBinding binding = fragment._binding;
                Intrinsics.checkNotNull(binding);
                list.add((ImageView) binding.progressLayout.findViewById(id));
            }
            return list;
        }

        public ProgressDotsProvider() {
            super(0);
        }
    }
    ProgressDotsProvider provider = new ProgressDotsProvider();
    progressDotsProvider = provider;
    // The first getProgressDots call runs the provider, and later calls reuse the same list until
    // onDestroyView resets it.
    pageImages = LazyKt.lazy(provider);
}

@Override
public final void setStep(WizardContext wizardContext) {
    // Needs a live view, since updateControls goes through the button accessors.
    this.wizardContext = wizardContext;
    updateControls();
}

@Override
public final float getScale() {
    // Prefers the height of the activity's content view. This id is looked up in the window, not
    // in this fragment's view.
    View content = requireActivity().getWindow().findViewById(android.R.id.content);
    Float contentHeight;
    if (content != null) {
        contentHeight = (float) content.getHeight();
    } else {
        contentHeight = null;
    }
    float height;
    if (contentHeight != null) {
        height = contentHeight;
    } else {
        // Fallback when there is no content view: measure this fragment's view at exactly the
        // screen width and at most the screen height. With no view at all, the height is 0.
        View view = getView();
        if (view == null) {
            height = 0.0F;
        } else {
            PointF screenSize = AppUtils.helpers.getScreenSize();
            view.measure(View.MeasureSpec.makeMeasureSpec((int) screenSize.x, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec((int) screenSize.y, View.MeasureSpec.AT_MOST));
            height = view.getMeasuredHeight();
        }
    }
    AppUtils.Helpers utils = AppUtils.helpers;
    Context context = requireContext();
    // 150 dp is reserved. If dpToPixels turns 150 dp into 300 px, a 2000 px content height gives
    // 1700. A height of 0 gives -300, so the result can be negative.
    return height - utils.dpToPixels(150.0F, context);
}

@Override
public final FrameLayout getContainer() {
    WizardManagerBinding binding = _binding;
    Intrinsics.checkNotNull(binding);
    // Returns pageMainContentLayout, which is a different frame from contentLayout, where showPage
    // adds page views.
    return binding.pageMainContentLayout;
}

// =============================================================================================
// Convenience accessors
// =============================================================================================

public final LottieAnimationView getAnimationView() {
    // Like the other accessors, it throws via checkNotNull before onCreateView or after
    // onDestroyView.
    WizardManagerBinding binding = _binding;
    Intrinsics.checkNotNull(binding);
    return binding.animationView;
}

public final ImageView getBackButton() {
    WizardManagerBinding binding = _binding;
    Intrinsics.checkNotNull(binding);
    return binding.backButton;
}

public final ImageView getCloseButton() {
    WizardManagerBinding binding = _binding;
    Intrinsics.checkNotNull(binding);
    return binding.closeBut;
}

public final Button getNextButton() {
    WizardManagerBinding binding = _binding;
    Intrinsics.checkNotNull(binding);
    return binding.nextButton;
}

/** Tells the page at index that it is left, handing it the page that comes next (if any) */
public final void leavePage(int index, Direction direction, int nextIndex) {
    // index must be a valid page. An out-of-range nextIndex, such as -1 on exit, hands transitionFrom a
    // null page.
    WizardStep page = pages.get(index);
    WizardStep nextPage;
    if (nextIndex >= 0 && nextIndex < pages.size()) {
        nextPage = pages.get(nextIndex);
    } else {
        nextPage = null;
    }
    // The next page gets this manager before transitionFrom runs, and the left page loses it only
    // afterwards.
    if (nextPage != null) {
        nextPage.setWizardManager(this);
    }
    page.transitionFrom(direction, nextPage);
    page.setWizardManager(null);
}

@Override
public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    // Inflated without attaching; the fragment framework attaches the returned root. Each lookup
    // below first stores its id in missingId, so the exception names the first missing view in
    // this checking order.
    View view = inflater.inflate(R.layout.fragment_wizard_manager, group, false);
    int missingId = R.id.animationView;
    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
    if (animationView != null) {
        missingId = R.id.backButton;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.bottomBackView;
            // bottomBackView, bottomGroup, the pdot views, topBackView and topGroup are only
            // checked for presence and are not put in the binding. The dots are found again later
            // by the lazy provider.
            if (ViewBindings.findChildViewById(view, R.id.bottomBackView) != null) {
                missingId = R.id.bottomGroup;
                if ((Group) ViewBindings.findChildViewById(view, R.id.bottomGroup) != null) {
                    missingId = R.id.closeBut;
                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.closeBut);
                    if (closeButton != null) {
                        missingId = R.id.contentLayout;
                        FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                        if (contentLayout != null) {
                            missingId = R.id.faqButton;
                            ImageView faqButton = (ImageView) ViewBindings.findChildViewById(view, R.id.faqButton);
                            if (faqButton != null) {
                                missingId = R.id.nextButton;
                                Button nextButton = (Button) ViewBindings.findChildViewById(view, R.id.nextButton);
                                if (nextButton != null) {
                                    missingId = R.id.pageMainContentLayout;
                                    FrameLayout pageContentLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                                            R.id.pageMainContentLayout);
                                    if (pageContentLayout != null) {
                                        missingId = R.id.pdot1;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot1) != null) {
                                            missingId = R.id.pdot10;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot10) != null) {
                                                missingId = R.id.pdot11;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot11) != null) {
                                                    missingId = R.id.pdot12;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot12) != null) {
                                                        missingId = R.id.pdot2;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot2) != null) {
                                                            missingId = R.id.pdot3;
                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot3) != null) {
                                                                missingId = R.id.pdot4;
                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot4) != null) {
                                                                    missingId = R.id.pdot5;
                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot5) != null) {
                                                                        missingId = R.id.pdot6;
                                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot6) != null) {
                                                                            missingId = R.id.pdot7;
                                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot7) != null) {
                                                                                missingId = R.id.pdot8;
                                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot8) != null) {
                                                                                    missingId = R.id.pdot9;
                                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.pdot9) != null) {
                                                                                        missingId = R.id.progressLayout;
                                                                                        LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                R.id.progressLayout);
                                                                                        if (progressLayout != null) {
                                                                                            missingId = R.id.topBackView;
                                                                                            if (ViewBindings.findChildViewById(view, R.id.topBackView) != null) {
                                                                                                missingId = R.id.topGroup;
                                                                                                if ((Group) ViewBindings.findChildViewById(view, R.id.topGroup) != null) {
                                                                                                    // The layout root must be a FrameLayout for this
                                                                                                    // cast.
                                                                                                    FrameLayout root = (FrameLayout) view;
                                                                                                    _binding = new WizardManagerBinding(root, animationView, backButton,
                                                                                                            closeButton, contentLayout, faqButton, nextButton,
                                                                                                            pageContentLayout, progressLayout);
                                                                                                    return root;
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
                }
            }
        }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
}

@Override
public final void onStart() {
    super.onStart();
    SlackLogger.SlackLoggerCompanion loggerCompanion = SlackLogger.companion;
    // Logs and tracks each start, including returns to this fragment after onStop.
    SlackLogger.INSTANCE.enqueue(new StringBuilder(":magic_wand: Starting ").append(wizardName).append(" wizard").toString(),
            false);
    AnalyticsTracker.logEvent("Wizard>" + wizardName, wizardName + " Started");
    // Shows page 0 only when pages is not empty and nothing has been shown. An empty pages list
    // leaves the wizard blank, and a restart keeps the current page.
    if (!pages.isEmpty() && currentIndex < 0) {
        showPage(0);
        updateProgressDots();
    }
}

@Override
public void onStop() {
    super.onStop();
    SlackLogger.SlackLoggerCompanion loggerCompanion = SlackLogger.companion;
    SlackLogger.INSTANCE.enqueue(new StringBuilder(":magic_wand: Stopping ").append(wizardName).append(" wizard").toString(),
            false);
    AnalyticsTracker.logEvent("Wizard>" + wizardName, wizardName + " Stopped");
}

@Override
public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Needs _binding, which onCreateView has set by the time onViewCreated runs.
    getBackButton().setOnClickListener(new BackButtonClickListener(this));
    getCloseButton().setOnClickListener(new CloseButtonClickListener(this));
    getNextButton().setOnClickListener(new NextButtonClickListener(this, 1));
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // After this, every view accessor fails until the next onCreateView.
    _binding = null;
    // A fresh Lazy makes the next getProgressDots resolve the dots against the new view instead of
    // returning stale ones.
    pageImages = LazyKt.lazy(progressDotsProvider);
}

/*
 * =============================================================================================
 *  Response to button presses
 * =============================================================================================
 */

public final boolean goNext() {
    // Requires a shown page: with currentIndex -1, pages.get throws. An invalid page returns false
    // and changes nothing.
    if (pages.get(this.currentIndex).isValid()) {
        // With 3 pages and currentIndex 1, this leaves page 1 with FORWARD and shows page 2. At
        // index 2, 3 < 3 fails, so the wizard exits instead. Both cases return true.
        if (this.currentIndex + 1 < pages.size()) {
            int index = this.currentIndex;
            leavePage(index, Direction.FORWARD, index + 1);
            // leavePage does not change currentIndex, so this is still the old index plus one.
            // Dots are refreshed after showPage so they reflect the new index.
            showPage(this.currentIndex + 1);
            updateProgressDots();
        } else {
            exitWizard(1);
        }
        return true;
    }
    return false;
}

public final void exitWizard(int action) {
    // When a page is shown, it is left with Direction.OPEN and nextIndex -1, so its transitionFrom
    // receives no next page. Navigation up happens in either case.
    int index = this.currentIndex;
    if (index >= 0) {
        leavePage(index, Direction.OPEN, -1);
    }
    NavHostFragment.findNavController(this).navigateUp();
}

public final void updateControls() {
    View backButton = getBackButton();
    // Each control follows the same rule: state 1 means visible and enabled, 3 means gone, and any
    // other value means visible but disabled. For example, backState 2 gives a greyed-out back
    // button.
    backButton.setEnabled(wizardContext.backState == 1);
    getBackButton().setVisibility(wizardContext.backState == 3 ? View.GONE : View.VISIBLE);
    getNextButton().setEnabled(wizardContext.state == 1);
    getNextButton().setVisibility(wizardContext.state != 3 ? View.VISIBLE : View.GONE);
    // The next button's label comes from the context, so each page can rename it.
    getNextButton().setText(wizardContext.nextLabel);
    getCloseButton().setEnabled(wizardContext.closeState == 1);
    getCloseButton().setVisibility(wizardContext.closeState != 3 ? View.VISIBLE : View.GONE);
    WizardManagerBinding binding = _binding;
    Intrinsics.checkNotNull(binding);
    View faqButton = binding.faqButton;
    faqButton.setEnabled(wizardContext.faqState == 1);
    WizardManagerBinding binding2 = _binding;
    Intrinsics.checkNotNull(binding2);
    View faqButton2 = binding2.faqButton;
    faqButton2.setVisibility(wizardContext.faqState == 3 ? View.GONE : View.VISIBLE);
}

public final void showPage(int index) {
    Direction backward = Direction.BACKWARD;
    // The direction comes from the old index: -1 gives OPEN, a smaller index gives FORWARD, and an
    // equal or larger one gives BACKWARD. Going from 2 to 1 is BACKWARD, and showing 2 again while
    // on 2 is also BACKWARD.
    int previousIndex = this.currentIndex;
    Direction direction;
    if (previousIndex < 0) {
        direction = Direction.OPEN;
    } else if (previousIndex < index) {
        direction = Direction.FORWARD;
    } else {
        direction = backward;
    }
    WizardStep page = pages.get(index);
    // The page is given the manager before it is added or transitioned, so any of those steps can
    // already reach it.
    page.setWizardManager(this);
    // currentIndex is updated before the view is added and before transitionTo, so callbacks from the
    // page already see the new index.
    this.currentIndex = index;
    try {
        WizardManagerBinding binding = _binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup contentLayout = binding.contentLayout;
        contentLayout.addView(page.getView());
    } catch (IllegalStateException e) {
        // the page view still has a parent: detach it and add it again
        ViewExtensionsKt.removeFromParent(page.getView());
        WizardManagerBinding binding = _binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup contentLayout = binding.contentLayout;
        contentLayout.addView(page.getView());
    }
    // The new page's context replaces the old one before updateControls and the log line read it.
    wizardContext = page.getState();
    SlackLogger.SlackLoggerCompanion loggerCompanion = SlackLogger.companion;
    SlackLogger.INSTANCE.enqueue(":magic_wand: " + direction + " page: " + wizardContext.title, false);
    updateControls();
    WizardAnimation animation = page.getNavigator();
    // The current playback is paused before any new range is chosen.
    getAnimationView().pauseAnimation();
    // The animation is replaced only when the resource differs, with null-safe comparison. A null
    // or 0 resource cancels playback and sets no new animation, leaving the view on its previous
    // composition.
    if (!Intrinsics.areEqual(pageAnimation.lottie, animation.lottie)) {
        getAnimationView().cancelAnimation();
        Integer animationRes = animation.lottie;
        if (animationRes != null && animationRes.intValue() != 0) {
            LottieAnimationView view = getAnimationView();
            Integer newAnimationRes = animation.lottie;
            Intrinsics.checkNotNull(newAnimationRes);
            view.setAnimation(newAnimationRes.intValue());
        }
        getAnimationView().enableMergePathsForKitKatAndAbove(true);
    }
    WizardAnimation previousAnimation = pageAnimation;
    // The previous animation is kept so its end marker can anchor the range played below.
    pageAnimation = animation;
    // Only animations with markers play here. Repeat mode 1 is RESTART with a repeat count of 0,
    // so each range plays once.
    if (animation.getHasMarkers()) {
        getAnimationView().setRepeatMode(1);
        getAnimationView().setRepeatCount(0);
        if (direction != backward) {
            // Forward plays from the previous page's end marker, or from this page's start marker
            // when the previous one has no markers, to this page's end marker. Previous markers
            // {a,b} and new {c,d} give the range b to d.
            getAnimationView().setMinAndMaxFrame(previousAnimation.getHasMarkers() ? previousAnimation.lottieMarkers[1] : animation.lottieMarkers[0], animation.lottieMarkers[1], false);
            getAnimationView().setSpeed(1.0F);
            getAnimationView().playAnimation();
        } else {
            try {
                // Backward uses the range from this page's end marker to the previous page's end
                // marker, played at -3, which is reversed and three times faster. Going back from
                // {c,d} to {a,b} runs from d down to b.
                getAnimationView().setMinAndMaxFrame(animation.lottieMarkers[1], previousAnimation.getHasMarkers() ? previousAnimation.lottieMarkers[1] : animation.lottieMarkers[1], true);
                LottieAnimationView view = getAnimationView();
                ReverseAnimationListener listener = new ReverseAnimationListener(this, animation);
                view.addAnimatorListener(listener);
                getAnimationView().setSpeed(-3.0F);
                getAnimationView().playAnimation();
            } catch (Exception e) {
                // playing backwards is best effort
            }
        }
    }
    // transitionTo receives the previous page, or null on the first show.
    page.transitionTo(direction, previousIndex >= 0 ? pages.get(previousIndex) : null);
    // Tracked after the transition, under the title of the page now shown.
    AnalyticsTracker.logEvent("Wizard>" + wizardName, wizardContext.title + " Shown");
}

public final void updateProgressDots() {
    // There are always 12 dots. Dots past the page count are hidden, and pages past 12 get no dot.
    int size = getProgressDots().size();
    for (int i = 0; i < size; i++) {
        getProgressDots().get(i).setVisibility(i >= pages.size() ? View.GONE : View.VISIBLE);
        // reached pages and upcoming pages use different dot images
        getProgressDots().get(i).setImageResource(i <= currentIndex ? R.drawable.step_dot_active : R.drawable.step_dot_inactive);
    }
}

@Override
public final FragmentManager getHostFragmentManager() {
    FragmentManager fragmentManager = null;
    try {
        // getChildFragmentManager throws IllegalStateException when the fragment is not attached,
        // and that case becomes a null return.
        fragmentManager = getChildFragmentManager();
    } catch (Exception e) {
        // null when the fragment is not attached
    }
    return fragmentManager;
}

@Override
public final LifecycleOwner getLifecycleOwner() {
    // Unlike getHostFragmentManager, this is not guarded: getViewLifecycleOwner throws when the
    // fragment has no view.
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    return viewLifecycleOwner;
}

public final List<ImageView> getProgressDots() {
    // The first call runs the provider and therefore needs a live _binding; later calls return the
    // cached list until onDestroyView.
    return (List) pageImages.getValue();
}
}
