package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytevel.traceteams.MainActivity;

/**
 * Base of the app's screens. MainScreenFragment keeps its tabs as hidden children and tells them
 * through onShow/onHide when they come into view or leave it.
 */
public class BaseFragment extends Fragment {
    /** Set by onScreenOpened; stays true once the screen has been shown. */
    public boolean screenOpened;
    /** True from onViewCreated until onDestroyView. */
    public boolean isViewCreated;

    /** The screen came into view (tab selected or host resumed); runs onScreenOpened each time. */
    public void onShow() {
        onScreenOpened();
    }

    /** The screen left view (another tab selected or host paused). */
    public void onHide() {
    }

    /** Hook for the screen-opened work (analytics, labels); subclasses override it. */
    public void onScreenOpened() {
        screenOpened = true;
    }

    /** The hosting MainActivity, or null when detached or hosted elsewhere. */
    public final MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }
}
