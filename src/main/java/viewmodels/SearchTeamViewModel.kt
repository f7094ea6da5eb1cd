package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.trace.TraceClient
import com.sytevel.trace.lib.Division
import com.sytevel.trace.lib.SoccerApi
import com.sytevel.trace.lib.Team
import com.sytevel.trace.lib.UserTeamsInteractor
import com.sytevel.trace.lib.UserTeamsInteractorListener

/**
 * The user's teams by division, the current team, and the team picks of the new-game, search and
 * game-edit screens; one instance per activity. The core answers on the main thread, so the
 * listener sets the LiveData directly.
 */
class SearchTeamViewModel : ViewModel() {
    /** A row of the team list: a division header (team null) or a team of that division. */
    class ListItem(@JvmField val team: Team?, @JvmField val division: Division?)

    @JvmField val teamRepository: SoccerApi = TraceClient.companion.getApi()
    private val listener = TeamsListener()
    private var userId = teamRepository.currentUser().userId
    @JvmField var repository: UserTeamsInteractor = teamRepository.createUserTeamsInteractor(userId, listener)

    @JvmField val loading = MutableLiveData(false)
    @JvmField val listItems = MutableLiveData<List<ListItem>>(emptyList())
    /** The current team, set on refresh and by the team selector after setCurrentTeam. */
    @JvmField val currentTeam = MutableLiveData<Team>()
    /** The team just picked in the search screen or created; screens clear it before they wait for one. */
    @JvmField val selectedTeam = MutableLiveData<Team?>()
    /** The team createTeam made, or null when the core refused it. */
    @JvmField val pickedTeam = MutableLiveData<Team?>()
    /** The new game's away team: the last team picked, kept while the picking screens clear selectedTeam. */
    @JvmField val awayTeam = MutableLiveData<Team?>()
    /** Results of searchTeams. */
    @JvmField val teams = MutableLiveData<ArrayList<Team>>(ArrayList())

    private val awayFollower = Observer<Team?> { team -> if (team != null) awayTeam.value = team }

    init {
        selectedTeam.observeForever(awayFollower)
    }

    fun getCurrentTeam(): Team = teamRepository.currentTeam()

    /** The current team's division; an empty one (id 0) when the team has none. */
    fun getCurrentDivision(): Division =
        repository.teamDivisions(getCurrentTeam().teamId).firstOrNull() ?: Division(0, "", false, "")

    /** Publishes the current team and reloads the team list (for the logged-in user). */
    fun refresh() {
        val user = teamRepository.currentUser().userId
        if (user != userId) {
            userId = user
            repository = teamRepository.createUserTeamsInteractor(user, listener)
        }
        val team = getCurrentTeam()
        if (currentTeam.value?.teamId != team.teamId) {
            currentTeam.value = team
        }
        loading.value = true
        repository.load()
    }

    fun loadTeams() = refresh()

    fun searchTeams(pattern: String) {
        repository.searchTeams(pattern)
    }

    override fun onCleared() {
        selectedTeam.removeObserver(awayFollower)
    }

    /** Each team once, under the first division it belongs to; teams of no division come last. */
    private fun group(userTeams: List<Team>): List<ListItem> {
        val byDivision = LinkedHashMap<Long, Pair<Division?, MutableList<Team>>>()
        for (team in userTeams) {
            val division = repository.teamDivisions(team.teamId).firstOrNull()
            byDivision.getOrPut(division?.divisionId ?: 0L) { Pair(division, ArrayList()) }.second.add(team)
        }
        val items = ArrayList<ListItem>()
        for ((division, divisionTeams) in byDivision.entries.sortedBy { it.key == 0L }.map { it.value }) {
            if (division != null) items.add(ListItem(null, division))
            divisionTeams.forEach { items.add(ListItem(it, division)) }
        }
        return items
    }

    private inner class TeamsListener : UserTeamsInteractorListener() {
        override fun onTeamsLoaded(teams: ArrayList<Team>) {
            listItems.value = group(teams)
            loading.value = false
        }

        override fun onTeamsSearchResult(teams: ArrayList<Team>) {
            this@SearchTeamViewModel.teams.value = teams
        }

        override fun onTeamCreated(success: Boolean, team: Team?) {
            val created = if (success) team else null
            pickedTeam.value = created
            if (created != null) selectedTeam.value = created
        }
    }
}
