/*
 * Second reschedule step: reads the VacationRequestSources chosen on the previous screen and lets
 * the user pick a single-date or a multi-date reschedule. The two radio listeners keep the buttons
 * mutually exclusive, enable the green Next style and store the choice in singleVacation. Next
 * forwards the same item under the same key to RescheduleSingleActivity when singleVacation is
 * true.
 */
package pe.com.lorletix.movistarcontigo.holidays.rescheduleVacation

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import kotlinx.android.synthetic.main.activity_reschedule_vacation_part2.*
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.util.LogUtils

class RescheduleVacationPart2Activity : BaseAppCompat() {

    private val TAG = this::class.java.simpleName
    /**
     * Stays false until rbtSingleDate is checked, so Next starts nothing before a choice is made.
     */
    var singleVacation = false
    var vacationDetail: VacationRequestSources? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reschedule_vacation_part2)
        iniUi()
    }

    fun iniUi() {
        // The cast to a non-null type throws if the extras or the "VACATION_DETAIL" key are
        // missing, so the caller must always supply it.
        vacationDetail = intent.extras?.getSerializable("VACATION_DETAIL") as VacationRequestSources
        LogUtils().v(TAG, "vacationDetail:: $vacationDetail")
        settingToolbar()

        rbtSingleDate.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                btnNext.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                // Unchecking the other button fires its listener with isChecked false, which the
                // if ignores, so the two listeners never loop.
                rbtMultiDate.isChecked = false
                singleVacation = true
            }
        }
        rbtMultiDate.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                btnNext.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                rbtSingleDate.isChecked = false
                singleVacation = false
            }
        }
        btnNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("VACATION_DETAIL", vacationDetail)

            // With multi-date or no option chosen, the bundle is built but no screen is started.
            if (singleVacation)
                nextData(RescheduleSingleActivity::class.java, bundle, false)
        }
    }

    private fun settingToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_back_navigation)
        findViewById<Toolbar>(R.id.toolbar)?.title = "Reprogramación de vacaciones"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }


}
