/*
 * Shows a vacation dashboard: onCreate sets up the toolbar, LiveData observers and the about link,
 * reads a request result from the launching intent, then asks the view model for the current
 * vacation balance. When the balance arrives, only its first source is used. That source picks
 * which module boxes are loaded from preferences, supplies the entitlement date and day counts
 * shown, and gives the data passed to the screens a tapped box opens. Separate loading and error
 * streams toggle a loading view and an error panel.
 */
package pe.com.lorletix.movistarcontigo.holidays

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable
import java.util.Date

import kotlinx.android.synthetic.main.activity_vacation_dashboard.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.BoxDashBoardAdapter
import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.ManageableAsset
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalance
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalanceSources
import pe.com.lorletix.movistarcontigo.holidays.leader.ApproveVacationActivity
import pe.com.lorletix.movistarcontigo.holidays.leader.MyTeamActivity
import pe.com.lorletix.movistarcontigo.holidays.rescheduleVacation.RescheduleVacationActivity
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.vacations.AboutVacationsActivity

import teltevan.com.pe.logiflex.util.AppUtils

/**
 * Handles the request-result extra, the balance observers, the box routing and the notification
 * popup described below.
 */
class VacationDashboardActivity : BaseAppCompat() {

    private val TAG = this.javaClass.simpleName
    private val vacationViewModel : VacationViewModel by viewModel()
    var ListModules: List<ManageableAsset> = arrayListOf()
    /**
     * Shared list handed to the adapter; getDashBoard appends one box per module asset to it.
     */
    var listItemBox : MutableList<ItemBoxDashBoard>? = arrayListOf()
    private var boxAdapter = BoxDashBoardAdapter()
    private var sources : List<VacationBalanceSources>? = arrayListOf()

    /**
     * Request outcome from the launching intent: 1 shows the approved popup, 2 the rejected one,
     * and any other value shows none.
     */
    private var resultadoPedidoVacaciones = 0

