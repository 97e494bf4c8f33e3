/*
 * Lets the user pick an office schedule from a list loaded through PersonalPassV2ViewModel, then
 * move on to ReservePlaceBlockActivity. onCreate registers the LiveData observers first and then
 * requests the schedules. Each schedules emission rebuilds the RecyclerView adapter and attaches a
 * selection callback. The callback saves the chosen schedule to AppPreferences and enables the
 * Next button. A schedule with zero capacity also opens a dialog that can send a reservation
 * request.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_reserve_place_date.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter.DateOfficeAdapter
import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

class ReservePlaceDateActivity : AppCompatActivity() {
    val TAG = javaClass.simpleName
    private val personalPassViewModel: PersonalPassV2ViewModel by viewModel()
    var dateOfficeAdapter: DateOfficeAdapter = DateOfficeAdapter()
    var schedulesList: List<SchedulesOffice?>? = arrayListOf()
    var dialogSelect: Dialog? = null

    private val onReserveDateOficceObserver = Observer<List<SchedulesOffice>>
    {
        LogUtils().v(TAG," onReserveDateOficceObserver: $it")
        // setUpRecycler swaps in a new adapter on every emission. That is why listData and
        // onSelect are assigned only after this call; assigning them earlier would leave them on
        // the discarded adapter.
        setUpRecycler()
        this.schedulesList = it
        dateOfficeAdapter.listData = (schedulesList as List<SchedulesOffice>)
        // Each tap marks as selected only the entry whose id matches, skipping null entries. With
        // ids 3, 7, 9 and 7 tapped, select becomes false, true, false. Reassigning listData then
        // passes those flags to the adapter.
        dateOfficeAdapter.onSelect = { schedules ->
            // logs the whole list received by the observer, not the selected item
            LogUtils().v(TAG," dateOfficeAdapter-onSelect: $it")
            if(schedules.capacity == 0){
                // A zero-capacity schedule is still saved below. The dialog's button reads
                // idSchedule only when clicked, and by then it holds this schedule's id.
                mostrarMensaje()
            }
            AppPreferences.idSchedule = schedules.id.toString()
            AppPreferences.chosenDays = schedules.name.toString()
            // The first and last entries bound the range; a missing or empty dates list stores "null".
            // With 5 dates, lastIndex is 4.
            AppPreferences.reservePlaceDateStart = schedules.dates?.getOrNull(0)?.date.toString()
            val lastIndex = (schedules.dates?.size ?: 0) - 1
            AppPreferences.reservePlaceDateEnd = schedules.dates?.getOrNull(lastIndex)?.date.toString()
            schedulesList!!.forEach { item -> if (item != null) item.select = item.id == schedules.id }
            dateOfficeAdapter.listData = (schedulesList as List<SchedulesOffice>)
            btnNext.apply {
                // The button is enabled and given the green background only on the first
                // selection; later taps leave it unchanged.
                if (!isEnabled) {
                    background = ContextCompat.getDrawable(
                        this@ReservePlaceDateActivity,
                        R.drawable.etiqueta_verde
                    )
                    isEnabled = true
                }
            }
        }
    }
    /**
     * Shows the loading overlay and plays its animation while the view model reports work in
     * progress, and hides and stops it otherwise.
     */
    private val onLoadingObserver = Observer<Boolean> {
        if (it) {
            vLoading.show()
            vLoadingAnimation.playAnimation()
        } else {
            vLoading.hide()
            vLoadingAnimation.cancelAnimation()
        }
    }

    /**
     * The reservation result is only logged; the screen does not change in response to it.
     */
    private val generateReserveOficceObserver = Observer<GenerateReservationPlace> {
        LogUtils().v(TAG," generateReserveOficceObserver: $it")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reserve_place_date)
        observerViewModelSetup()
        settingToolbar()

        // Requests the schedules for the stored user and filter. The result arrives through
        // reserveDateOficceLiveData, so the observers are registered before this call.
        personalPassViewModel.getDateReserveSite(
            AppPreferences.userID,
            Constants.TYPE_FILTER_SCHEDULES,
            AppPreferences.filterId)
    }
    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.reserveDateOficceLiveData.observe(this, onReserveDateOficceObserver)
        personalPassViewModel.generateReserveOficceLiveData.observe(this, generateReserveOficceObserver)
    }

    private fun settingToolbar() {

        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_back_navigation)
        }
        toolbar?.apply {
            title = getString(R.string.reservar_sitios)
        }
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // The intent carries no extras; the selection made on this screen is kept only in
        // AppPreferences.
        btnNext.setOnClickListener {
            startActivity(Intent(this, ReservePlaceBlockActivity::class.java))
        }
    }

    private fun setUpRecycler() {
        val linearLayoutManager =  LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        rviDate.setHasFixedSize(true)
        rviDate.layoutManager = linearLayoutManager
        dateOfficeAdapter = DateOfficeAdapter(this)
        rviDate.adapter = dateOfficeAdapter

    }

    /**
     * Shows a dialog that cannot be cancelled. Its OK button sets unicaApplication to "intention",
     * asks the view model to generate a reservation from the stored user, schedule and filter ids
     * plus the value 1, and then dismisses the dialog. toInt() throws NumberFormatException if any
     * stored id is not a whole number.
     */
    fun mostrarMensaje()
    {
        dialogSelect = showDialogNoCancel(R.layout.dialog_more_capacity){
            val btnOk: Button = findViewById(R.id.btnOk)

            btnOk.setOnClickListener {
                AppPreferences.unicaApplication = "intention"
                personalPassViewModel.setGenerateReserve(GenerateReservationRequest(
                        AppPreferences.userID.toInt(),
                        AppPreferences.idSchedule.toInt(),
                        AppPreferences.filterId.toInt(), 1
                        ))
                dismiss()
            }
        }
    }

    /**
     * If updateDashBoardPersnal is set when this screen resumes, onBackPressed closes it
     * immediately.
     */
    override fun onResume() {
        super.onResume()
        if(AppPreferences.updateDashBoardPersnal){
            onBackPressed()
        }
    }

}
