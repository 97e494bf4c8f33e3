package pe.com.lorletix.movistarcontigo.vacations

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.ManageableAsset
import pe.com.lorletix.movistarcontigo.entity.request.RequestVacationRequest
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

/** J26–J30 against the stub server: employees 10002 (10 days) and 10003 (15 days), led by 10001. */
@RunWith(RobolectricTestRunner::class)
class VacationsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any?>, cip: String? = null): T {
        cip?.let { AppPreferences.cip = it }
        return Robolectric.buildActivity(cls, Intent(Intent.ACTION_MAIN).setClassName("pe.com.lorletix.movistarcontigo", cls.name)
            .putExtras(bundleOf(*extras))).setup().get()
    }
    private fun next(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T =
        next(from).let { assertEquals(cls.name, it.component?.className); Robolectric.buildActivity(cls, it).setup().get() }
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).also { waitFor { (it.adapter?.itemCount ?: 0) > 0 } }
        .apply { measure(0, 0); layout(0, 0, 1000, 3000) }

    /** Picks [d] in the calendar dialog that [field] opens, as a tap on the day and on OK would. */
    private fun pick(a: Activity, field: Int, d: Calendar) {
        a.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val calendar = dialog.findViewById<CalendarView>(R.id.cviVacation)
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        var c: Class<*>? = delegate.javaClass
        while (c!!.declaredFields.none { it.name == "mOnDateChangeListener" }) c = c.superclass
        val listener = c.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
        listener.onSelectedDayChange(calendar, d[Calendar.YEAR], d[Calendar.MONTH], d[Calendar.DAY_OF_MONTH])
        dialog.findViewById<View>(R.id.btnOk).performClick()
    }
    private fun register(cip: String, from: Int, to: Int): Intent {
        val screen = open(RegisterCalendarActivity::class.java, "BOSS" to "Ana Torres", cip = cip)
        pick(screen, R.id.llaDateStart, day(from)); pick(screen, R.id.llaDateEnd, day(to))
        assertEquals("${to - from + 1}", text(screen, R.id.tviDayscount))
        screen.findViewById<View>(R.id.btnRegister).performClick()
        return next(screen)
    }
    private fun requests(cip: String, state: String) = GlobalContext.get().get<VacationViewModel>().run {
        getVacationDetail(cip, cip, "", "", state); waitFor { vacationDetail.value != null }; vacationDetail.value!!
    }

    @Test fun j26DashboardShowsBalancePopupAndAbout() {
        AppPreferences.saveArrayList(listOf(ManageableAsset(href = "vacation/team", entityType = "Mi equipo")), "listVacationsBoss")
        val dash = open(VacationDashboardActivity::class.java, "resultadoPedidoVacaciones" to 1, cip = "10001")
        waitFor { text(dash, R.id.tviDaysPending) == "20" }
        assertEquals("En total tienes 20 días disponibles hasta hoy", text(dash, R.id.tviTitleDashBoard))
        assertEquals("¡Vacaciones aprobadas!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_noti_vacaciones_tvTitulo).text)
        assertEquals(1, list(dash, R.id.rviBox).adapter!!.itemCount)
        dash.findViewById<View>(R.id.tviAboutInformation).performClick()
        assertEquals(AboutVacationsActivity::class.java.name, next(dash).component?.className)
    }

    @Test fun j27RequestLowersTheBalanceAndTheServerChecksItsRules() {
        val ok = register("10003", 40, 44)
        assertEquals("OK", ok.getStringExtra("STATE"))
        assertEquals("Registro exitoso", text(Robolectric.buildActivity(SuccessVacationActivity::class.java, ok).setup().get(), R.id.tviTile))
        assertEquals(5, requests("10003", "E").single().cantidadDias)
        val overlap = register("10003", 42, 46)
        assertEquals("ERROR" to "Las fechas se cruzan con otra solicitud tuya", overlap.getStringExtra("STATE") to overlap.getStringExtra("MESSAGE"))
        val over = register("10003", 60, 70)
        assertEquals("Pides 11 días y solo tienes 10 pendientes", over.getStringExtra("MESSAGE"))
    }

    @Test fun j28HistoryListsTheRequestsOfAPeriod() {
        val history = open(HistoryVacationActivity::class.java, cip = "10002")
        val f = SimpleDateFormat("yyyy-MM-dd")
        pick(history, R.id.llaDateStart, Calendar.getInstance().apply { time = f.parse("2025-01-01")!! })
        pick(history, R.id.llaDateEnd, Calendar.getInstance().apply { time = f.parse("2025-12-31")!! })
        val view = history.findViewById<android.view.ViewGroup>(R.id.viewVacationDetail)
        waitFor { view.childCount == 2 }
        assertEquals(listOf("Gozada", "Rechazada"), (0..1).map { view.getChildAt(it).findViewById<TextView>(R.id.lblState).text.toString() })
    }

    @Test fun j29RescheduleAnApprovedVacation() {
        register("10002", 20, 22)
        approve("A")
        val pickOne = open(RescheduleVacationActivity::class.java, cip = "10002")
        list(pickOne, R.id.rvireschedule).getChildAt(0).findViewById<View>(R.id.cviContent).performClick()
        val how = follow(pickOne, RescheduleVacationPart2Activity::class.java)
        how.findViewById<android.widget.RadioButton>(R.id.rbtSingleDate).isChecked = true
        how.findViewById<View>(R.id.btnNext).performClick()
        val single = follow(how, RescheduleSingleActivity::class.java)
        pick(single, R.id.llaDateStart, day(30)); pick(single, R.id.llaDateEnd, day(33))
        assertTrue(single.findViewById<TextView>(R.id.tviMissing).text.startsWith("Sobra 1"))
        pick(single, R.id.llaDateEnd, day(32))
        single.findViewById<View>(R.id.btnNext).performClick()
        assertEquals("OK", next(single).getStringExtra("STATE"))
        assertEquals(day(30).let { SimpleDateFormat("yyyy-MM-dd").format(it.time) }, requests("10002", "E").single().fechaInicio)
    }

    /** The leader 10001 opens the newest pending request of the team and answers it. */
    private fun approve(answer: String) {
        val pending = open(ApproveVacationActivity::class.java, cip = "10001")
        list(pending, R.id.rviEmployees).run { getChildAt(childCount - 1) }.findViewById<View>(R.id.claItem).performClick()
        val detail = follow(pending, DetailApproveVacationActivity::class.java)
        detail.findViewById<View>(if (answer == "A") R.id.btnApprove else R.id.btnReject).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals("OK", next(detail).getStringExtra("STATE"))
    }

    @Test fun j30LeaderApprovesRejectsAndSeesTheTeam() {
        register("10003", 80, 81); approve("R")
        assertEquals("R", requests("10003", "R").single().estadoSolicitud)
        val team = open(MyTeamActivity::class.java, cip = "10001")
        list(team, R.id.rviMyteam).getChildAt(1).findViewById<View>(R.id.claItem).performClick()
        val member = follow(team, MyTeamDetailActivity::class.java)
        assertEquals("Rosa Díaz", text(member, R.id.tviNameTeam))
        waitFor { member.findViewById<android.view.ViewGroup>(R.id.viewVacationDetail).childCount > 0 }
        val found = arrayListOf<View>()
        open(ForApproveVacationsActivity::class.java).window.decorView.findViewsWithText(found, "Aprobación de vacaciones", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
    }
}
