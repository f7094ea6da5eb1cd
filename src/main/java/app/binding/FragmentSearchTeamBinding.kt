package app.binding

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** Views of fragment_search_team. */
class FragmentSearchTeamBinding(
    @JvmField val layout: FrameLayout,
    @JvmField val closeBut: ImageView,
    @JvmField val createOppBut: Button,
    @JvmField val editText: EditText,
    @JvmField val progressBar: ProgressBar,
    @JvmField val teamListView: RecyclerView
)
