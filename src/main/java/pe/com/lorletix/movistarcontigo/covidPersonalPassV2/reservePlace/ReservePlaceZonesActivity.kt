package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_reserve_place_zones.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter.FloorOfficeAdapter
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ReservePlaceZonesActivity : AppCompatActivity() {

    val TAG = javaClass.simpleName

    private val personalPassViewModel: PersonalPassV2ViewModel by viewModel()

    var floorOfficeAdapter = FloorOfficeAdapter()
    var zonesOfficeList: List<ZonesOffice?>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reserve_place_zones)
        // Observers are attached before the request below so that the loading state and result of
        // that call reach this screen.
        observerViewModelSetup()
        settingToolbar()
        personalPassViewModel.getZonesReserveSite(AppPreferences.userID,Constants.TYPE_FILTER_FLOOR,AppPreferences.idBlock,AppPreferences.idSchedule)
    }

    fun observerViewModelSetup() {
        personalPassViewModel.run {
            isViewLoading.observe(this@ReservePlaceZonesActivity, onLoadingObserver)
            reserveZonesOficceLiveData.observe(
                this@ReservePlaceZonesActivity,
                onReserveBlockOficceObserver
            )
        }
    }

    private val onReserveBlockOficceObserver = Observer<MutableList<ZonesOffice>> {

        LogUtils().v(TAG, " onReserveBlockOficceObserver: " + it)
        // This replaces floorOfficeAdapter with a new instance, so it must run before setListData
        // and setOnSelect. Otherwise both would act on an adapter that is no longer attached.
        setUpRecycler()
        zonesOfficeList = it
        floorOfficeAdapter?.listData = (zonesOfficeList as List<ZonesOffice>)
        floorOfficeAdapter?.onSelect = { zoneOffice ->

            LogUtils().v(TAG, " floorOfficeAdapter-onSelect: " + it)
            AppPreferences.idZones = zoneOffice.id.toString()
            AppPreferences.reserveZoneSede = zoneOffice.name.toString()
            // Mark only the chosen zone as selected
            zonesOfficeList!!.map {
                it?.setSelect(it?.id == zoneOffice.id)
            }
            // The same list is passed again so the adapter redraws with the new flags.
            floorOfficeAdapter?.listData = (zonesOfficeList as List<ZonesOffice>)
            // The button is enabled and recoloured only on the first selection. Later taps change
            // the selection but leave the button as it is.
            if(!btnNext.isEnabled){
                btnNext.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.etiqueta_verde
                )
                btnNext.isEnabled = true
            }
        }
    }

    private val onLoadingObserver = Observer<Boolean> {
        if (it) {
            vLoading.show()
            vLoadingAnimation.playAnimation()
        } else {
            vLoading.hide()
            vLoadingAnimation.cancelAnimation()
        }
    }

    private fun settingToolbar() {

        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_back_navigation)
        }
        toolbar?.title = getString(R.string.reservar_sitios)
        toolbar?.setNavigationOnClickListener { onBackPressed() }


        // The intent carries no extras. The chosen zone reaches the next screen only through the
        // AppPreferences values stored on select.
        btnNext.setOnClickListener {
            val intent = Intent(this, ConfirmReservationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setUpRecycler() {

        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        rviZones.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            floorOfficeAdapter = FloorOfficeAdapter(this@ReservePlaceZonesActivity)
            adapter = floorOfficeAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // SuccessReserverPlaceActivity sets this flag. While it is true, this screen closes itself
        // whenever it resumes, and it never clears the flag.
        if(AppPreferences.updateDashBoardPersnal){
            onBackPressed()
        }
    }
}
