package pe.com.lorletix.movistarcontigo.vacations

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.ManageableAsset
import pe.com.lorletix.movistarcontigo.holidays.*
import pe.com.lorletix.movistarcontigo.holidays.leader.*
import pe.com.lorletix.movistarcontigo.holidays.rescheduleVacation.*
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.vacations.forapprove.ForApproveVacationsActivity
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor
import java.text.SimpleDateFormat
import java.util.Calendar

/** J26–J30 against the stub server: employees 10002 (10 days) and 10003 (15 days), led by 10001 (20 days). */
@RunWith(RobolectricTestRunner::class)
class VacationsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }
    private val ymd = SimpleDateFormat("yyyy-MM-dd")

    private fun <T : Activity> open(cls: Class<T>, cip: String, vararg extras: Pair<String, Any?>): T {
        AppPreferences.cip = cip
        return Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundleOf(*extras))).setup().get()
    }
    private fun next(from: Activity): Intent = shadowOf(from).run { waitFor { peekNextStartedActivity() != null }; nextStartedActivity }
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T =
        next(from).let { assertEquals(cls.name, it.component?.className); Robolectric.buildActivity(cls, it).setup().get() }
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
    private fun date(text: String) = Calendar.getInstance().apply { time = ymd.parse(text)!! }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)
        .also { waitFor { (it.adapter?.itemCount ?: 0) > 0 }; it.measure(0, 0); it.layout(0, 0, 1000, 3000) }

    /** Picks [d] in the calendar dialog that [field] opens, as a tap on the day and on OK would. */
    private fun pick(a: Activity, field: Int, d: Calendar) {
        click(a, field)
        val dialog = ShadowDialog.getLatestDialog()
        val calendar = dialog.findViewById<CalendarView>(R.id.cviVacation)
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        var c: Class<*> = delegate.javaClass
        while (c.declaredFields.none { it.name == "mOnDateChangeListener" }) c = c.superclass
        (c.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener)
            .onSelectedDayChange(calendar, d[Calendar.YEAR], d[Calendar.MONTH], d[Calendar.DAY_OF_MONTH])
        dialog.findViewById<View>(R.id.btnOk).performClick()
    }
    private fun register(cip: String, from: Int, to: Int): Intent {
        val screen = open(RegisterCalendarActivity::class.java, cip, "BOSS" to "Ana Torres")
        pick(screen, R.id.llaDateStart, day(from)); pick(screen, R.id.llaDateEnd, day(to))
        assertEquals("${to - from + 1}", text(screen, R.id.tviDayscount))
        click(screen, R.id.btnRegister)
        return next(screen)
    }
    /** The leader 10001 opens the newest pending request of the team and approves ("A") or rejects it. */
    private fun answer(state: String) {
        val pending = open(ApproveVacationActivity::class.java, "10001")
        rows(pending, R.id.rviEmployees).run { getChildAt(childCount - 1) }.findViewById<View>(R.id.claItem).performClick()
        val detail = follow(pending, DetailApproveVacationActivity::class.java)
        click(detail, if (state == "A") R.id.btnApprove else R.id.btnReject)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals("OK", next(detail).getStringExtra("STATE"))
    }
    private fun requests(cip: String, state: String) = GlobalContext.get().get<VacationViewModel>().run {
        getVacationDetail(cip, cip, "", "", state); waitFor { vacationDetail.value != null }; vacationDetail.value!!
    }

    @Test fun j26DashboardShowsBalancePopupAndAbout() {
        AppPreferences.saveArrayList(listOf(ManageableAsset(href = "vacation/team", entityType = "Mi equipo")), "listVacationsBoss")
        val dash = open(VacationDashboardActivity::class.java, "10001", "resultadoPedidoVacaciones" to 1)
        waitFor { text(dash, R.id.tviDaysPending) == "20" }
        assertEquals("En total tienes 20 días disponibles hasta hoy", text(dash, R.id.tviTitleDashBoard))
        assertEquals("¡Vacaciones aprobadas!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_noti_vacaciones_tvTitulo).text)
        assertEquals(1, rows(dash, R.id.rviBox).childCount)
        click(dash, R.id.tviAboutInformation)
        assertEquals(AboutVacationsActivity::class.java.name, next(dash).component?.className)
    }

    @Test fun j27RequestLowersTheBalanceAndTheServerChecksItsRules() {
        val ok = register("10003", 40, 44)
        assertEquals("Registro exitoso", text(Robolectric.buildActivity(SuccessVacationActivity::class.java, ok).setup().get(), R.id.tviTile))
        assertEquals(5, requests("10003", "E").single().cantidadDias)
        assertEquals("Las fechas se cruzan con otra solicitud tuya", register("10003", 42, 46).getStringExtra("MESSAGE"))
        val over = register("10003", 60, 70)
        assertEquals("ERROR" to "Pides 11 días y solo tienes 10 pendientes", over.getStringExtra("STATE") to over.getStringExtra("MESSAGE"))
    }

    @Test fun j28HistoryListsTheRequestsOfAPeriod() {
        val history = open(HistoryVacationActivity::class.java, "10002")
        pick(history, R.id.llaDateStart, date("2025-01-01")); pick(history, R.id.llaDateEnd, date("2025-12-31"))
        val view = history.findViewById<ViewGroup>(R.id.viewVacationDetail)
        waitFor { view.childCount == 2 }
        assertEquals(listOf("Gozada", "Rechazada"), (0..1).map { view.getChildAt(it).findViewById<TextView>(R.id.lblState).text.toString() })
    }

    @Test fun j29RescheduleAnApprovedVacation() {
        register("10002", 20, 22); answer("A")
        val approved = open(RescheduleVacationActivity::class.java, "10002")
        rows(approved, R.id.rvireschedule).getChildAt(0).findViewById<View>(R.id.cviContent).performClick()
        val how = follow(approved, RescheduleVacationPart2Activity::class.java)
        how.findViewById<RadioButton>(R.id.rbtSingleDate).isChecked = true
        click(how, R.id.btnNext)
        val single = follow(how, RescheduleSingleActivity::class.java)
        pick(single, R.id.llaDateStart, day(30)); pick(single, R.id.llaDateEnd, day(33))
        assertEquals("Sobra 1 día" to false, text(single, R.id.tviMissing) to single.findViewById<View>(R.id.btnNext).isEnabled)
        pick(single, R.id.llaDateEnd, day(32))
        click(single, R.id.btnNext)
        assertEquals("OK", next(single).getStringExtra("STATE"))
        assertEquals(ymd.format(day(30).time), requests("10002", "E").single().fechaInicio)
    }

    @Test fun j30LeaderRejectsAndSeesTheTeam() {
        register("10003", 80, 81); answer("R")
        assertEquals(ymd.format(day(80).time), requests("10003", "R").single().fechaInicio)
        val team = open(MyTeamActivity::class.java, "10001")
        rows(team, R.id.rviMyteam).getChildAt(1).findViewById<View>(R.id.claItem).performClick()
        val member = follow(team, MyTeamDetailActivity::class.java)
        assertEquals("Rosa Díaz", text(member, R.id.tviNameTeam))
        waitFor { member.findViewById<ViewGroup>(R.id.viewVacationDetail).childCount > 0 }
        val found = arrayListOf<View>()
        open(ForApproveVacationsActivity::class.java, "10001").window.decorView
            .findViewsWithText(found, "Aprobación de vacaciones", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
    }
}
