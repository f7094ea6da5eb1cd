package roster.web;

import androidx.fragment.app.Fragment;

import app.lifecycle.ViewModelStores;

import eg.Function0;

import fg.Lambda;

/**
 * Supplies the activity's ViewModelStore for SearchTeamViewModel, shared across that activity's
 * fragments.
 */
public final class RosterStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public RosterStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.fromActivity(this.fragment, "requireActivity().viewModelStore");
    }
}