    /**
     * Replaced by the first source of each balance delivered.
     */
    private var sourcesEmployee = VacationBalanceSources()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vacation_dashboard)
        settingToolbar()
        setupViewModel()
        onClickListener()
        // The balance observer reads resultadoPedidoVacaciones to choose a popup, so the extra is
        // read before the balance request goes out.
        getDataFromExtras()
        // Sends the stored cip in two arguments along with today's date formatted as
        // day-month-year.
        vacationViewModel.getDashBoardVacation(AppPreferences.cip,AppPreferences.cip, AppUtils.dateToString(Date(), "dd-MM-yyyy"))
    }

    private fun getDataFromExtras() {
        val bundle = intent.extras
        // A missing extra or a missing bundle both give 0, which shows no popup.
        resultadoPedidoVacaciones = bundle?.getInt("resultadoPedidoVacaciones", 0) ?: 0
    }

    private val onLoadingObserver = Observer<Boolean> { isViewLoading: Boolean -> if (isViewLoading) { vLoading.show() } else { vLoading.hide() } }

    private val onMessageErrorObserver = Observer<Any> { throwable: Any ->
        LogUtils().v(TAG, " onMessageErrorObserver: $throwable")
        // If the error's text is empty, the panel shows "404 Not Found" instead.
        val msg = if (throwable.toString().isEmpty()) "404 Not Found" else throwable.toString()
        viewErrorAnimation.show()
        tviErrorInfo.text = msg
    }

    fun setupViewModel() {
        // The activity is the lifecycle owner, so updates reach these observers only while it is
        // active.
        vacationViewModel.dashBoardVacation.observe(this, onDashBoardVacation)
        vacationViewModel.onMessageError.observe(this, onMessageErrorObserver)
        vacationViewModel.isViewLoading.observe(this, onLoadingObserver)
    }

    private val onDashBoardVacation = Observer<VacationBalance> {
        LogUtils().v(TAG, it.toString())
        rviBox.show()
        sources = it.sources
        // Only the first source is used; the list must be non-null and non-empty at this point.
        sourcesEmployee = sources!![0]
        getDashBoard(sourcesEmployee.getArrayForEmployeeRole())
        when {
            // The entitlement date row is shown only when accedeBonoVacacional equals 1; any other
            // value hides it.
            sourcesEmployee.accedeBonoVacacional == 1 -> {
                viewFechaDerecho.show()
                tviFechaDerecho.text = sourcesEmployee.fechaDerecho
            }
            else -> {
                viewFechaDerecho.hide()
            }
        }
        tviTitleDashBoard.show()
        when {
            // Any non-zero count, negative included, shows the total plus pending and truncated
            // days. Zero shows only the not-available string and leaves viewAvaible as it was.
            sourcesEmployee.cantDiasDisponibles != 0 ->
            {
                tviTitleDashBoard.text = "En total tienes ${sourcesEmployee.cantDiasDisponibles} días disponibles hasta hoy"
                viewAvaible.show()
                tviFechaDerechoAvalible.text = sourcesEmployee.fechaDerecho
                tviDaysPending.text = sourcesEmployee.cantDiasPendientes.toString()
                tviDaysTruncated.text = sourcesEmployee.cantDiasTruncos.toString()
            }
            else ->
            {
                tviTitleDashBoard.text = resources.getString(R.string.vacation_not_available)
            }
        }

        // resultado pedido de vacaciones
        when {
            // Runs on every balance delivery, so the popup appears each time a balance arrives
            // while the extra is 1 or 2.
            resultadoPedidoVacaciones == 1 -> {
                mostrarPopUpNotificacion(R.drawable.ic_vacacion_aprobada, "¡Vacaciones aprobadas!", "Tu solicitud de vacaciones fue aprobada por tu jefe aprobador. ")
            }
            resultadoPedidoVacaciones == 2 -> {
                mostrarPopUpNotificacion(R.drawable.ic_vacacion_rechazada, "¡Vacaciones rechazadas!", "Tu solicitud de vacaciones fue rechazada por tu jefe aprobador.")
            }
        }
    }
    
    fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Called from getDashBoard, so the layout manager and adapter are set again on each
        // balance.
        rviBox.setHasFixedSize(true)
        rviBox.layoutManager = mLayoutManager
        rviBox.adapter = boxAdapter
    }

    fun getDashBoard(nameArrayList: String) {
        setupRecyclerView()
        // Module assets are read from preferences under the key the first source returns. Each
        // asset is turned into a box whose fields feed the code values matched in onSelect.
        ListModules = AppPreferences.getArrayList(nameArrayList)
        for(asset in ListModules){
            listItemBox?.add(ItemBoxDashBoard(asset.href,null, null, asset.entityType, asset.reference))
        }
        // A null list falls back to an empty one, so the adapter always gets a list.
        boxAdapter.listData = listItemBox ?: arrayListOf()
        boxAdapter.onSelect = {
            when(it.code){
                "vacation/generate" -> { //calendar
                    val bundle = Bundle()
                    // The calendar screen gets the first source's nombreApellidoEmpleado under
                    // "BOSS" and its bonus flag, which defaults to 0 when missing.
                    bundle.putString("BOSS", sources?.get(0)?.nombreApellidoEmpleado)
                    bundle.putInt("BONO_VACACIONAL", sources?.get(0)?.accedeBonoVacacional ?: 0 )
                    nextData(RegisterCalendarActivity::class.java,bundle,true)
                }
                "vacation/approve" -> {  // aprobacion
                    val bundle = Bundle()
                    // The approval screen gets the whole first source object under the same "BOSS"
                    // key.
                    bundle.putSerializable("BOSS", sources?.get(0) as Serializable)
                    nextData(ApproveVacationActivity::class.java,bundle,true)
                }
                "vacation/update" -> {
                    nextActivity(RescheduleVacationActivity::class.java,true)
                }
                "vacation/view" -> { // History
                    nextActivity(HistoryVacationActivity::class.java,true)
                }
                "vacation/team" -> {
                    nextActivity(MyTeamActivity::class.java,true)
                }
            }
        }
    }

    private fun settingToolbar(){
        // Each toolbar use goes through a safe call, so these steps are skipped if the layout has
        // no toolbar.
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Vacaciones"
        setSupportActionBar(toolbar)
        // The back arrow acts like the system back button.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    fun onClickListener(){
        tviAboutInformation.setOnClickListener { nextActivity(AboutVacationsActivity::class.java, true) }
    }

    private fun mostrarPopUpNotificacion(drawableImage: Int, titulo: String, mensaje: String) {
        val dialog = Dialog(this)
        // The dialog has no title and cannot be cancelled, so only the close button dismisses it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_vacaciones_notificacion)
        // The width is set to fill the screen before the dialog is shown.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        // setContentView has already inflated the layout, so these lookups work even after show.
        val iv: ImageView = dialog.findViewById(R.id.dialog_noti_vacaciones_ivResultado)
        val tvTitulo: TextView = dialog.findViewById(R.id.dialog_noti_vacaciones_tvTitulo)
        val tvMensaje: TextView = dialog.findViewById(R.id.dialog_noti_vacaciones_tvMensaje)
        val btCerrar: TextView = dialog.findViewById(R.id.dialog_noti_vacaciones_btOkEntiendo)

        iv.setImageResource(drawableImage)
        tvTitulo.text = titulo
        tvMensaje.text = mensaje

        // Acciones
        btCerrar.setOnClickListener { dialog.dismiss() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK shows a toast; any other code or result is ignored.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
