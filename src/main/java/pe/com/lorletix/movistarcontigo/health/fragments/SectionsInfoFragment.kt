/*
 * Shows the content list of one Sections object in a vertical RecyclerView. The Sections value
 * goes from newInstance into the fragment's arguments bundle. onCreate reads it back, and
 * onActivityCreated hands it to the ContentAdapter once the view exists. The fragment also
 * registers as a chip listener for HealthBulletDownloadCustomView.
 */
package pe.com.lorletix.movistarcontigo.health.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_sections_info.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.components.HealthBulletDownloadCustomView
import pe.com.lorletix.movistarcontigo.entity.health.Sections
import pe.com.lorletix.movistarcontigo.health.adapter.ContentAdapter

/**
 * Bundle key under which newInstance stores the Sections and onCreate reads it back.
 */
private const val ARG_PARAM1 = "param1"

class SectionsInfoFragment : Fragment(), HealthBulletDownloadCustomView.ChipComponentListener {
    /**
     * Null until onCreate finds arguments, and stays null when the fragment is built without
     * newInstance.
     */
    private var param1: Sections? = null
    var phoneCall =""
    var adapterSections =  ContentAdapter()

    override fun onChipClicked(position: Int, category: Any?, state: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Fragment arguments survive recreation, so the section is restored after a
            // configuration change without extra saved state.
            param1 = it.getSerializable(ARG_PARAM1) as Sections
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sections_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is attached to the RecyclerView first, and only then given its context and
        // data.
        setupRecyclerView()
        adapterSections.mContext = requireActivity()
        // A null section or null content gives the adapter an empty list.
        adapterSections.listData = param1?.content ?: ArrayList()
        adapterSections.onSelect = {

        }
    }
    fun setupRecyclerView() {
        val nLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Fixed size tells RecyclerView that item changes never resize the list view itself.
        rviSectionsInfo.setHasFixedSize(true)
        rviSectionsInfo.layoutManager = nLayoutManager
        rviSectionsInfo.adapter = adapterSections
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Sections) =
            SectionsInfoFragment().apply {
                // Sections must be Serializable to travel in the bundle this way.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
    }
}
