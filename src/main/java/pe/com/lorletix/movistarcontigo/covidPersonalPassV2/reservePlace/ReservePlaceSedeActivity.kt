/*
 * Lets the user pick an office site to reserve, backed by PersonalPassV2ViewModel and
 * AppPreferences. onCreate registers the loading, office-list and reservation observers, sets up
 * the toolbar and next button, then requests the site list for the current user. Each list
 * emission rebuilds the recycler adapter and installs a selection callback. That callback writes
 * the chosen office id and name to AppPreferences, marks only that office as selected and enables
 * the next button. An office with zero capacity also opens a non-cancellable dialog whose OK
 * button sends a reservation request.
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
import kotlinx.android.synthetic.main.activity_reserve_place_sede.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter.SedeOfficeAdapter
import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Oficce
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

class ReservePlaceSedeActivity : AppCompatActivity() {
    val TAG = this.javaClass.simpleName
    private val personalPassViewModel: PersonalPassV2ViewModel by viewModel()
    var dialogSelect: Dialog? = null
    var sedeOfficeAdapter: SedeOfficeAdapter = SedeOfficeAdapter()
    var officeList: List<Oficce?>? = ArrayList()
    var ID_FILTER: String =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reserve_place_sede)
        // Observers are attached before the fetch below is started.
        observerViewModelSetup()
        settingToolbar()
        personalPassViewModel.getSedeReserveSite(AppPreferences.userID, Constants.TYPE_FILTER_SEDE)

    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = getString(R.string.reservar_sitios)

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }


        // The intent carries no extras; the chosen office is kept only in AppPreferences by
        // onSelect.
        nextReservePlace.setOnClickListener {
            startActivity(Intent(this, ReservePlaceDateActivity::class.java))

        }

    }

    /**
     * While true, the overlay is shown and its animation plays; false hides it and cancels the
     * animation.
     */
    private val onLoadingObserver: Observer<Boolean> = Observer<Boolean> {
        if (it) {
            vLoading.show()
            vLoadingAnimation.playAnimation()

        } else {
            vLoading.hide()
            vLoadingAnimation.cancelAnimation()
        }

    }


    // metodos viewModel
    fun observerViewModelSetup() {

        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.reserveOficceLiveData.observe(this, onReserveOficceObserver)
        personalPassViewModel.generateReserveOficceLiveData.observe(this,generateReserveOficceObserver)
    }

    private val onReserveOficceObserver: Observer<ReserveOficce> = Observer<ReserveOficce> {
        LogUtils().v(TAG, " onReserveOficceObserver: $it")

        // setUpRecycler replaces sedeOfficeAdapter with a new instance, so listData and onSelect
        // must be set after this call or they would land on the discarded adapter.
        setUpRecycler()
        // A null offices list becomes an empty list.
        officeList = it.offices ?: ArrayList()
        sedeOfficeAdapter.listData = (officeList as List<Oficce>)

        sedeOfficeAdapter.onSelect = { oficce ->
            LogUtils().v(TAG, " sedeOfficeAdapter-onSelect: $oficce")

            if(oficce.capacity == 0){
                // The dialog does not stop the handler, so a zero-capacity office is still stored
                // and selected below.
                mostrarMensaje()
            }

            AppPreferences.filterId = oficce.id.toString()
            AppPreferences.reservePlaceSede = oficce.name.toString()

            officeList!!.forEach {
                // With offices 3, 5 and 7, tapping 5 sets select true on 5 and false on 3 and 7,
                // so at most one row is marked.
                it?.select = it?.id == oficce.id
            }

            sedeOfficeAdapter.listData = (officeList as List<Oficce>)

            if(!nextReservePlace.isEnabled){
                // Only the first selection changes the background and enables the button; later
                // taps skip this block.
                nextReservePlace.background =
                    ContextCompat.getDrawable(this, R.drawable.etiqueta_verde)
                nextReservePlace.setEnabled(true)
            }

        }
    }
    /**
     * The reservation result is only logged; nothing on screen reacts to it.
     */
    private val generateReserveOficceObserver: Observer<GenerateReservationPlace> = Observer<GenerateReservationPlace> {
        LogUtils().v(TAG, " generateReserveOficceObserver: $it")

    }

    // metodos
    private fun setUpRecycler () {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviSede.setHasFixedSize(true)
        rviSede.layoutManager = manager
        // A fresh adapter is created on every office-list emission.
        sedeOfficeAdapter = SedeOfficeAdapter(this)
        rviSede.adapter = sedeOfficeAdapter
    }

    fun mostrarMensaje(){
        dialogSelect = showDialogNoCancel(R.layout.dialog_more_capacity) {
            val btnOk: Button = findViewById(R.id.btnOk)

            btnOk.setOnClickListener {

                // The marker is written before the request is sent.
                AppPreferences.unicaApplication = "intention"

                // userID and filterId are converted with toInt, which throws NumberFormatException
                // if either stored string is not numeric.
                personalPassViewModel.setGenerateReserve(
                    GenerateReservationRequest(
                        AppPreferences.userID.toInt(),
                        0,
                        AppPreferences.filterId.toInt(),
                        1
                    )
                )
                // Closes the dialog once the request has been handed to the view model.
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When this flag is set, the screen closes on its way back to the foreground.
        if(AppPreferences.updateDashBoardPersnal){
            onBackPressed()
        }
    }
}
