/*
 * Opens the current division's teams page in an app that handles web links when its view is
 * clicked. If the fragment's magic link carries a token, the user id and token are appended as
 * query parameters.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.weltevan.MagicLinkViewModel;
import com.sytevel.traceteams.R;

public final class TeamsLinkListener implements View.OnClickListener {

    public final UserSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            MagicLinkViewModel.MagicLink magicLink = fragment.getUserViewModel().magicLinkLiveData.getValue();
            // Without a magic link, or with one lacking a token, only the plain /teams address is
            // opened, with no query string.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((magicLink != null) && magicLink.hasToken()) ? ("https://go.sportsclub.example/clubid/divisions/" + fragment.getTeamModel().getCurrentDivision().getDivisionId() + "/teams?user_id=" + fragment.getUserViewModel().userId + "&token=" + magicLink.token) : ("https://go.sportsclub.example/clubid/divisions/" + fragment.getTeamModel().getCurrentDivision().getDivisionId() + "/teams"))));
        }
        catch (Exception ex) {
            // Because Exception is caught, a failure to build or launch the link only shows this
            // toast.
            Toast.makeText(fragment.getContext(), R.string.error_open_link_lbl, Toast.LENGTH_SHORT).show();
        }
    }

    public TeamsLinkListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
