/*
 * Waits 200 ms, then stores the chosen team in the fragment's view model and closes the search.
 */
package app.newgame.continuations

import com.sytevel.trace.lib.Team
import com.sytevel.traceteams.modules.newgame.SearchTeamFragment
import kotlinx.coroutines.delay

suspend fun SearchTeamFragment.teamSelected(team: Team) {
    // Short pause before applying the selection.
    delay(200L)

    getViewModel().selectedTeam.value = team
    closeSearch()
}
