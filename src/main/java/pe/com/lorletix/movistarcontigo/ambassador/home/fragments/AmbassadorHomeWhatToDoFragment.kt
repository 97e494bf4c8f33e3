/*
 * Builds one text row per self-help entry from two lists stored under separate argument keys,
 * showing every entry of the first list before those of the second. Each row takes the entry's
 * name as its title and its description, link text and link as body lines. newInstance is the way
 * to fill the arguments, since both keys are read without a fallback.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.SelfhelpList

/** The Home "what should I do?" tab: the self-help entries of both lists, in order. */
class AmbassadorHomeWhatToDoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ambassador_home_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llaItems = view.findViewById<LinearLayout>(R.id.llaItems)
        // The key order sets the row order: with two entries in the first list and one in the
        // second, the rows come out as the first list's two entries, then the second list's entry.
        for (key in listOf(ARGUMENT_SELFHELP, ARGUMENT_SELFHELP_2)) {
            @Suppress("UNCHECKED_CAST")
            val entries = requireArguments().getSerializable(key) as List<SelfhelpList>
            for (entry in entries) {
                val item = layoutInflater.inflate(R.layout.item_ambassador_text, llaItems, false)
                item.findViewById<TextView>(R.id.tviItemTitle).text = entry.selfHelpName
                // Blank parts are left out, so an entry with empty link text shows just its
                // description and link on two lines.
                item.findViewById<TextView>(R.id.tviItemDescription).text =
                    listOf(entry.selfHelpDescription, entry.selfHelpLinkText, entry.selfHelpLink)
                        .filter { it.isNotBlank() }.joinToString("\n")
                llaItems.addView(item)
            }
        }
    }

    companion object {
        private const val ARGUMENT_SELFHELP = "selfhelp"
        private const val ARGUMENT_SELFHELP_2 = "selfhelp2"

        fun newInstance(selfhelpList: List<SelfhelpList>?, selfhelpList2: List<SelfhelpList>?) =
            AmbassadorHomeWhatToDoFragment().apply {
                arguments = Bundle().apply {
                    // Both keys are always written, with null lists as empty ArrayLists, so each
                    // getSerializable in onViewCreated finds a list to cast.
                    putSerializable(ARGUMENT_SELFHELP, ArrayList(selfhelpList ?: listOf()))
                    putSerializable(ARGUMENT_SELFHELP_2, ArrayList(selfhelpList2 ?: listOf()))
                }
            }
    }
}
