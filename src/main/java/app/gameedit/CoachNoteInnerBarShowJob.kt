package app.gameedit

import android.view.View
import com.sytevel.traceteams.modules.gameedit.GameEditTabFragment
import kotlinx.coroutines.delay

class CoachNoteInnerBarShowJob(
    private val delayMillis: Long,
    private val fragment: GameEditTabFragment
) {
    /**
     * Waits half the given delay, then shows the tab fragment's inner recording progress bar;
     * binding must still be set.
     */
    suspend fun show() {
        delay(delayMillis / 2)
        fragment.binding!!.recordingInnerPBar.visibility = View.VISIBLE
    }
}
