/*
 * Shows the health dashboard as a vertical list of modules and sends a tapped module on to the
 * next screen. onCreate sets up the toolbar and list, registers every HealthViewModel observer,
 * then starts two dashboard loads. A tap stores the module in box and asks for either its
 * sub-modules or the appointment steps, and the resulting emissions open PlansActivity,
 * HealthPlansActivity or ReservationAppointmentActivity. Two observers only write what they
 * receive to the log.
 */
package pe.com.lorletix.movistarcontigo.health

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_health_v2.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.BoxHealth
import pe.com.lorletix.movistarcontigo.entity.HealthPlanQX
import pe.com.lorletix.movistarcontigo.entity.HealthPlans
import pe.com.lorletix.movistarcontigo.entity.health.DashBoardModules
import pe.com.lorletix.movistarcontigo.entity.health.Modules
import pe.com.lorletix.movistarcontigo.entity.health.ReservationAppointment
import pe.com.lorletix.movistarcontigo.entity.health.Steps
import pe.com.lorletix.movistarcontigo.entity.health.SubModules
import pe.com.lorletix.movistarcontigo.health.ViewModel.HealthViewModel
import pe.com.lorletix.movistarcontigo.health.adapter.HealthBoxAdapter
import pe.com.lorletix.movistarcontigo.health.healthplans.HealthPlansActivity
import pe.com.lorletix.movistarcontigo.health.healthplans.PlansActivity
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide

class HealthV2Activity : AppCompatActivity() {

    private var finishact = false
    private val TAG = javaClass.simpleName
    val db = FirebaseFirestore.getInstance()
    /**
     * One adapter instance, attached to the list in setupRecyclerView and refilled by the
     * dashboard observer.
     */
    private var healthBoxAdapter = HealthBoxAdapter()
    val listBoxHealth: MutableList<BoxHealth> = mutableListOf()

    /**
     * Provided lazily by Koin's viewModel delegate, so it is created on first use and kept across
     * configuration changes.
     */
    internal val healthViewModel: HealthViewModel by viewModel()

    private val onListBenefitsHomeObserver = Observer<HealthPlans> {

        LogUtils().v(TAG," PLANS HEALTH: ${it.health_plans}")
    }

    /**
     * Last module tapped; the sub-module observer falls back to its id and description when the
     * answer is not a single sub-module.
     */
    var box: Modules = Modules()

    private val onDashBoardModulesObserver = Observer<DashBoardModules> {

        LogUtils().v(TAG, " DASHBOARD_MODULES: ${it}")
        // The loading view hides only when at least one module arrived, so a null or empty list
        // leaves it visible.
        if (it.modules?.isNotEmpty() == true)
            vLoading.hide()

        // A null modules list is replaced by an empty one, clearing the rows.
        healthBoxAdapter.listData = it.modules ?: arrayListOf()
        // The selection handler is registered again on every emission. It records the tapped
        // module in box so the submodule observer can use it as the fallback destination; the
        // appointment module (its section) loads the booking steps instead of sub-modules.
        healthBoxAdapter.onSelect = {
                box = it
                if (it.section == constansHealth.HEALTH_DATE) healthViewModel.getReservationappointment()
                else it.id?.let { id -> healthViewModel.getSubModules(id) }

        }

    }



    private val onListHealthDashboarObserver = Observer<List<BoxHealth>> {

        LogUtils().v(TAG, " BOX HEALTH: ${it}")

    }

    private val onListSubModulesObserver = Observer<SubModules> {

        LogUtils().v(TAG, " SUB_MODULES: ${it.submodules}")
        vLoading.hide()

        // Exactly one sub-module opens PlansActivity for it directly; a null list, an empty list
        // or two or more sub-modules open HealthPlansActivity for the tapped module instead.
        if ( it.submodules != null && it.submodules?.size == 1) {
            val intent = Intent(this, PlansActivity::class.java)
            intent.putExtra("TITLE", it.submodules?.get(0)?.description)
            intent.putExtra("ID", it.submodules?.get(0)?.id)
            startActivity(intent)
        }else{
            val intent = Intent(this, HealthPlansActivity::class.java)
            intent.putExtra("ID", box.id!!)
            intent.putExtra("TITLE", box.description!!)
            startActivity(intent)
        }
    }

    /**
     * Opens PlansActivity for each healthQXLive emission, passing the received plan whole as PLAN
     * under a fixed title.
     */
    private val onMedicalBreakserver = Observer<HealthPlanQX> {

        LogUtils().v(TAG, " MEDICAL BREAK: ${it}")

        val intent = Intent(this, PlansActivity::class.java)
        intent.putExtra("PLAN", it)
        intent.putExtra("TITLE", "Descansos médicos")
        startActivity(intent)
    }


    private val onReservationAppointment = Observer<ReservationAppointment> {

        LogUtils().v(TAG, " RESERVATION : ${it}")
        LogUtils().v(TAG, " RESERVATION : ${it.reserve}")
        LogUtils().v(TAG, " RESERVATION : ${it.reserve?.title}")
        LogUtils().v(TAG, " RESERVATION : ${it.reserve?.steps}")

        // The steps are passed as one Serializable extra under DATA.
        val data = it.reserve?.steps as List<Steps>
        val intent = Intent(this, ReservationAppointmentActivity::class.java)
        intent.putExtra("DATA", data as Serializable)
        startActivity(intent)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_v2)
        settingToolbar()

        setupRecyclerView()
        observerViewModelSetup()
        // Both loads start after the observers are registered in the line above.
        healthViewModel.getDataDashboard()
        healthViewModel.getDashBoardHealth()
    }

    private fun settingToolbar() {

        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation) // your drawable
        toolbar?.title = "Salud"
        setSupportActionBar(toolbar)

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they receive updates only while it is
     * started and are removed when it is destroyed.
     */
    fun observerViewModelSetup (){
        healthViewModel.dashBoardModules.observe(this, onDashBoardModulesObserver)
        healthViewModel.healthPlanes.observe(this, onListBenefitsHomeObserver)
        healthViewModel.subModulesLiveData.observe(this, onListSubModulesObserver)
        healthViewModel.healthDashboard.observe(this, onListHealthDashboarObserver)
        healthViewModel.healthQXLive.observe(this, onMedicalBreakserver)
        healthViewModel.healthReservationAppointmentLiveData.observe(this, onReservationAppointment)

    }

    fun setupRecyclerView (){

        var layoutManager1 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Fixed size lets RecyclerView skip remeasuring itself when the adapter's items change.
        rviBox.setHasFixedSize(true)
        rviBox.layoutManager = layoutManager1
        rviBox.adapter = healthBoxAdapter

    }
}
