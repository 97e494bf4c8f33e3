/*
 * Reads the package offers that newInstance put in the arguments and hands them to
 * HomePackAdapter, which backs the ViewPager2 in this tab's layout.
 */
package pe.com.lorletix.movistarcontigo.ambassador.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.home.adapters.HomePackAdapter
import pe.com.lorletix.movistarcontigo.entity.OfferList

/** The Home packages tab: one page (HomePackFragment) per package offer. */
class AmbassadorHomePacksFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ambassador_home_packs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val packages = requireArguments().getSerializable(ARGUMENT_PACKAGES) as List<OfferList>
        // The pages are hosted by the child fragment manager and tied to the view's lifecycle, not
        // the fragment's, so they go away with the view when the tab is torn down and rebuilt.
        view.findViewById<ViewPager2>(R.id.vpPackages).adapter =
            HomePackAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, packages)
    }

    companion object {
        private const val ARGUMENT_PACKAGES = "packages"

        fun newInstance(packages: List<OfferList>?) = AmbassadorHomePacksFragment().apply {
            // Null becomes an empty list, stored as an ArrayList so the bundle accepts it as
            // Serializable and the cast in onViewCreated finds a list.
            arguments = Bundle().apply { putSerializable(ARGUMENT_PACKAGES, ArrayList(packages ?: listOf())) }
        }
    }
}
