/*
 * Shows the reservation conditions fetched through PersonalPassViewModel and lets the user
 * continue to the site selection screen. onCreate reads the document type and legal entity from a
 * private SharedPreferences file and requests the information for the reservation conditions
 * section. The result fills a RecyclerView through onInformationLiveData, while the loading flag
 * toggles the overlay. Observers are registered before the request is made. Like the confirmation
 * screen, this screen closes on resume once updateDashBoardPersnal is set.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_considerations_reserve_place.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter.ConsiderationAdapter
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class ConsiderationsReservePlaceActivity : AppCompatActivity() {

    private val TAG = this.javaClass.simpleName
    private val personalPassViewModel: PersonalPassViewModel by viewModel()
    /**
     * Replaced by a context-bound adapter in setUpRecycler; this initial instance is never
     * attached to the list.
     */
    var considerationAdapter: ConsiderationAdapter = ConsiderationAdapter()
    /**
     * Starts empty, so onCreate always loads it from preferences before the request.
     */
    private var legalEntity: String = ""
    private var countrySelectID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_considerations_reserve_place)
        settingToolbar()
        observerViewModelSetup()
        nextReservePlace.setOnClickListener {
            startActivity(Intent(this, ReservePlaceSedeActivity::class.java))
        }


        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "quallarix.movistar.pe.com.quallarix",
            MODE_PRIVATE
        );
        // countrySelectID is still empty here, so a missing documentType key yields an empty
        // string and the request is still made.
        val documentType: String? = sharedPreferences.getString("documentType", countrySelectID)
        if (documentType != null) {
            if (legalEntity.isEmpty()) {
                // A missing legalEnity key gives the empty default; the 0 fallback applies only if
                // getString returns null.
                legalEntity = sharedPreferences.getString("legalEnity", "") ?: "0"
            }
            personalPassViewModel.getAboutInformationData(
                documentType,
                "reservation",
                "conditions",
                legalEntity
            )
        }
    }

    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.informationLiveData.observe(this, onInformationLiveData)
    }

    private val onInformationLiveData = Observer<AboutInformationData> {
        LogUtils().v(TAG, " onInformationLiveData: $it")
        // Every emission rebuilds the recycler with a fresh adapter, so the list must be assigned
        // after this call to reach the attached adapter. A null aboutInformation shows an empty
        // list.
        setUpRecycler()
        considerationAdapter.listData = (it.aboutInformation ?: arrayListOf())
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

        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = getString(R.string.reservar_sitios)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setUpRecycler() {

        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip re-measuring on updates.
        rviConditions.setHasFixedSize(true)
        rviConditions.layoutManager = layoutManager
        considerationAdapter = ConsiderationAdapter(this)
        rviConditions.adapter = considerationAdapter
    }

    override fun onResume() {
        super.onResume()
        // Backs out as soon as the flag is set, so returning here after a completed reservation
        // does not show the conditions again.
        if (AppPreferences.updateDashBoardPersnal) {
            onBackPressed()
        }
    }
}
