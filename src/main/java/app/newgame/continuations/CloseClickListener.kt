package app.newgame.continuations

import android.view.View
import com.sytevel.traceteams.modules.newgame.SearchTeamFragment

/** The opponent search's close button: leaves the search without a pick. */
class CloseClickListener(private val fragment: SearchTeamFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.closeSearch()
    }
}
