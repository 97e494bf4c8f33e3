/*
 * Shows a vertical list of modules built from an asset list kept in AppPreferences, and opens a
 * different activity depending on the name of the tapped module. onCreateView inflates the layout,
 * keeps the swipe-refresh layout and titles the toolbar. onViewCreated then attaches the adapter
 * to the RecyclerView, subscribes to the DashBoardViewModel's error and empty-list LiveData for
 * the view's lifetime, fills the adapter and installs the selection callback. An empty-list signal
 * swaps the list for the empty layout, while errors are only logged.
 */
package pe.com.lorletix.movistarcontigo.dashboard.management

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldActivity
import pe.com.lorletix.movistarcontigo.dashboard.DashBoardViewModel
import pe.com.lorletix.movistarcontigo.dashboard.management.adapter.ManagementsAdapter
import pe.com.lorletix.movistarcontigo.dashboard.management.tools.ToolsActivity
import pe.com.lorletix.movistarcontigo.entity.Modules
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.ManageableAsset
import pe.com.lorletix.movistarcontigo.flexplace.FlexplaceActivity
import pe.com.lorletix.movistarcontigo.holidays.VacationDashboardActivity
import pe.com.lorletix.movistarcontigo.retornoV3.RetornoCalendarV3Activity
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.usecase.repository.network.NetworkMessage

class ManagementFragment : Fragment() {

    var TAG = "ManagementFra "

    private var toolbar: Toolbar? = null

    /**
     * Created once per fragment instance, so the same adapter is attached again if the view is
     * recreated.
     */
    private val listGenericDashBoardAdapter = ManagementsAdapter()
    /**
     * Resolved lazily through Koin on first access, which happens in observeViewModel.
     */
    private val dashBoardViewModel by viewModel<DashBoardViewModel>()

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view = inflater.inflate(R.layout.fragment_management, container, false)
        // Kept so the refresh indicator can be stopped when the list is filled or reported empty.
        swipeRefreshLayout = view.findViewById<View>(R.id.srlOptions) as SwipeRefreshLayout

        setupToolbar(view)

        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView uses getView() and observeViewModel uses viewLifecycleOwner, and both
        // are only available once onCreateView has returned, so these calls belong here.
        onClickListener()
        setupRecyclerView()
        observeViewModel()
        val lista: List<ManageableAsset> =
            AppPreferences.getArrayList("ListManagements") as List<ManageableAsset>
        val listApps: MutableList<Modules> = ArrayList<Modules>()
        // Each stored asset becomes a dashboard module entry
        for (option in lista) {
            listApps.add(Modules(option.href, option.entityType, option.reference))
        }
        getView()!!.findViewById<View>(R.id.rviData).show()
        getView()!!.findViewById<RecyclerView>(R.id.rviData).removeAllViews()
        swipeRefreshLayout?.isRefreshing = false
        // The adapter's setter calls notifyDataSetChanged, so this one assignment redraws all
        // rows.
        listGenericDashBoardAdapter.listData = listApps

        // Each row passes on the callback value that is current when it is bound, and binding
        // happens in a later layout pass, so the callback is set in time. A name that matches none
        // of the constants is ignored.
        listGenericDashBoardAdapter.onSelect = { obj ->
            when (obj.name) {
                Constants.TAC -> {
                    val intent = Intent(context, AllToFieldActivity::class.java)
                    startActivity(intent)
                }
                Constants.VACA -> {
                    val intent = Intent(context, VacationDashboardActivity::class.java)
                    startActivity(intent)
                }
                Constants.FLEX -> {
                    val intent = Intent(context, FlexplaceActivity::class.java)
                    startActivity(intent)
                }
                Constants.HERRA -> {
                    val intent = Intent(context, ToolsActivity::class.java)
                    startActivity(intent)

                }
                Constants.COVID -> {
                    var intent = Intent(context, RetornoCalendarV3Activity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setupToolbar(view: View) {
        toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar

        val title = resources.getString(R.string.mi_gestion)
        toolbar?.setTitle(title)
        toolbar?.menu
    }

    /**
     * Only logs the message body and leaves the screen unchanged. The value is cast to
     * NetworkMessage, so the LiveData must carry that type.
     */
    private val onMessageErrorObserver = Observer<Any> {
        val message = (it as NetworkMessage)
        Log.v(TAG, "onMessageError " + message.body)
    }

    /**
     * Only true changes the screen, by stopping the refresh indicator and showing the empty layout
     * in place of the list. False is logged and nothing else happens.
     */
    private val emptyListObserver = Observer<Boolean> {
        Log.v(TAG, "emptyListObserver " + it)
        if (it) {
            swipeRefreshLayout?.isRefreshing = false
            getView()!!.findViewById<View>(R.id.layoutEmpty).show()
            getView()!!.findViewById<View>(R.id.rviData).hide()


        }
    }

    /**
     * Observing with viewLifecycleOwner removes both observers when the view is destroyed, so a
     * recreated view does not get duplicate callbacks.
     */
    fun observeViewModel() {
        dashBoardViewModel._onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)
        dashBoardViewModel._isEmptyList.observe(viewLifecycleOwner, emptyListObserver)

    }


    fun setupRecyclerView() {

        // A vertical list that is not reversed, with one module per row.
        val gridLayoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.VERTICAL,
            false
        )

        getView()!!.findViewById<RecyclerView>(R.id.rviData).apply {
            setHasFixedSize(true)
            layoutManager = gridLayoutManager
            adapter = listGenericDashBoardAdapter
        }


    }


    fun onClickListener() {}


}
