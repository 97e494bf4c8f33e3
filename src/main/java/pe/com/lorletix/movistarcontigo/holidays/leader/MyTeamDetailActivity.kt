/*
 * Shows one team member's vacation detail. initUI reads the id, name and counts passed by
 * MyTeamActivity and shows the counts directly. It then asks for that member's requests over the
 * range from Constants.getDateToDay to Constants.getDateMoreYear. The detail observer sums
 * approved days and hands the list to viewVacationDetail, and errors appear as a snackbar.
 */
package pe.com.lorletix.movistarcontigo.holidays.leader

import android.os.Bundle
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_my_team_detail.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class MyTeamDetailActivity : BaseAppCompat() {
    private val vacationViewModel: VacationViewModel by viewModel()
    private val TAG = MyTeamDetailActivity::class.java.simpleName
    /**
     * Running total of approved days, rebuilt on each detail list.
     */
    var cantidadDias: Int = 0
    var nameTeam = "";
    var cantDiasPendientes = 0
    var cantDiasDisponibles = 0
    var vacPendAprobacion = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_team_detail)
        setupViewModel()
        initUI()
    }

    fun initUI() {
        // The extras come from MyTeamActivity's row tap; if there are no extras at all, the name
        // falls back to "" and the counts to 0.
        val cip = intent.extras?.getString("CIP_EMPLOYEE")
        this.nameTeam = intent.extras?.getString("nameTeam") ?: ""
        this.cantDiasPendientes = intent.extras?.getInt("cantDiasPendientes") ?: 0
        this.cantDiasDisponibles = intent.extras?.getInt("cantDiasDisponibles") ?: 0
        this.vacPendAprobacion = intent.extras?.getInt("vacPendAprobacion") ?: 0

        // The same id is passed as both of the first two arguments.
        vacationViewModel.getVacationDetail(cip.toString(), cip.toString(), Constants.getDateToDay(), Constants.getDateMoreYear(), "")
        this.tviNameTeam.text = nameTeam.toString();
        this.tviVacaPorAprobar.text = vacPendAprobacion.toString()
        // Available days are shown in tviDaysPending, and pending days in tviVacaTotal.
        this.tviDaysPending.text = cantDiasDisponibles.toString()
        this.tviVacaTotal.text = cantDiasPendientes.toString()
    }

    fun setupViewModel() {
        this.vacationViewModel.isViewLoading().observe(this, onLoadingObserver)
        this.vacationViewModel.vacationDetail.observe(this, onVacationDetail)
        this.vacationViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private val onVacationDetail = Observer<List<VacationRequestSources>> {
        LogUtils().v(TAG, "onVacationDetail:: " + it)
        // Reset first so a second delivery does not add onto the previous total.
        cantidadDias = 0
        it.forEach {
            // Only requests with status "A" count; for example, A:5, P:3 and A:2 give 7.
            if (it.estadoSolicitud == "A")
                cantidadDias = cantidadDias + it.cantidadDias!!
        }
        this.tviVacaAprobadas.text = cantidadDias.toString()
        // The whole list is passed, not only the approved requests.
        this.viewVacationDetail.init(it, this)
    }

    private val onLoadingObserver = Observer<Boolean> {
        if (it) vLoading.show() else vLoading.hide()
    }

    private val onMessageErrorObserver = Observer<Any> {
        LogUtils().v(TAG, " onMessageErrorObserver: " + it)
        var errorBody = it.toString()
        // An empty message becomes "404 Not Found", and the snackbar is anchored on
        // llaVacacionesTotal.
        errorBody = if (errorBody.isEmpty()) "404 Not Found" else {
            errorBody
        }
        snackBarFail(errorBody, llaVacacionesTotal)
    }

}
