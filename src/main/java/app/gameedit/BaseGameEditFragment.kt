/*
 * Base editor fragment that shows a game's form state (team names, jersey colours, scores) on the
 * scoreboard and writes score edits back into that form. Both view models are activity-scoped, so
 * they share state with other fragments of the same activity. Saves are debounced: each form
 * update cancels the pending save job and starts one that saves after 900 ms, and onPause saves at
 * once if a job is still pending. Subclasses must set binding before this onViewCreated runs,
 * because it dereferences binding with !!.
 */
package app.gameedit

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ScoreBoardBinding
import app.weltevan.GameFormState
import app.trace.AppUtils
import app.trace.SlackLogger
import app.ui.BaseFragment
import viewmodels.GameEditViewModel
import viewmodels.SearchTeamViewModel
import com.thebluealliance.spectrum.SpectrumDialog
import com.sytevel.traceteams.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

open class BaseGameEditFragment: BaseFragment() {
    val gameEditViewModel: GameEditViewModel by activityViewModels()
    val teamViewModel : SearchTeamViewModel by activityViewModels()
    @JvmField protected var binding : ScoreBoardBinding?  = null
    /**
     * The debounced save still waiting to run, or null when none is pending; onPause uses null to
     * decide there is nothing to save.
     */
    private var updateJob: Job? = null
    /** Set by a subclass that skips the first form update (the value the form already had). */
    @JvmField var firstUpdateSeen = false
    /** True while the editor is the shown tab of the game's edit tabs. */
    @JvmField var editorOpen = false

    /** The edit tabs showed this editor. */
    open fun onEditorOpened() {
        editorOpen = true
    }

    /** The edit tabs left this editor for another tab. */
    open fun onEditorClosed() {
        editorOpen = false
    }

    open fun onGameDataUpdated(gameData: GameFormState) {
        // Updates that arrive before the view exists schedule no save.
        if( !isViewCreated ) return

        updateJob?.cancel()
        // launchWhenStarted suspends the block while the fragment is below STARTED, so a save can
        // be held until the fragment starts again.
        updateJob = lifecycleScope.launchWhenStarted {
            delay(900) // debounce: save only after 900 ms without further changes
            gameEditViewModel.saveGameData(gameData)
            // Clearing the job after saving stops onPause from saving the same state a second
            // time.
            updateJob = null
        }
    }

    fun showColorPicker(isHome: Boolean) {
        // Without an edit state there are no colours to edit, so no dialog opens.
        val curGameData = gameEditViewModel.editState.value?.gameData ?: return

        val selectedColor = AppUtils.helpers.parseColor(if (isHome) curGameData.homeJerseyColor else curGameData.awayJerseyColor)

        val colorDialogArgs = Bundle().apply {
            putIntArray("colors", AppUtils.colorValues)
            putInt("fixed_column_count", 4) // 4 columns
            putBoolean("should_dismiss_on_color_selected", true)
            putInt("border_width", AppUtils.helpers.dpToPixels(2f, requireContext()).toInt())
            putInt("selected_color", selectedColor)
            putInt("origina_selected_color", selectedColor)
        }
        val dialog = SpectrumDialog()

        dialog.arguments = colorDialogArgs
        dialog.setOnColorSelectedListener(ColorSelectionListener(this, curGameData, isHome))
        dialog.show(parentFragmentManager, "color_picker")
    }

    open fun bindGameData(gameData: GameFormState) {
        binding!!.team1Label.text = gameData.homeTeam.title
        // A game with no away team shows a prompt string instead of a name.
        binding!!.opponentLabel.text = gameData.awayTeam?.title ?: resources.getString(R.string.enter_opponent_name_lbl)
        binding!!.team1ColorButton.imageTintList = ColorStateList.valueOf(AppUtils.helpers.parseColor(gameData.homeJerseyColor))
        binding!!.team2ColorButton.imageTintList = ColorStateList.valueOf(AppUtils.helpers.parseColor(gameData.awayJerseyColor))
        binding!!.team1ScoreSetter.setScoreVal(gameData.homeScore)
        binding!!.team2ScoreSetter.setScoreVal(gameData.awayScore)
    }

    /**
     * Final, so no subclass can skip the save of a pending edit.
     */
    final override fun onPause() {
        super.onPause()
        if (updateJob != null) {
            updateJob?.cancel()
            // Saves the view model's current form rather than the state captured by the cancelled
            // job.
            gameEditViewModel.saveGameData(gameEditViewModel.editState.value?.gameData)
            updateJob = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameEditViewModel.editState.observe(viewLifecycleOwner) { editState ->
            if( editState != null ){
                bindGameData(editState.gameData)
                // Each non-null edit state gets a change listener on its form's live data, owned
                // by the view lifecycle.
                editState.gameData.liveData.observe(viewLifecycleOwner, GameDataChangeListener(this))
            }
        }
        teamViewModel.selectedTeam.observe(viewLifecycleOwner) { selectedTeam ->
            val curState = gameEditViewModel.editState.value
            if (selectedTeam != null && curState != null) {
                // A team chosen in the search view model becomes the away team; rebinding then
                // updates the label.
                curState.gameData.setAwayTeam(selectedTeam)

                SlackLogger.INSTANCE.enqueue("Setting away team to ${selectedTeam.title} (${selectedTeam.teamId})", false)
                bindGameData(curState.gameData)
            }
        }

        binding!!.team1ScoreSetter.setOnValueChange { newVal ->
            gameEditViewModel.editState.value?.gameData?.setHomeScore(newVal)
        }
        binding!!.team2ScoreSetter.setOnValueChange { newVal ->
            gameEditViewModel.editState.value?.gameData?.setAwayScore(newVal)
        }

        binding!!.opponentLabel.setOnClickListener(OpponentLabelClickListener(this))
        binding!!.team1ColorButton.setOnClickListener(HomeColorClickListener(this, 0))
        binding!!.team2ColorButton.setOnClickListener(AwayColorClickListener(this, 0))
    }


    companion object {
        const val defaultIndex = 0
    }
}
