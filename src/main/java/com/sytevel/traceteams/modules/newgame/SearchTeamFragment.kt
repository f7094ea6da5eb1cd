/*
 * Lets the user type a team name, searches once at least three characters are entered, and lists
 * the matching teams so one can be picked or a new one created. Typed text goes through
 * afterTextChanged into the search on the activity-scoped view model, and the teams LiveData
 * observer refills the adapter and decides whether the create button is enabled. When pickedTeam
 * emits a non-null team, it is copied into selectedTeam and the search closes. The binding is
 * built by hand in onCreateView and must exist before onViewCreated and the observers use it.
 */
package com.sytevel.traceteams.modules.newgame

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSearchTeamBinding
import app.cyronex.NewGameLiveDataObserver
import app.cyronex.SearchTeamClickListener
import app.newgame.continuations.CloseClickListener
import app.newgame.continuations.TeamItemClickListener
import app.newgame.continuations.teamSelected
import app.ui.BaseFragment
import viewmodels.SearchTeamViewModel
import com.sytevel.trace.lib.Team
import com.sytevel.traceteams.R
import java.util.Locale

class SearchTeamFragment : BaseFragment(),
    TextWatcher {

    // region - Views

    var viewBinding: FragmentSearchTeamBinding? = null

    /**
     * Throws if read before onCreateView assigns viewBinding.
     */
    private val binding: FragmentSearchTeamBinding
        get() = viewBinding!!

    // region - Properties

    private val viewModel: Lazy<SearchTeamViewModel> = activityViewModels()

    /**
     * Scoped to the activity, so teams, selectedTeam and pickedTeam are shared with other
     * fragments of the same activity.
     */
    fun getViewModel(): SearchTeamViewModel = viewModel.value

    /**
     * Holds the last text seen by afterTextChanged and is used for both the length check and the
     * exact-title match.
     */
    var query: String = ""

    // endregion

    // region - Functions

    fun closeSearch() {
        // Toggles the soft keyboard, which onViewCreated showed, before leaving the screen.
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED, 0
        )
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Case-insensitive exact match against the trimmed query, so " Lions " matches a title
     * "lions". Titles themselves are not trimmed, and the result is null when the list is null or
     * nothing matches.
     */
    fun findSelectedTeam(): Team? = getViewModel().teams.value?.firstOrNull {
        it.title.lowercase(Locale.getDefault()) == query.trim().lowercase(Locale.getDefault())
    }

    // Looks up a required child of the inflated layout, failing like generated view bindings do
    private fun <T : View> requireChildView(view: View, id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // endregion

    // region - Private classes

    class TeamAdapter(context: Context) : RecyclerView.Adapter<TeamAdapter.TeamViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        var teams: ArrayList<Team> = ArrayList()

        // Only the row at this position shows its check icon; NO_POSITION means no row is checked.
        var selectedPosition: Int = RecyclerView.NO_POSITION

        // Set in onViewCreated to launch teamSelected for the clicked team.
        var onTeamClick: ((team: Team) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
            // viewType is the layout resource id returned by getItemViewType, so it can be
            // inflated directly.
            val itemView = inflater.inflate(viewType, parent, false)
            return TeamViewHolder(itemView = itemView)
        }

        override fun getItemCount(): Int = teams.size

        override fun getItemViewType(position: Int): Int = R.layout.item_team_entry

        override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
            // Clears the title first so a recycled holder shows no stale text if the position is
            // past the end of the list.
            holder.titleView.text = ""
            if (teams.count() <= position) {
                return
            }

            val item = teams[position]

            // Recorded on the holder, which is handed to the click listener below.
            holder.boundPosition = position
            holder.titleView.text = item.title
            // The icon is nullable, so when the layout lacks it the visibility update is skipped.
            holder.checkIcon?.visibility =
                if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener(
                TeamItemClickListener(
                    teamAdapter = this,
                    viewHolder = holder
                )
            )
        }

        inner class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val titleView: TextView = itemView.findViewById(R.id.teamNameLbl)

            val checkIcon: ImageView? = itemView.findViewById(R.id.itemChecked)

            var boundPosition: Int = RecyclerView.NO_POSITION
        }
    }

    // endregion

    // region - Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts each creation with an empty list instead of results left in the shared view
        // model.
        getViewModel().teams.value = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_team, container, false)

        // Each lookup throws if its view is missing; the views at 160 and 163 are only checked,
        // not kept.
        val closeBut = requireChildView<ImageView>(view, R.id.closeBut)
        val createOppBut = requireChildView<Button>(view, R.id.createOppBut)
        val editText = requireChildView<EditText>(view, R.id.editText)
        requireChildView<ImageView>(view, R.id.imageView12)
        val progressBar = requireChildView<ProgressBar>(view, R.id.progressBar)
        val teamListView = requireChildView<RecyclerView>(view, R.id.teamListView)
        requireChildView<View>(view, R.id.view)

        // The root view must be a FrameLayout, or this cast throws.
        val localBinding = FragmentSearchTeamBinding(
            layout = view as FrameLayout,
            closeBut = closeBut,
            createOppBut = createOppBut,
            editText = editText,
            progressBar = progressBar,
            teamListView = teamListView
        )

        viewBinding = localBinding
        return view
    }

    /**
     * Assigned in onViewCreated before the observers that use it are registered.
     */
    lateinit var adapter: TeamAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBut.setOnClickListener(CloseClickListener(fragment = this))
        binding.editText.requestFocus()
        binding.editText.addTextChangedListener(this)

        val context = this.context!!

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT, 0
        )

        adapter = TeamAdapter(context = context)
            .apply {
                // The selection runs only while the fragment's lifecycle is at least STARTED.
                onTeamClick =  { team ->  lifecycleScope.launchWhenStarted { teamSelected(team = team) } }
            }

        binding.teamListView.adapter = adapter
        binding.teamListView.layoutManager = LinearLayoutManager(context)

        binding.createOppBut.setOnClickListener(
            SearchTeamClickListener(
                fragment = this,
                operationCode =  1
            )
        )
        // Resets the button and the shared state so the observers registered below start from an
        // empty search.
        binding.createOppBut.isEnabled = false
        getViewModel().selectedTeam.value = null
        getViewModel().teams.value = ArrayList()
        getViewModel().pickedTeam.value = null

        getViewModel().teams
            .observe(viewLifecycleOwner,
                NewGameLiveDataObserver(
                    { teams  ->
                        adapter.teams = teams as ArrayList<Team>
                        adapter.notifyDataSetChanged()
                        // Enabled only for a query of three or more characters with no exact
                        // match, e.g. "Lio" with results ["Lions"] enables it, while "lions"
                        // disables it.
                        binding.createOppBut.isEnabled = query.count() >= 3 && findSelectedTeam() == null
                    },
                    1
                )
            )

        getViewModel().pickedTeam
            .observe(viewLifecycleOwner,
                NewGameLiveDataObserver(
                    { team  ->
                        binding.progressBar.visibility = View.GONE
                        binding.createOppBut.setText(R.string.create_opponent_lbl)
                        binding.createOppBut.isEnabled = false
                        // Only a non-null pick is stored as the selection and closes the search.
                        if (team != null) {
                            getViewModel().selectedTeam.value = team as Team
                            closeSearch()
                        }
                    },
                    1
                )
            )
    }

    // endregion

    // region - TextWatcher

    override fun afterTextChanged(s: Editable?) {
        query = s.toString()
        // Disabled on every edit; the teams observer turns it back on once results arrive.
        binding.createOppBut.isEnabled = false
        // Fewer than three characters, e.g. "Li", clears the list without searching.
        if (query.count() < 3) {
            getViewModel().teams.value = ArrayList()
            return
        }

        // Results arrive through the teams LiveData observer set up in onViewCreated.
        getViewModel().searchTeams(pattern = query)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // endregion
}
