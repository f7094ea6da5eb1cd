/*
 * Opens the current division's settings page in an app that handles web links when its view is
 * clicked. If the fragment's magic link carries a token, the user id and token go in as query
 * parameters.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.weltevan.MagicLinkViewModel;
import com.sytevel.traceteams.R;

public final class SettingsLinkListener implements View.OnClickListener {

    public final UserSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            MagicLinkViewModel.MagicLink magicLink = fragment.getUserViewModel().magicLinkLiveData.getValue();
            // A missing piece, such as a null current division, throws here and drops to the toast
            // below.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((magicLink != null) && magicLink.hasToken()) ? ("https://go.sportsclub.example/clubid/divisions/" + fragment.getTeamModel().getCurrentDivision().getDivisionId() + "/settings?user_id=" + fragment.getUserViewModel().userId + "&token=" + magicLink.token) : ("https://go.sportsclub.example/clubid/divisions/" + fragment.getTeamModel().getCurrentDivision().getDivisionId() + "/settings"))));
        }
        catch (Exception ex) {
            // A failure to build or open the link ends in a short error toast instead of a crash.
            Toast.makeText(fragment.getContext(), R.string.error_open_link_lbl, Toast.LENGTH_SHORT).show();
        }
    }

    public SettingsLinkListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
