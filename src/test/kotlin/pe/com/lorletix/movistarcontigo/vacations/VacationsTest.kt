/*
 * Drives the vacations screens from the signed-in home: a member asks for days, the leader
 * approves them, and the history, rescheduling and team screens follow. The helpers build on one
 * another: vacations opens the dashboard from home tab 1, box opens one of its boxes, and pick
 * sets a date in a calendar dialog. request and approveNewest are built from these, and approved
 * runs one and then the other. The server is shared by every test in the class and keeps requests
 * between them, while test order is not fixed. For that reason each test uses its own day offsets
 * (20–33, 40–46, 50–51, 55–56), so no test's dates cross another's.
 */
package pe.com.lorletix.movistarcontigo.vacations

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.ANA
import pe.com.lorletix.movistarcontigo.JORGE
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.click
import pe.com.lorletix.movistarcontigo.benefits.next
import pe.com.lorletix.movistarcontigo.benefits.row
import pe.com.lorletix.movistarcontigo.benefits.text
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.*
import pe.com.lorletix.movistarcontigo.holidays.leader.*
import pe.com.lorletix.movistarcontigo.holidays.rescheduleVacation.*
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Vacations from the signed-in home on the stub's data: Ana Quispe (cip 10001, 20 days) leads Jorge Rojas (10002) and
 * Rosa Díaz (10003). Jorge asks for days, Ana answers them; each test takes its own dates, as the server keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class VacationsTest {
    /**
     * The server is started before the first test and stopped after the last, so every test sees
     * the requests of the tests run before it.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }
    /**
     * This pattern parses the fixed history dates and formats the start date that is compared with
     * the extra's fechaInicio.
     */
    private val ymd = SimpleDateFormat("yyyy-MM-dd")

    /**
     * The result is today plus offset days in the default time zone; Calendar.add rolls over month
     * and year ends, so day(40) is forty calendar days ahead.
     */
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
    /**
     * ymd.parse throws on text that does not match yyyy-MM-dd.
     */
    private fun date(text: String) = Calendar.getInstance().apply { time = ymd.parse(text)!! }

    /** Mi gestión → Vacaciones (Ana's second row, Jorge's only one): the dashboard. */
    private fun vacations(user: String = ANA, home: HomeV2RoleActivity = signedInHome(server, user)): VacationDashboardActivity {
        // Only the ANA user gets row 1; every other user gets row 0.
        home.tab(1).findViewById<RecyclerView>(R.id.rviData).row(if (user == ANA) 1 else 0).findViewById<View>(R.id.cviContent).performClick()
        return next(home, VacationDashboardActivity::class.java)
    }

    /** The dashboard's box [i] (Solicitar, Reprogramar, Historial, and Ana's Aprobar solicitudes, Mi equipo), opened. */
    private fun <T : Activity> box(dash: VacationDashboardActivity, i: Int, cls: Class<T>): T {
        // The click goes to the box's content view, because that view holds the click handler the
        // test needs.
        dash.findViewById<RecyclerView>(R.id.rviBox).row(i).findViewById<View>(R.id.claContentBox).performClick()
        return next(dash, cls)
    }

    /** Picks [d] in the calendar dialog that [field] opens, as a tap on the day and on OK would. */
    private fun pick(a: Activity, field: Int, d: Calendar) {
        a.click(field)
        val dialog = ShadowDialog.getLatestDialog()
        val calendar = dialog.findViewById<CalendarView>(R.id.cviVacation)
        // CalendarView sets a date without calling its OnDateChangeListener, so the listener is
        // read by reflection from the private delegate and called directly. The loop walks up the
        // superclasses until it finds the class that declares the field.
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        var c: Class<*> = delegate.javaClass
        while (c.declaredFields.none { it.name == "mOnDateChangeListener" }) c = c.superclass
        (c.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener)
            .onSelectedDayChange(calendar, d[Calendar.YEAR], d[Calendar.MONTH], d[Calendar.DAY_OF_MONTH])
        // OK keeps the date that the listener call just passed to the screen.
        dialog.findViewById<View>(R.id.btnOk).performClick()
    }

    /** Jorge asks for the days [from]..[to] from today through "Solicitar vacaciones"; the answer's screen. */
    private fun request(from: Int, to: Int, dash: VacationDashboardActivity = vacations(JORGE)): SuccessVacationActivity {
        // Box 0 is Solicitar; the default dashboard is the member's.
        val form = box(dash, 0, RegisterCalendarActivity::class.java)
        pick(form, R.id.llaDateStart, day(from)); pick(form, R.id.llaDateEnd, day(to))
        // The day count includes both ends, so request(40, 44) expects "5".
        assertEquals("${to - from + 1}", form.text(R.id.tviDayscount))
        form.click(R.id.btnRegister)
        // Both accepted and refused requests end on this screen; only its texts differ, as
        // requestLowersTheBalanceAndCrossingDatesAreRefused checks.
        return next(form, SuccessVacationActivity::class.java)
    }

    /** The leader approves the newest request of her list. */
    private fun approveNewest(list: ApproveVacationActivity) {
        val rows = list.findViewById<RecyclerView>(R.id.rviEmployees)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // The last row is taken as the newest request, so a request made just before is the one
        // approved.
        rows.row(rows.adapter!!.itemCount - 1).findViewById<View>(R.id.claItem).performClick()
        val detail = next(list, DetailApproveVacationActivity::class.java)
        detail.click(R.id.btnApprove)
        // Approval only goes through once this confirmation dialog's OK is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals("Aprobación exitosa", next(detail, SuccessVacationActivity::class.java).text(R.id.tviTile))
    }

    /** Jorge's days [from]..[to], asked for and approved by Ana through her "Aprobar solicitudes". */
    private fun approved(from: Int, to: Int) {
        request(from, to)
        // Box 3, Aprobar solicitudes, is on the leader's dashboard only, which the default user
        // opens.
        approveNewest(box(vacations(), 3, ApproveVacationActivity::class.java))
    }

    @Test fun notificationOpensTheBalanceWithItsPopup() {
        val home = signedInHome(server)
        // Row 6 of 10 is the vacations notification; it opens the dashboard directly with its
        // pop-up.
        home.tab(4).findViewById<RecyclerView>(R.id.notificaciones_rvNotificaciones).row(6, 10).performClick()
        val dash = next(home, VacationDashboardActivity::class.java)
        // Asking for row 4 waits until all five boxes are bound, so the count that follows is not
        // read early.
        val boxes = dash.findViewById<RecyclerView>(R.id.rviBox).also { it.row(4) }
        assertEquals(5, boxes.adapter!!.itemCount)
        assertEquals("20" to "En total tienes 20 días disponibles hasta hoy", dash.text(R.id.tviDaysPending) to dash.text(R.id.tviTitleDashBoard))
        assertEquals("¡Vacaciones aprobadas!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_noti_vacaciones_tvTitulo).text)
        dash.click(R.id.tviAboutInformation)
        next(dash, AboutVacationsActivity::class.java)
    }

    @Test fun requestLowersTheBalanceAndCrossingDatesAreRefused() {
        val dash = vacations(JORGE)
        // Waiting for row 2 makes the dashboard load its data, so the balance is read after it has
        // arrived.
        dash.findViewById<RecyclerView>(R.id.rviBox).row(2)
        val before = dash.text(R.id.tviDaysPending).toInt()
        // Days 40 to 44 are five days, so the balance read after returning should be five lower.
        val ok = request(40, 44, dash)
        assertEquals("Registro exitoso", ok.text(R.id.tviTile))
        ok.click(R.id.btnBackPersonalPass)
        val after = next(ok, VacationDashboardActivity::class.java).also { it.findViewById<RecyclerView>(R.id.rviBox).row(2) }
        assertEquals(before - 5, after.text(R.id.tviDaysPending).toInt())
        // Days 42 to 46 overlap days 42 to 44 of the accepted request, so the server refuses this
        // one.
        val crossing = request(42, 46, dash)
        assertEquals("Registro inválido" to "Las fechas se cruzan con otra solicitud tuya",
            crossing.text(R.id.tviTile) to crossing.text(R.id.tviDescription))
    }

    @Test fun historyListsTheRequestsOfAPeriod() {
        val history = box(vacations(JORGE), 2, HistoryVacationActivity::class.java)
        // The whole of 2025 is expected to hold exactly two history entries, in the order shown.
        pick(history, R.id.llaDateStart, date("2025-01-01")); pick(history, R.id.llaDateEnd, date("2025-12-31"))
        val view = history.findViewById<ViewGroup>(R.id.viewVacationDetail)
        waitFor { view.childCount == 2 }
        assertEquals(listOf("Gozada", "Rechazada"), (0..1).map { view.getChildAt(it).findViewById<TextView>(R.id.lblState).text.toString() })
    }

    /** "Reprogramar" on an approved request of the history hands it on to the reschedule flow. */
    @Test fun historyHandsAnApprovedRequestOnToReschedule() {
        approved(50, 51)
        val history = box(vacations(JORGE), 2, HistoryVacationActivity::class.java)
        // The filter is narrowed to exactly the approved days, so only that request's row is
        // listed.
        pick(history, R.id.llaDateStart, day(50)); pick(history, R.id.llaDateEnd, day(51))
        val view = history.findViewById<ViewGroup>(R.id.viewVacationDetail)
        waitFor { view.childCount == 1 }
        view.getChildAt(0).findViewById<View>(R.id.tviGoReSchedule).performClick()
        val how = next(history, RescheduleVacationPart2Activity::class.java)
        // The request reaches step 2 as a serializable extra, and its start date is compared as
        // yyyy-MM-dd text.
        assertEquals(ymd.format(day(50).time), (how.intent.getSerializableExtra("VACATION_DETAIL") as VacationRequestSources).fechaInicio)
    }

    @Test fun rescheduleAnApprovedVacation() {
        // Days 20 to 22 give 3 approved days to reschedule.
        approved(20, 22)
        val list = box(vacations(JORGE), 1, RescheduleVacationActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rvireschedule)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.row(rows.adapter!!.itemCount - 1).findViewById<View>(R.id.cviContent).performClick()
        val how = next(list, RescheduleVacationPart2Activity::class.java)
        how.findViewById<RadioButton>(R.id.rbtSingleDate).isChecked = true
        how.click(R.id.btnNext)
        val single = next(how, RescheduleSingleActivity::class.java)
        // Days 30 to 33 are 4 days for 3 approved ones, so one day is left over and Next stays
        // disabled; days 30 to 32 match the 3 days and let it go through.
        pick(single, R.id.llaDateStart, day(30)); pick(single, R.id.llaDateEnd, day(33))
        assertEquals("Sobra 1 día" to false, single.text(R.id.tviMissing) to single.findViewById<View>(R.id.btnNext).isEnabled)
        pick(single, R.id.llaDateEnd, day(32))
        single.click(R.id.btnNext)
        assertEquals("Registro exitoso", next(single, SuccessVacationActivity::class.java).text(R.id.tviTile))
    }

    /** The notification opens the leader's list; a member's "Reprogramar" does not crash. */
    @Test fun leaderApprovesFromHerNotificationAndSeesTheMember() {
        request(55, 56)
        val home = signedInHome(server)
        // Row 7 of 10 is the approval notification; it opens the leader's list directly.
        home.tab(4).findViewById<RecyclerView>(R.id.notificaciones_rvNotificaciones).row(7, 10).performClick()
        approveNewest(next(home, ApproveVacationActivity::class.java))
        // The leader's same home opens her dashboard, and box 4 is Mi equipo.
        val team = box(vacations(ANA, home), 4, MyTeamActivity::class.java)
        team.findViewById<RecyclerView>(R.id.rviMyteam).row(0, 2).findViewById<View>(R.id.claItem).performClick()
        val member = next(team, MyTeamDetailActivity::class.java)
        assertEquals("Jorge Rojas", member.text(R.id.tviNameTeam))
        val view = member.findViewById<ViewGroup>(R.id.viewVacationDetail)
        waitFor { view.childCount > 0 }
        (0 until view.childCount).map { view.getChildAt(it).findViewById<View>(R.id.tviGoReSchedule) }
            .first { it.visibility == View.VISIBLE }.performClick()
        // The test only checks that the tap started no activity and did not throw.
        assertNull(shadowOf(member).nextStartedActivity)
    }

    /** Mi equipo → "Enviar reporte" sends the report and says so. */
    @Test fun teamReportIsSent() {
        val team = box(vacations(), 4, MyTeamActivity::class.java)
        // Waiting for the second team row makes the list load before the report is sent.
        team.findViewById<RecyclerView>(R.id.rviMyteam).row(1, 2)
        team.click(R.id.btnSendReportTeam)
        waitFor {
            val shown = arrayListOf<View>()
            // The latest dialog may be null or lack the text at first, so the wait keeps polling;
            // the text is searched in every view of the dialog.
            ShadowDialog.getLatestDialog()?.window?.decorView?.findViewsWithText(shown, "Se ha enviado el reporte a su correo", View.FIND_VIEWS_WITH_TEXT)
            shown.isNotEmpty()
        }
    }
}
