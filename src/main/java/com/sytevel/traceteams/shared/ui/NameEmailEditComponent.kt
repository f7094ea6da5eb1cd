/*
 * A horizontal form row for a person's full name and email address. It checks them against naming
 * and email rules and shows a 10-second error or a duplicate-player question. It can also show a
 * remove control. Choosing "yes" on the duplicate question stores the player record in data and
 * fills in the name. The nested PlayerSearchAdapter keeps its own filtered list, separate from
 * ArrayAdapter's storage. Its Filter rebuilds that list by case-insensitive name match, leaving
 * out minors, and its getView, getCount and getItem read from it.
 */
package com.sytevel.traceteams.shared.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import com.sytevel.trace.lib.LitePlayerRecord
import com.sytevel.traceteams.R
import app.trace.AppUtils
import app.binding.NameEmailEditBinding
import app.weltevan.PlayerEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NameEmailEditComponent : LinearLayout, TextWatcher {

    /**
     * Passes layout resource 0 to ArrayAdapter because getView inflates item_search_player itself.
     */
    class PlayerSearchAdapter(context: Context,
                              private val allPlayers: List<PlayerEntry>)
        : ArrayAdapter<PlayerEntry>(context, 0) {

        /**
         * Null after a null filter constraint; getCount then reports 0.
         */
        var filteredPlayers: List<PlayerEntry>? = emptyList()

        override fun getView(i: Int, view: View?, parent: ViewGroup): View {
            // Reuses the recycled row when one is given, inflating only when view is null.
            val ret = view ?: LayoutInflater.from(context).inflate(R.layout.item_search_player, parent, false)

            val player = filteredPlayers?.get(i)

            player?.let {
                val tracerNumber: TracerSelectableComponent = ret.findViewById(R.id.tracerNumComponent)
                val playerName: TextView = ret.findViewById(R.id.playerNameLbl)
                tracerNumber.setNumber(it.player.traceNumber)
                playerName.text = it.getDisplayName()
            }

            return ret
        }


        override fun getCount(): Int {
            return filteredPlayers?.size ?: 0
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val results = FilterResults()
                    // Kept in the results until publishResults: getView reads filteredPlayers on the UI thread.
                    val found = if (constraint != null) {
                        // Case-insensitive substring match, e.g. constraint "an" matches "Anna
                        // Smith" and "Dan Lee" unless the player is a minor.
                        val filtered = allPlayers.filter {
                            it.getDisplayName().contains(constraint, ignoreCase = true)
                                    && !it.isMinor
                        }
                        // Lists of zero or one entry are copied without sorting; longer ones are
                        // ordered by display name.
                        if (filtered.size <= 1) filtered.toList() else filtered.sortedWith(compareBy { it.getDisplayName() })
                    } else {
                        // A null constraint yields null values with count 0, which empties the
                        // list in publishResults.
                        null
                    }

                    results.values = found

                    results.count = found?.size ?: 0

                    return results
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    @Suppress("UNCHECKED_CAST")
                    filteredPlayers = results?.values as List<PlayerEntry>?
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetInvalidated()
                    }
                }
            }
        }

        override fun getItem(i: Int): PlayerEntry? {
            return filteredPlayers?.get(i)
        }

    }

    /**
     * Property initializers and the init block run before this body, so binding already exists
     * here.
     */
    constructor(context:Context?) : super(context) {
        orientation = HORIZONTAL
        binding.nameEdit.addTextChangedListener(this)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        binding.nameEdit.addTextChangedListener(this)
    }

    @JvmField val binding: NameEmailEditBinding

    init {
        // Passing this as the root attaches the inflated views directly to this layout.
        binding = NameEmailEditBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The remove control is hidden while this is null. The click handler reads the property at
     * click time, so later assignments take effect without re-registering.
     */
    var removeCallback:(() -> Unit)? = null
        set(value) {
            field = value
            binding.removeLbl.visibility = if (value == null) GONE else VISIBLE
            binding.removeLbl.setOnClickListener { removeCallback?.invoke() }
        }

    var caption
        get() = binding.nameCaptionLabel.text.toString()
        set(value) { binding.nameCaptionLabel.text = value }

    var data:Any? = null

    /**
     * Both read and write trim, so surrounding spaces never reach callers.
     */
    var nameValue
        get() = binding.nameEdit.text.toString().trim()
        set(value) { binding.nameEdit.setText(value.trim()) }

    /**
     * Only the getter trims; the setter writes the text as given.
     */
    var emailValue
        get() = binding.emailEdit.text.toString().trim()
        set(value) { binding.emailEdit.setText(value) }

    fun showError(messageId:Int) {
        binding.errorLbl.visibility = View.VISIBLE
        binding.dupPlayerQLayout.visibility = View.GONE
        binding.errorLbl.setText(messageId)
        // Each call starts its own 10-second timer, and whichever timer ends first clears the
        // label, including a newer message.
        GlobalScope.launch(Dispatchers.Main) {
            delay(10000) // hide error after 10 sec
            binding.errorLbl.text = ""
            binding.errorLbl.visibility = View.GONE
        }
    }

    fun showConfirmPlayer(player: LitePlayerRecord) {
        binding.dupPlayerQLayout.visibility = View.VISIBLE
        binding.errorLbl.visibility = View.GONE

        binding.duplicateQuestionLabel.text = String.format(resources.getString(R.string.trying_to_add),
                "${player.firstName} ${player.lastName}")

        // Accepting binds this record to the row through data and replaces the typed name with the
        // record's full name.
        binding.duplicateYesLabel.setOnClickListener {
            data = player
            nameValue = "${player.firstName} ${player.lastName}"
            binding.dupPlayerQLayout.visibility = View.GONE
        }
        binding.playerNoLabel.setOnClickListener { binding.dupPlayerQLayout.visibility = View.GONE }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing that failure's error. The
     * name needs at least two space-separated parts, and the first two parts need two or more
     * characters each. "Jo Li" passes, while "J Smith" fails on the first name. A doubled space as
     * in "Ann  Lee" gives an empty second part and fails on the last name.
     */
    fun validate(allowOptionalEmail:Boolean) : Boolean {
        // When email is optional, a fully empty row passes, but filling in either field makes both
        // required.
        if (allowOptionalEmail && nameValue.isBlank() && emailValue.isBlank()) {
            // optional values are empty
            return true
        }

        if (nameValue.isBlank()) {
            showError(R.string.error_full_name_required)
            return false
        }

        val nameParts = nameValue.split(' ')

        if (nameParts.size < 2) {
            showError(R.string.error_name_should_contain)
            return false
        }

        if (nameParts[0].length < 2) {
            showError(R.string.error_first_name_short)
            return false
        }

        if (nameParts[1].length < 2) {
            showError(R.string.error_last_name_short)
            return false
        }

        if (emailValue.isBlank()) {
            showError(R.string.error_email_empty)
            return false
        }

        // Emails containing "**" skip the format check.
        if (!emailValue.contains("**") && !AppUtils.helpers.isValidEmail(emailValue)) {
            showError(R.string.error_email_invalid)
            return false
        }

        return true
    }

    /**
     * split always returns at least one element, so an empty name gives "".
     */
    val firstNameValue: String
        get() {
            val tokens = nameValue.split(' ')
            return if (tokens.isEmpty()) ""
            else tokens[0]
        }

    /**
     * Joins every part after the first, e.g. "Mary Ann Lee" gives "Ann Lee". Empty parts from
     * doubled spaces only add spaces.
     */
    val lastNameValue: String
        get() {
            val tokens = nameValue.split(' ')
            var result = ""
            for (i in 1 until tokens.size) {
                result += " ${tokens[i]}"
            }
            return result.trim()
        }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
