/*
 * After a short pause, stores the chosen team in the repository, refreshes the view model's
 * current team from that repository, then navigates back.
 */
package com.sytevel.traceteams.modules.helpers

import androidx.navigation.fragment.NavHostFragment
import com.sytevel.trace.lib.Team
import kotlinx.coroutines.delay

suspend fun TeamSelectorFragment.setTeamAndClose(team: Team) {
    delay(timeMillis = 200L)
    getViewModel().teamRepository.setCurrentTeam(team)
    getViewModel().currentTeam.value = getViewModel().teamRepository.currentTeam()
    NavHostFragment.findNavController(this).navigateUp()
}
