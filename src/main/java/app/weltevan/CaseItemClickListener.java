/*
 * Handles a tap on one row of a TeamSelectorFragment team list. It looks up the list item at the
 * holder's bound position. If that item holds a team, it moves the adapter's single selection to
 * that row, redraws the old and new rows, reports the team to the optional onTeamSelected callback
 * and shows the row's check icon. Items without a team are ignored.
 */
package app.weltevan;

import android.view.View;
import android.widget.ImageView;

import com.sytevel.traceteams.modules.helpers.TeamSelectorFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewmodels.SearchTeamViewModel;

public final class CaseItemClickListener implements View.OnClickListener {
    public final TeamSelectorFragment.TeamAdapter adapter;
    public final TeamSelectorFragment.TeamAdapter.TeamViewHolder holder;

    @Override
    public final void onClick(View view) {
        boolean isValidSelection = false;
        TeamSelectorFragment.TeamAdapter teamAdapter = this.adapter;
        TeamSelectorFragment.TeamAdapter.TeamViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(teamAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");

        // boundPosition must be a valid index into teams; an out-of-range value makes get throw.
        SearchTeamViewModel.ListItem item = teamAdapter.teams.get(viewHolder.boundPosition);
        if (item.team != null) {
            int selected = teamAdapter.selectedPosition;
            teamAdapter.selectedPosition = viewHolder.boundPosition;
            // A negative previous position means nothing was selected, so there is no old row to
            // redraw.
            if (selected >= 0)
                teamAdapter.notifyItemChanged(selected);

            teamAdapter.notifyItemChanged(teamAdapter.selectedPosition);

            Function1 onTeamSelected = teamAdapter.onTeamSelected;
            if (onTeamSelected != null)
                onTeamSelected.invoke(item.team);

            isValidSelection = true;
        }
        if (isValidSelection) {
            ImageView checkIcon = viewHolder.checkIcon;
            if (checkIcon != null) {
                checkIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public CaseItemClickListener(TeamSelectorFragment.TeamAdapter adapter, TeamSelectorFragment
            .TeamAdapter.TeamViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
