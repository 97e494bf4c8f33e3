/*
 * Turns a Tab1 from the arguments into a heading plus one text row per block. Each row's body is
 * the block's description followed by one bulleted line per item in its list.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab1.Tab1

/** The "what is Total?" tab: its title, then each block with its description and its items. */
class AmbassadorTotalWhatIsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ambassador_home_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null Tab1 or a null block list, the heading is empty and no rows are added.
        val tab1 = requireArguments().getParcelable<Tab1>(ARGUMENT_TAB1)
        view.findViewById<TextView>(R.id.tviTitle).text = tab1?.title
        val llaItems = view.findViewById<LinearLayout>(R.id.llaItems)
        for (block in tab1?.block ?: listOf()) {
            val item = layoutInflater.inflate(R.layout.item_ambassador_text, llaItems, false)
            item.findViewById<TextView>(R.id.tviItemTitle).text = block.title
            // A missing description becomes an empty string, which the blank filter drops: a block
            // with no description and items a and b shows "• a" and "• b" on two lines.
            item.findViewById<TextView>(R.id.tviItemDescription).text =
                (listOf(block.description ?: "") + (block.list ?: listOf()).map { "• ${it.description}" })
                    .filter { it.isNotBlank() }.joinToString("\n")
            llaItems.addView(item)
        }
    }

    companion object {
        private const val ARGUMENT_TAB1 = "tab1"

        /**
         * The Tab1 goes in as a Parcelable so it survives the fragment being recreated.
         */
        fun newInstance(tab1: Tab1?) = AmbassadorTotalWhatIsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARGUMENT_TAB1, tab1) }
        }
    }
}
