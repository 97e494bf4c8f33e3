/*
 * Loads the user's vacation requests with status Constants.VACATION_APROBADO, for dates from
 * Constants.getDateToDay() to Constants.getDateMoreYear(), and shows them in a vertical list so
 * one can be chosen for rescheduling. onCreate attaches three LiveData observers and then fires
 * the request on VacationViewModel. Each result, loading flag and error comes back through
 * showVacationDetail, showLoading and showMessageError. Picking an item passes it under the
 * "VACATION_DETAIL" key to RescheduleVacationPart2Activity.
 */
package pe.com.lorletix.movistarcontigo.holidays.rescheduleVacation

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_reschedule_vacation.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.adapter.VacationPreviewAdaptger
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class RescheduleVacationActivity : BaseAppCompat() {

    private val TAG = this::class.java.simpleName
    private val vacationViewModel: VacationViewModel by viewModel()
    /**
     * Created with this activity as its context and bound to the RecyclerView only once data
     * arrives in showVacationDetail.
     */
    var vacationPreviewAdaptger = VacationPreviewAdaptger(this)

    private val onVacationDetail = Observer<List<VacationRequestSources>> { resp ->
        showVacationDetail(resp)
    }
    private val onLoadingObserver = Observer<Boolean> { t -> showLoading(t) }
    private val onMessageErrorObserver = Observer<Any> { t -> showMessageError(t) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reschedule_vacation)

        // The observers are attached before the request below so that the response, the loading
        // flag and any error reach this screen's handlers.
        setupViewModel()
        settingToolbar()

        // AppPreferences.cip is passed as both of the first two arguments.
        vacationViewModel.getVacationDetail(
            AppPreferences.cip,
            AppPreferences.cip,
            Constants.getDateToDay(),
            Constants.getDateMoreYear(),
            Constants.VACATION_APROBADO
        )
    }

    private fun settingToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_back_navigation)
        findViewById<Toolbar>(R.id.toolbar)?.title = "Reprogramación de vacaciones"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Runs on every vacationDetail emission, so the layout manager and adapter are reassigned each
     * time. setHasFixedSize tells RecyclerView that item changes do not resize the list view
     * itself.
     */
    fun setupRecyclerView() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvireschedule.setHasFixedSize(true)
        rvireschedule.layoutManager = manager
        rvireschedule.adapter = vacationPreviewAdaptger
    }

    fun setupViewModel() {
        vacationViewModel.vacationDetail.observe(this, onVacationDetail)
        vacationViewModel.onMessageError.observe(this, this.onMessageErrorObserver)
        vacationViewModel.isViewLoading.observe(this, onLoadingObserver)
    }

    private fun showVacationDetail(response: List<VacationRequestSources>) {
        LogUtils().v(TAG, "onVacationDetail:: $response")
        setupRecyclerView()
        vacationPreviewAdaptger.listData = response
        // The callback receives the tapped VacationRequestSources as it. Being Serializable, it
        // can be placed in the Bundle as is.
        vacationPreviewAdaptger.onSelect = {
            val bundle = Bundle()
            // The "VACATION_DETAIL" key must match what RescheduleVacationPart2Activity reads.
            bundle.putSerializable("VACATION_DETAIL", it)
            nextData(RescheduleVacationPart2Activity::class.java, bundle, true)
        }
    }

    private fun showLoading(it: Boolean?) {
        // The !! makes a null emission from isViewLoading throw a NullPointerException rather than
        // leave the loader in its current state.
        if (it!!) vLoading.show() else vLoading.hide()
    }

    private fun showMessageError(it: Any) {
        LogUtils().v(TAG, " onMessageErrorObserver: $it")
        // An error whose toString() is empty shows the fallback text "404 Not Found". Any other
        // error shows its own text, anchored to the list view.
        val message = if (it.toString().isEmpty()) "404 Not Found" else it.toString()
        snackBarFail(message, rvireschedule)
    }

}
