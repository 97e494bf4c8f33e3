/*
 * Fills a vertical list with one text row per complement handed in through the fragment's
 * arguments. Each row's title is the complement's name, and its body is the price line above the
 * additional detail. The fragment must be built with newInstance, since onViewCreated reads the
 * list from the key newInstance writes.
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
import pe.com.lorletix.movistarcontigo.entity.ComplementList

/** The Home additionals tab: each complement with its price and details. */
class AmbassadorHomeAditionalsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ambassador_home_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds when the fragment comes from newInstance, which stores an ArrayList and
        // never null.
        @Suppress("UNCHECKED_CAST")
        val complements = requireArguments().getSerializable(ARGUMENT_COMPLEMENTS) as List<ComplementList>
        val llaItems = view.findViewById<LinearLayout>(R.id.llaItems)
        for (complement in complements) {
            val item = layoutInflater.inflate(R.layout.item_ambassador_text, llaItems, false)
            item.findViewById<TextView>(R.id.tviItemTitle).text = complement.complementName
            // The price value and price description form one line joined by a space; any line that
            // is null or blank is dropped.
            item.findViewById<TextView>(R.id.tviItemDescription).text =
                listOf("${complement.complementPriceValue} ${complement.complementPriceDescription}", complement.complementAdditionalDetail)
                    .filter { !it.isNullOrBlank() }.joinToString("\n")
            llaItems.addView(item)
        }
    }

    companion object {
        private const val ARGUMENT_COMPLEMENTS = "complements"

        fun newInstance(complements: List<ComplementList>?) = AmbassadorHomeAditionalsFragment().apply {
            // A null list becomes empty. It is copied into an ArrayList because the bundle needs a
            // Serializable value.
            arguments = Bundle().apply { putSerializable(ARGUMENT_COMPLEMENTS, ArrayList(complements ?: listOf())) }
        }
    }
}
