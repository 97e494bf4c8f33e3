/*
 * Shows the signed-in user's office reservations in a list, lets the user pick one, and opens a
 * preview screen from the next button. onCreate attaches observers to the shared view model and
 * then requests the reservations for AppPreferences.userID. The loading flag toggles an overlay,
 * and each reservations result rebuilds the adapter and refills it. Choosing a row copies that
 * reservation's office, section, zone and schedule details into AppPreferences, marks only that
 * row as selected and enables the next button. When the screen resumes, one preference flag
 * reloads the list and another closes the screen.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_my_reservation_office.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter.MyReservationsOfficeAdapter
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReservationsData
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class MyReservationOfficeActivity : AppCompatActivity() {

    val TAG = javaClass.simpleName
    private val personalPassViewModel: PersonalPassV2ViewModel by viewModel()
    var myReservationsOfficeAdapter = MyReservationsOfficeAdapter()
    /**
     * Starts empty, is replaced by each result's reservations, and has its items' select flags
     * changed when a row is chosen.
     */
    var reservationsList: List<Reservations>? = ArrayList<Reservations>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_reservation_office)
        observerViewModelSetup()
        settingToolbar()
        personalPassViewModel.getReservations(AppPreferences.userID)
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = getString(R.string.mis_reservar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        // The preview screen reads the reservation details that onSelect stored in AppPreferences.
        btnNext.setOnClickListener {
            startActivity(Intent(this, MyReservationPreviewActivity::class.java))
        }
    }

    /**
     * true shows the overlay and starts its animation; false hides the overlay and cancels the
     * animation.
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

    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.myReservationsDataLiveData
            .observe(this, myReservationsObserver)
    }

    /**
     * Each result calls setUpRecycler first, so a new adapter is built every time and the
     * selection is kept in each item's select flag.
     */
    private val myReservationsObserver = Observer<ReservationsData> {
        LogUtils().v(TAG, " myReservationsObserver: $it")
        setUpRecycler()
        reservationsList = it.reservations
        // Requires the result's reservations to be non-null, because the !! throws otherwise.
        if(reservationsList!!.isEmpty()){
            tviEmpty.show()
            btnNext.background =
                ContextCompat.getDrawable(this, R.drawable.boton_verde_disabled)
            // Stays disabled until a row is selected, and onSelect turns it back on.
            btnNext.isEnabled = false
        } else {
            tviEmpty.hide()
        }
        // onSelect requires schedule dates to be non-null because of the !! on size. The end date
        // comes from the last index: three dates give lastIndex 2. An empty list gives -1, and
        // getOrNull then stores the string "null". listData is reassigned after the flags change,
        // so only the row whose id matches shows as selected.
        myReservationsOfficeAdapter.apply {
            listData = (reservationsList ?: ArrayList())
            onSelect = { reservations ->
                LogUtils().v(TAG, " myReservationsOfficeAdapter-onSelect: $reservations")

                // Keep the selected reservation's details for the preview screen
                AppPreferences.idReservation = reservations.id.toString()
                AppPreferences.registrationDate = reservations.oficce?.schedule?.description.toString()
                AppPreferences.chosenDays = reservations.oficce?.schedule?.name.toString()
                AppPreferences.reservePlaceDateStart =
                    reservations.oficce?.schedule?.dates?.getOrNull(0)?.date.toString()
                val lastIndex = reservations.oficce?.schedule?.dates?.size!! - 1
                AppPreferences.reservePlaceDateEnd =
                    reservations.oficce?.schedule?.dates?.getOrNull(lastIndex)?.date.toString()
                AppPreferences.reservePlaceSede = reservations.oficce?.name.toString()
                AppPreferences.reserveBlockSede = reservations.oficce?.section?.name.toString()
                AppPreferences.reserveZoneSede = reservations.oficce?.section?.zone?.name.toString()

                reservationsList!!.forEach { item ->
                    item?.select = item.id == reservations.id
                }
                myReservationsOfficeAdapter.listData = (reservationsList as List<Reservations>)
                if (!btnNext.isEnabled) {
                    // Restyling happens only when the button was disabled, so repeated selections
                    // do not reset the drawable.
                    btnNext.background =
                        ContextCompat.getDrawable(this@MyReservationOfficeActivity, R.drawable.etiqueta_verde);
                    btnNext.isEnabled = true
                }
            }
        }
    }

    /**
     * Builds a vertical list with a fixed size and attaches a fresh adapter that has a context,
     * replacing the one created at field initialisation.
     */
    private fun setUpRecycler() {
        val llmHistory = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviMyReservations.setHasFixedSize(true)
        rviMyReservations.layoutManager = llmHistory
        myReservationsOfficeAdapter = MyReservationsOfficeAdapter(ctx = this)
        rviMyReservations.adapter = myReservationsOfficeAdapter
    }

    override fun onResume() {
        super.onResume()
        // goMyReservation is checked first. Its branch clears the rows, resets the flag so that
        // the reload runs once, and fetches again.
        if(AppPreferences.goMyReservation){
            rviMyReservations.removeAllViews()
            AppPreferences.goMyReservation = false
            personalPassViewModel.getReservations(AppPreferences.userID)
        }else if(AppPreferences.updateDashBoardPersnal){
            // When the dashboard flag is set, the screen is left instead of being reloaded.
            onBackPressed()
        }
    }
}
