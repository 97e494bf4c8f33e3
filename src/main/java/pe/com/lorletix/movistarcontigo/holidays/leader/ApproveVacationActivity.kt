/*
 * Shows a leader the vacation requests awaiting approval and passes a selected one to the detail
 * screen. onCreate sets up the toolbar and registers four observers on VacationViewModel. It then
 * asks for requests with status Constants.VACATION_PENDIENTE between Constants.getDateToDay() and
 * Constants.getDateMoreYear(). Each list the view model posts binds the RecyclerView and sets the
 * tap handler, which sends the item under the key "DETAIL". onResume closes the screen when the
 * detail flow has set AppPreferences.returnDashBoardVaca.
 */
package pe.com.lorletix.movistarcontigo.holidays.leader

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_approve_vacation.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.adapter.VacationToBeApprovedAdapter
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ApproveVacationActivity : BaseAppCompat() {

    private val TAG = javaClass.simpleName

    private val vacationViewModel by viewModel<VacationViewModel>()
    private var vacationToBeApprovedAdapter = VacationToBeApprovedAdapter(this)

    /**
     * This runs for every list the view model posts, and setupRecyclerView and onSelect are
     * applied again each time. The adapter is therefore attached to rviEmployees only after the
     * first list arrives.
     */
    private val onVacationToBeApproved = Observer<List<VacationRequestSources>> { toBeApproved ->
        LogUtils().v(TAG, "toBeApproved:: $toBeApproved")

        setupRecyclerView()

        vacationToBeApprovedAdapter.listData = toBeApproved

        vacationToBeApprovedAdapter.onSelect = { data ->
            val bundle = Bundle()
            bundle.putSerializable("DETAIL", data)
            nextData(DetailApproveVacationActivity::class.java, bundle, true)
        }
    }

    private val onLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) vLoading.show()
        else vLoading.hide()
    }

    private val OnisEmptyListForApprove = Observer<Boolean> { isEmptyListForApprove ->
        if (isEmptyListForApprove) viewEmptyApprovedVacations.show()
        else viewEmptyApprovedVacations.hide()
    }

    private val onMessageErrorObserver = Observer<Any> {
        LogUtils().v(TAG, " onMessageErrorObserver: $it")
        // An error whose toString() is empty is shown as "404 Not Found"; any other value is shown
        // as its own text.
        val msj = it.toString().let { message -> if (message.isEmpty()) "404 Not Found" else message }
        snackBarFail(msj, rviEmployees)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approve_vacation)

        setupToolbar()

        setupViewModel()

        LogUtils().v(TAG, "currentDate:: ${Constants.getDateToDay()}")
        LogUtils().v(TAG, "currentDate:12: ${Constants.getDateMoreYear()}")
        // AppPreferences.cip, an empty string and the two Constants dates go straight to the view
        // model. The results come back through onVacationToBeApproved, not as a return value.
        vacationViewModel.getVacationDetail(AppPreferences.cip, "", Constants.getDateToDay(), Constants.getDateMoreYear(), Constants.VACATION_PENDIENTE)
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = "Aprobación de vacaciones"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    fun setupViewModel() {
        vacationViewModel.isViewLoading().observe(this, onLoadingObserver)
        vacationViewModel.isEmptyListForApprove().observe(this, OnisEmptyListForApprove)
        vacationViewModel.getVacationDetail().observe(this, onVacationToBeApproved)
        vacationViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviEmployees.setHasFixedSize(true)
        rviEmployees.layoutManager = layoutManager
        rviEmployees.adapter = vacationToBeApprovedAdapter
    }

    override fun onResume() {
        super.onResume()
        // Set after a request was approved or rejected: go straight back to the previous screen
        if(AppPreferences.returnDashBoardVaca){
            // Clearing the flag before leaving stops it from closing this screen again on a later
            // visit.
            AppPreferences.returnDashBoardVaca = false
            onBackPressed()
        }
    }
}
