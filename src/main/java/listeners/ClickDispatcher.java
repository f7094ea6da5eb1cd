package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialogs.UserSettingsFragment;
import app.weltevan.MagicLinkViewModel;
import com.sytevel.traceteams.R;

/**
 * The staff row of the user settings: opens the division's staff page, with the user id and the
 * magic-link token when a token exists (like the home, teams and settings rows). The kind is 1 for
 * this row.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final UserSettingsFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        try {
            MagicLinkViewModel.MagicLink magicLink = fragment.getUserViewModel().magicLinkLiveData.getValue();
            String page = "https://go.sportsclub.example/clubid/divisions/" + fragment.getTeamModel().getCurrentDivision().getDivisionId() + "/staff";
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((magicLink != null) && magicLink.hasToken()) ? (page + "?user_id=" + fragment.getUserViewModel().userId + "&token=" + magicLink.token) : page)));
        }
        catch (Exception ex) {
            Toast.makeText(fragment.getContext(), R.string.error_open_link_lbl, Toast.LENGTH_SHORT).show();
        }
    }

    public ClickDispatcher(UserSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

}
