/*
 * Shows the office blocks the view model returns, lets the user pick one, saves that choice to
 * AppPreferences and turns on the next button. onCreate registers both observers and sets up the
 * toolbar, then asks for blocks using the stored user, filter and schedule IDs. Each block list
 * the view model sends rebuilds the recycler and installs a selection callback. That callback
 * changes the `select` flags on the same list it received, so exactly one block ends up marked.
 * onResume closes the screen whenever the dashboard-update flag is set.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.activity_reserve_place_block.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter.BlockOfficeAdapter
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SectionsOficce
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ReservePlaceBlockActivity : AppCompatActivity() {

    val TAG = javaClass.simpleName
    private val personalPassViewModel by viewModel<PersonalPassV2ViewModel>()
    var blockOfficeAdapter = BlockOfficeAdapter()
    var sectionsOficceList: List<SectionsOficce?>? = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reserve_place_block)
        // The observers are attached before the request below so that the loading state and the
        // result it triggers are both received.
        observerViewModelSetup()
        settingToolbar()

        personalPassViewModel.getBlockReserveSite(
            AppPreferences.userID,
            Constants.TYPE_FILTER_BLOCK,
            AppPreferences.filterId,
            AppPreferences.idSchedule
        )
    }

    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.reserveBlockOficceLiveData.observe(
            this,
            onReserveBlockOficceObserver
        )
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.setTitle(getString(R.string.reservar_sitios))
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        btnNext.setOnClickListener {
            startActivity(Intent(this,ReservePlaceZonesActivity::class.java))
        }
    }

    private fun setUpRecycler() {

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviSections.setHasFixedSize(true)
        rviSections.layoutManager = layoutManager
        // A new adapter is built on every emission, so listData and onSelect must be set again
        // afterwards, which the observer does right after this call.
        blockOfficeAdapter = BlockOfficeAdapter(this)
        rviSections.adapter = blockOfficeAdapter
    }

    private val onReserveBlockOficceObserver =
        Observer<List<SectionsOficce>> {
            LogUtils().v(TAG, " onReserveBlockOficceObserver: $it")
            setUpRecycler()
            sectionsOficceList = it
            // This is the same list object the selection callback changes later, so flag updates
            // affect the items the adapter was given.
            blockOfficeAdapter.listData = (sectionsOficceList as List<SectionsOficce>)
            blockOfficeAdapter.onSelect = { sectionsOficce ->

                LogUtils().v(TAG, " blockOfficeAdapter-onSelect: $it")
                AppPreferences.idBlock = sectionsOficce.id.toString()
                AppPreferences.reserveBlockSede = sectionsOficce.name.toString()
                 // Mark only the chosen block as selected
                 sectionsOficceList!!.forEach {sec->
                     sec?.let {
                         // For example, choosing the block with id 3 sets select to true on block
                         // 3 and false on every other non-null entry.
                         sec.select= sec.id ==sectionsOficce.id
                     }
                 }
                blockOfficeAdapter.listData = (sectionsOficceList as List<SectionsOficce>)
              if(!btnNext.isEnabled){
                  btnNext.background = ContextCompat.getDrawable(this, R.drawable.etiqueta_verde)
                  btnNext.isEnabled=true
              }

            }


        }


    /**
     * True shows the overlay and plays the animation; false hides it and cancels the animation.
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

    override fun onResume() {
        super.onResume()
        // The screen checks this flag on every resume, including on return from the zones screen,
        // and closes itself while the flag is true.
        if (AppPreferences.updateDashBoardPersnal) {
            onBackPressed()
        }
    }

}
