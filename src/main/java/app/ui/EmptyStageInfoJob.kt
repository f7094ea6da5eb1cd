/*
 * Clears the game details layout by removing its last child every 20 ms until it is empty. It then
 * hides the layout and resets the details button label.
 */
package app.ui

import android.view.View
import com.sytevel.traceteams.shared.ui.GameEntryComponent
import kotlinx.coroutines.delay

class EmptyStageInfoJob(private val component:GameEntryComponent) {
    suspend fun invokeSuspend() {
        // remove all entries from the layout one by one, pausing briefly between removals
        if (component.binding.gameDetailsLayout.childCount > 0) {
            delay(20)
            while (true) {

                component.binding.gameDetailsLayout.removeViewAt(
                    component.binding.gameDetailsLayout.childCount - 1
                )
                // The pause comes only while children remain, so no delay follows the final
                // removal.
                if (component.binding.gameDetailsLayout.childCount > 0) {
                    delay(20)
                } else {
                    break
                }
            }

        }

        // This also runs when the layout was already empty, so the end state is the same either
        // way.
        component.binding.gameDetailsLayout.visibility = View.GONE
        component.binding.detailsBut.setText(com.sytevel.traceteams.R.string.upload_details_lbl)
    }
}
