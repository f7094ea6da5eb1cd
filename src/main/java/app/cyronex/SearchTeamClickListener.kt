package app.cyronex

import android.view.View
import app.trace.AppUtils
import com.sytevel.traceteams.modules.newgame.SearchTeamFragment

/**
 * "Create opponent" in the opponent search: a new team titled with the typed query is requested
 * from the core, with the progress shown and the button blanked; the fragment's pickedTeam
 * observer takes the created team (or resets the button when the core refuses). operationCode is
 * the variant the fragment passes and is not read.
 */
class SearchTeamClickListener(
    private val fragment: SearchTeamFragment,
    private val operationCode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.viewBinding ?: return
        binding.progressBar.visibility = View.VISIBLE
        binding.createOppBut.text = ""
        binding.createOppBut.isEnabled = false
        fragment.getViewModel().repository.createTeam(AppUtils.helpers.createDefaultTeam(fragment.query.trim()))
    }
}
