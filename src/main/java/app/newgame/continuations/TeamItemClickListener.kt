package app.newgame.continuations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sytevel.traceteams.modules.newgame.SearchTeamFragment

/**
 * A tap on a found team: the row is marked as the selected one (the old and the new row redrawn)
 * and the adapter's onTeamClick gets the team of the row.
 */
class TeamItemClickListener(
    private val teamAdapter: SearchTeamFragment.TeamAdapter,
    private val viewHolder: SearchTeamFragment.TeamAdapter.TeamViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = viewHolder.boundPosition
        if (position == RecyclerView.NO_POSITION || position >= teamAdapter.teams.size) return
        val previous = teamAdapter.selectedPosition
        teamAdapter.selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) teamAdapter.notifyItemChanged(previous)
        teamAdapter.notifyItemChanged(position)
        teamAdapter.onTeamClick?.invoke(teamAdapter.teams[position])
    }
}
