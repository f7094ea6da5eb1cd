package app.gameedit

import android.view.View
import com.sytevel.traceteams.modules.gameedit.GameEditTabFragment
import kotlinx.coroutines.delay

class CoachNoteRecordingViewShowJob(
    private val delayMillis: Long,
    private val fragment: GameEditTabFragment
) {
    /**
     * Waits the full given delay, then shows the tab fragment's recording view; the fragment's
     * binding must still be set.
     */
    suspend fun show() {
        delay(delayMillis)
        fragment.binding!!.recordingView.visibility = View.VISIBLE
    }
}
