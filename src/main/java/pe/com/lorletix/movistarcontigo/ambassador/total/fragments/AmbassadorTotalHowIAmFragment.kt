/*
 * Shows a Tab2 passed through the arguments: its title as the heading and its offers as ViewPager2
 * pages built by PlanMovistarTotalAdapter. newInstance puts the Tab2 in as a Parcelable, and
 * onViewCreated reads it back under the same key.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.adapters.PlanMovistarTotalAdapter
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.Tab2

/** The "how am I Total?" tab: its title and one page (MovistarTotalPlanFragment) per plan. */
class AmbassadorTotalHowIAmFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ambassador_home_packs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null Tab2 is allowed: the title stays empty and the pager gets an empty list, so the
        // tab shows no pages.
        val tab2 = requireArguments().getParcelable<Tab2>(ARGUMENT_TAB2)
        view.findViewById<TextView>(R.id.tviTitle).text = tab2?.title
        // The pages live in the child fragment manager and follow the view's lifecycle rather than
        // the fragment's.
        view.findViewById<ViewPager2>(R.id.vpPackages).adapter =
            PlanMovistarTotalAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tab2?.offers ?: listOf())
    }

    companion object {
        private const val ARGUMENT_TAB2 = "tab2"

        fun newInstance(tab2: Tab2?) = AmbassadorTotalHowIAmFragment().apply {
            arguments = Bundle().apply { putParcelable(ARGUMENT_TAB2, tab2) }
        }
    }
}
