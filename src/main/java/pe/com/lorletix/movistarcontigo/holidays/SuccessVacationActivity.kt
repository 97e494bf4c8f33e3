/*
 * Shows the outcome screen after a vacation request is registered, approved or rescheduled.
 * onCreate reads the outcome and the flow type from the launching intent's extras into fields,
 * then initUI uses them to pick the animation, title and button labels. It also sets what each of
 * the two buttons does. The fields must be filled before initUI runs, because initUI only branches
 * on them.
 */
package pe.com.lorletix.movistarcontigo.holidays

import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_success_vacation.*
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.vacations.AboutVacationsActivity

class SuccessVacationActivity : BaseAppCompat() {

    /**
     * Fields default to empty or zero, so initUI still runs if onCreate finds no value for an
     * extra.
     */
    var state: String = ""
    var message: String = ""
    var nameEmployee: String = ""
    var module: String = ""
    var cantidadDias: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_vacation)
        settingToolbar()

        // If the extras bundle or a key is missing, the value falls back to an empty string or 0.
        // An empty STATE then takes the failure branch. An empty or unknown MODULE matches no when
        // branch, so the title and button texts keep their layout defaults.
        state = intent.extras?.getString("STATE") ?: ""
        message = intent.extras?.getString("MESSAGE") ?: ""
        nameEmployee = intent.extras?.getString("NAME_EMPLOYEE") ?: ""
        cantidadDias = intent.extras?.getInt("DAYS_VACATION") ?: 0
        module = intent.extras?.getString("MODULE") ?: ""
        // This call must come after the reads above, because initUI branches on state and module.
        initUI()
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Registro de vacaciones"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }


    /**
     * Finishes this screen, then starts the dashboard with CLEAR_TOP and NEW_TASK. If a dashboard
     * is already in the task, the activities above it are cleared instead of a new copy being
     * stacked on top.
     */
    private fun goToParentActivity() {
        finish()
        val intent = Intent(this, VacationDashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

    }

    fun initUI() {
        // The comparison is exact and case-sensitive. Only "OK" counts as success; "ok", an empty
        // string or any other value shows the error animation and the message.
        if (state.equals("OK")) {
            lottieAnimationView.show()
            ErrorAnimationView.invisible()
            // The module branches differ only in the title, the button labels and where each
            // button leads.
            when(module){
                "REGISTER" -> {
                    tviTile.text = "Registro exitoso"
                    btnGoMYReserver.text = "Ver información importante"
                    btnBackPersonalPass.text = "Volver a vacaciones"
                    btnGoMYReserver.setOnClickListener {
                        nextActivity(AboutVacationsActivity::class.java, false)
                    }
                    btnBackPersonalPass.setOnClickListener {
                        // Only the successful REGISTER case returns through goToParentActivity.
                        // Every other case uses onBackPressed and returns to the previous screen.
                        goToParentActivity()
                    }

                }
                "APPROVE" -> {
                    tviTile.text = "Aprobación exitosa"
                    btnGoMYReserver.text = "Ir a vacaciones para parobar"
                    btnBackPersonalPass.text = "Volver a vacaciones"
                    btnGoMYReserver.setOnClickListener {
                        onBackPressed()
                    }
                    btnBackPersonalPass.setOnClickListener {
                        onBackPressed()
                    }

                }
                "RESCHEDULE" -> {
                    tviTile.text = "Registro exitoso"
                    btnGoMYReserver.text = "Ir a solicitudes pendientes"
                    btnBackPersonalPass.text = "Volver a vacaciones"
                    btnGoMYReserver.setOnClickListener {

                    }
                    btnBackPersonalPass.setOnClickListener {
                        onBackPressed()
                    }

                }
            }

        } else {
            lottieAnimationView.invisible()
            ErrorAnimationView.show()
            // The MESSAGE extra is only shown on failure. On success the description keeps its
            // layout text.
            tviDescription.text = message
            when(module){
                "REGISTER" -> {
                    // A failed registration keeps the same buttons as a successful one. Only the
                    // back button differs: it uses onBackPressed instead of the dashboard reset.
                    tviTile.text = "Registro inválido"
                    btnGoMYReserver.text = "Ver información importante"
                    btnBackPersonalPass.text = "Volver a vacaciones"
                    btnGoMYReserver.setOnClickListener {
                        nextActivity(AboutVacationsActivity::class.java, false)
                    }
                    btnBackPersonalPass.setOnClickListener {
                        onBackPressed()
                    }

                }
                "APPROVE" -> {
                    tviTile.text = "Vacaciones denegadas"
                    btnGoMYReserver.text = "Ir a vacaciones para parobar"
                    btnBackPersonalPass.text = "Volver a vacaciones"
                    btnGoMYReserver.setOnClickListener {
                        onBackPressed()
                    }
                    btnBackPersonalPass.setOnClickListener {
                        onBackPressed()
                    }

                }
                "RESCHEDULE" -> {
                    tviTile.text = "Registro inválido"
                    btnGoMYReserver.text = "Ir a solicitudes pendientes"
                    btnBackPersonalPass.text = "Volver a vacaciones"
                    btnGoMYReserver.setOnClickListener {

                    }
                    btnBackPersonalPass.setOnClickListener {
                        onBackPressed()
                    }

                }
            }
        }
    }


}
