/*
 * Fills the game details layout from a record's processing stages. It adds a title row for each
 * stage, followed by one row per item, with a 20 ms pause before each inflation so the rows appear
 * one at a time. When done, it switches the details button to its back label. EmptyStageInfoJob
 * reverses this by removing the rows and restoring the other label.
 */
package app.ui

import android.widget.TextView
import app.trace.AppUtils
import com.sytevel.trace.lib.LiteGameRecord
import com.sytevel.traceteams.R
import com.sytevel.traceteams.shared.ui.GameEntryComponent
import kotlinx.coroutines.delay

class FillStageInfoJob(val record: LiteGameRecord, private val component: GameEntryComponent) {
    suspend fun invokeSuspend() {

        // we add game stage information
        record.procStages.forEach { stage ->

            delay(20)

            // Passing false for attachToRoot gives the view the layout params of gameDetailsLayout
            // without adding it. addView below attaches the view after its text is set.
            val entry = component.inflater.inflate(
                com.sytevel.traceteams.R.layout.game_stage_title,
                component.binding.gameDetailsLayout,
                false
            )

            val stageTitle = entry.findViewById<TextView>(R.id.gameStageTitleLbl)

            // Both formatters take milliseconds, hence the factor of 1000 on the timestamps. A
            // stage without items shows its bare title, since there is no first item to date it.
            val title = if (stage.items.isEmpty()) {
                stage.title
            } else {

                // append date to title by using seconds of the first entry
                // of that stage
                stage.title + " (" + AppUtils.helpers.formatDate(
                    stage.items[0].timestamp * 1000
                ) + ")"
            }

            stageTitle.text = title
            component.binding.gameDetailsLayout.addView(entry)

            stage.items.forEach { item ->

                delay(20)

                val itemEntry = component.inflater.inflate(
                    com.sytevel.traceteams.R.layout.game_stage_entry,
                    component.binding.gameDetailsLayout,
                    false
                )

                val dateLabel = itemEntry.findViewById<TextView>(
                    com.sytevel.traceteams.R.id.stageDateLbl
                )

                // The "h:mmaa" pattern gives a 12-hour time followed by the AM/PM marker, with no
                // date part.
                dateLabel.text = android.text.format.DateFormat.format(
                    "h:mmaa",
                    item
                        .timestamp * 1000
                ).toString()

                val stageMsgLabel = itemEntry.findViewById<TextView>(
                    com.sytevel.traceteams.R.id.stageNameLbl
                )
                stageMsgLabel.text = "- " + item.msg

                component.binding.gameDetailsLayout.addView(itemEntry)
            }

        }
        component.binding.detailsBut.setText(com.sytevel.traceteams.R.string.upload_details_back_lbl)
    }
}
