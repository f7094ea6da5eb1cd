/*
 * Opens the current division's home page in whatever app handles web links when its view is
 * clicked. If the fragment's magic link has a token, the user id and that token are added to the
 * address.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.weltevan.MagicLinkViewModel;
import com.sytevel.traceteams.R;

public final class HomeLinkListener implements View.OnClickListener {

    public final UserSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            MagicLinkViewModel.MagicLink magicLink = fragment.getUserViewModel().magicLinkLiveData.getValue();
            // With a token, the URL ends in /home?user_id=<userId>&token=<token>. With no magic
            // link, or one lacking a token, it ends plainly in /home. Both forms use the current
            // division's id.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((magicLink != null) && magicLink.hasToken()) ? ("https://go.sportsclub.example/clubid/divisions/" + fragment.getTeamModel().getCurrentDivision().getDivisionId() + "/home?user_id=" + fragment.getUserViewModel().userId + "&token=" + magicLink.token) : ("https://go.sportsclub.example/clubid/divisions/" + fragment.getTeamModel().getCurrentDivision().getDivisionId() + "/home"))));
        }
        catch (Exception ex) {
            // Any failure shows a short toast. This covers a missing team value or no app able to
            // handle the link.
            Toast.makeText(fragment.getContext(), R.string.error_open_link_lbl, Toast.LENGTH_SHORT).show();
        }
    }

    public HomeLinkListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
