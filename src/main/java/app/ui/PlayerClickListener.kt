package app.ui

import android.view.View
import android.widget.AdapterView
import com.sytevel.traceteams.modules.helpers.PlayerData

/**
 * Listener for item clicks in an AdapterView; passes the clicked player on.
 */
class PlayerClickListener(private val onSelected: (PlayerData) -> Unit) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long){
        // The adapter's items must be PlayerData; any other item type fails this cast.
        onSelected(parent.getItemAtPosition(position) as PlayerData)
    }
}
