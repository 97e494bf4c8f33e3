package pe.com.lorletix.movistarcontigo.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * One tab of the home: shows a content_*_base layout, whose nav host holds the tab's own screens
 * (the nav graph named in that layout).
 */
class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)

    /** Back inside the tab: goes to the tab's previous screen; false when it already shows its first. */
    fun onBackPressed(): Boolean {
        val host = childFragmentManager.findFragmentById(requireArguments().getInt(ARG_NAV_HOST)) as? NavHostFragment
        return host?.navController?.popBackStack() ?: false
    }

    companion object {
        private const val ARG_LAYOUT = "layout"
        private const val ARG_CONTAINER = "containerId"
        private const val ARG_NAV_HOST = "navHostId"

        /** [layout] holds the view [containerId] and, inside it, the nav host [navHostId]. */
        fun newInstance(layout: Int, containerId: Int, navHostId: Int) = BaseFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LAYOUT, layout)
                putInt(ARG_CONTAINER, containerId)
                putInt(ARG_NAV_HOST, navHostId)
            }
        }
    }
}
