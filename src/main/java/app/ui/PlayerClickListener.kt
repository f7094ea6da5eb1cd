package app.ui

import android.view.View
import android.widget.AdapterView
import app.weltevan.PlayerEntry

/**
 * Listener for item clicks in an AdapterView; passes the clicked player on.
 */
class PlayerClickListener(private val onSelected: (PlayerEntry) -> Unit) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long){
        // The adapter's items must be PlayerEntry; any other item type fails this cast.
        onSelected(parent.getItemAtPosition(position) as PlayerEntry)
    }
}
