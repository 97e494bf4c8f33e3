/*
 * Shows a leader the vacation balances of their team as a list and lets them open one member's
 * detail or ask for a report. onCreate registers the view-model observers, builds the toolbar and
 * listeners, then requests the dashboard. Pull-to-refresh repeats that request, and the button
 * sends the report request. Balance results rebuild the list and set what a row tap does. Errors
 * show the error view, loading toggles vLoading, and a report reply opens a dialog.
 */
package pe.com.lorletix.movistarcontigo.holidays.leader

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.android.synthetic.main.activity_my_team.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.request.RequestReportVacation
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalance
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister
import pe.com.lorletix.movistarcontigo.holidays.adapter.VacationMyTeamAdapter
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class MyTeamActivity : BaseAppCompat() {

    private val TAG = MyTeamActivity::class.java.simpleName

    /**
     * Koin's viewModel delegate supplies this; every stream observed in setupViewModel comes from
     * it.
     */
    private val vacationViewModel: VacationViewModel by viewModel()
    /**
     * Created once with the activity and reused on every refresh; only its listData and onSelect
     * are replaced.
     */
    var vacationMyTeamAdapter = VacationMyTeamAdapter(this)

    /**
     * Holds the dialog most recently built by showDialogReport.
     */
    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("MyTeamActivity", "MyTeamActivity")
        setContentView(R.layout.activity_my_team)
        // Observers are bound before the first request so its result and loading state reach the
        // screen.
        setupViewModel()
        initUI()

        // The first load sends the stored cip and empty strings for the other two arguments, the
        // same call the swipe refresh makes.
        vacationViewModel.getDashBoardVacation(AppPreferences.cip, "", "")
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Mi equipo"

        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each stream is tied to this activity's lifecycle, so handlers run only while it is active
     * and are dropped when it is destroyed.
     */
    fun setupViewModel() {
        this.vacationViewModel.reportVacationLiveData.observe(this, onReportVacationLiveData)
        this.vacationViewModel.dashBoardVacation.observe(this, onBalanceTeamVacatioon)
        this.vacationViewModel.onMessageError.observe(this, onMessageErrorObserver)
        this.vacationViewModel.isViewLoading().observe(this, onLoadingObserver)
    }

    fun initUI() {
        settingToolbar()
        // The spinner started here is cleared by either the balance observer or the error
        // observer, whichever fires.
        swipeReloading.setOnRefreshListener {
            vacationViewModel.getDashBoardVacation(AppPreferences.cip, "", "")
        }
        this.btnSendReportTeam.setOnClickListener {
            // The request carries only the cip; the reply arrives through
            // onReportVacationLiveData.
            vacationViewModel.setReportVacation(RequestReportVacation(AppPreferences.cip))
        }
    }

    /**
     * Runs on every balance result, so the layout manager and the same adapter are attached again
     * each time.
     */
    fun setupRecyclerView() {
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviMyteam.setHasFixedSize(true)
        rviMyteam.layoutManager = mLayoutManager
        rviMyteam.adapter = this.vacationMyTeamAdapter
    }

    /**
     * The reply is only logged; the dialog text is fixed whatever it contains.
     */
    private val onReportVacationLiveData = Observer<VacationRegister> {
        LogUtils().v(TAG, "onVacationRegisterLiveData:: " + it)
        this@MyTeamActivity.showDialogReport("Se ha enviado el reporte a su correo")
    }

    /**
     * Each result stops the refresh spinner and hides any earlier error before rebinding. Null
     * sources become an empty list, so the list is cleared rather than left stale.
     */
    private val onBalanceTeamVacatioon = Observer<VacationBalance> {
        pe.com.lorletix.movistarcontigo.repository.utils.LogUtils().v(TAG, it.toString())
        rviMyteam.removeAllViews()
        swipeReloading.isRefreshing = false
        viewErrorAnimation.hide()
        setupRecyclerView()
        vacationMyTeamAdapter.listData = it.sources ?: ArrayList()
        // A row tap opens MyTeamDetailActivity with the keys its initUI reads. A missing name is
        // sent as "" and null counts as 0.
        vacationMyTeamAdapter.onSelect = {
            val bundle = Bundle()
            bundle.putString("CIP_EMPLOYEE", it.idEmpleado)
            bundle.putString("nameTeam", it.nombreApellidoEmpleado ?: "")
            bundle.putInt("cantDiasPendientes", it.cantDiasPendientes ?: 0)
            bundle.putInt("cantDiasDisponibles", it.cantDiasDisponibles ?: 0)
            bundle.putInt("vacPendAprobacion", it.vacPendAprobacion ?: 0)
            nextData(MyTeamDetailActivity::class.java, bundle, true)
        }

    }
    private val onLoadingObserver = Observer<Boolean> {
        if (it) vLoading.show() else vLoading.hide()
    }

    /**
     * Stops the refresh spinner and shows the error view. A value whose toString is empty is shown
     * as "404 Not Found".
     */
    private val onMessageErrorObserver = Observer<Any> {
        pe.com.lorletix.movistarcontigo.repository.utils.LogUtils().v(TAG, " onMessageErrorObserver: " + it)
        swipeReloading.isRefreshing = false
        var errorBody = it.toString()
        errorBody = if (errorBody.isEmpty()) "404 Not Found" else {
            errorBody
        }
        viewErrorAnimation.show()
        tviErrorInfo.text = errorBody
    }

    /**
     * The title defaults to the app name; the only caller here passes just the message.
     */
    fun showDialogReport(errorBody: String, title: Int = R.string.app_name) {
        progressDialog = MaterialDialog(this).show {
            title(title)
            message(text = errorBody)
            positiveButton(R.string.general_ok)
        }
    }

}
