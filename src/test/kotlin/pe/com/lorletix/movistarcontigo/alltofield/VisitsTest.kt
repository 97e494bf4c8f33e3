/*
 * Covers the field-visit screens under Robolectric against the server kept in Field.server. The
 * flows are the dashboard's pending visit, the visit-day notification, cancelling and then
 * programming a visit, the yearly visit history and the summary's offline notice. The history list
 * loads more than once: its year spinner reports its first choice only after layout, which starts
 * another load. settle waits out each load before the list is read. Methods run in name order on
 * one server, so the programming test's changes to programs and schedules are there for the tests
 * named after it.
 */
package pe.com.lorletix.movistarcontigo.alltofield

import android.net.ConnectivityManager
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.Field.click
import pe.com.lorletix.movistarcontigo.alltofield.Field.dashboard
import pe.com.lorletix.movistarcontigo.alltofield.Field.next
import pe.com.lorletix.movistarcontigo.alltofield.Field.noNext
import pe.com.lorletix.movistarcontigo.alltofield.Field.row
import pe.com.lorletix.movistarcontigo.alltofield.Field.text
import pe.com.lorletix.movistarcontigo.alltofield.dialog.AllToFieldPopUpNotificationDialog
import pe.com.lorletix.movistarcontigo.alltofield.register.RegisterCasesInitialActivity
import pe.com.lorletix.movistarcontigo.alltofield.registeredcase.*
import pe.com.lorletix.movistarcontigo.alltofield.visit.*
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor
import java.time.Duration

/** Field visits from the signed-in home (Mi gestión → "Todo a campo"): the dashboard, programming and cancelling a visit, the visit history. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class VisitsTest {
    /**
     * Runs once per class; every test and every Field helper shares this one server's data.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() { Field.server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = Field.server.stop()
    }

    /**
     * A View-based tap for rows and dialog views, where Field's Activity.click does not apply.
     */
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /** The visit history, opened from the dashboard once the year spinner's first report has loaded it again. */
    private fun history(): AllToFieldScheduleVisitListActivity {
        val a = dashboard()
        a.click(R.id.vRegisteredCase)
        val list = next<AllToFieldScheduleVisitListActivity>(a)
        // Measuring and laying out the spinner makes it report its selected year, which loads the
        // list again.
        list.findViewById<Spinner>(R.id.spiYear).run { measure(0, 0); layout(0, 0, 400, 80) }
        list.settle() // the spinner tells its first year: the list loads again
        return list
    }

    // each load shows the placeholder until its answer; a later answer of an earlier load would replace the list
    private fun AllToFieldScheduleVisitListActivity.settle() {
        // The sleep lets the new load show its placeholder first; without it the wait could pass
        // on the placeholder the earlier load already hid.
        Thread.sleep(300); waitFor { findViewById<View>(R.id.sfrPlaceHolder).visibility == View.GONE }
    }

    @Test
    fun dashboardShowsThePendingVisitAndItsInformation() {
        val a = dashboard()
        // The pending visit's date and store come from the server's program data.
        assertEquals("17/12/2026 en Tienda Camino Real", text(a, R.id.tviDateVisit))
        a.click(R.id.tviViewInfo)
        // The information screen opened from the dashboard shows a contact address.
        assertTrue(text(next<ImportantInformationActivity>(a), R.id.tviContact).contains("buzon.equipos@company.example"))
    }

    @Test
    fun dayOfTheVisitNotificationOpensTheDashboardWithItsPopup() {
        val home = signedInHome(Field.server)
        // Tab 4 holds the notifications list.
        val list = home.tab(4).findViewById<RecyclerView>(R.id.notificaciones_rvNotificaciones)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The row index comes from the stored notifications, which assumes the list shows them in
        // that order.
        val i = AppPreferences.getNotifications("notificationsList").indexOfFirst { it.module == "alltofield" }
        assertTrue("the home's notifications hold the visit day's", i >= 0)
        row(list, i).performClick()
        val a = next<AllToFieldActivity>(home)
        // Opening from the notification adds exactly one popup fragment to the dashboard.
        val popup = a.supportFragmentManager.fragments.filterIsInstance<AllToFieldPopUpNotificationDialog>().single().requireView()
        // The popup names who gives the access code.
        assertEquals("Luis Mendoza te dará el código", popup.findViewById<android.widget.TextView>(R.id.tviDescription).text.toString())
        popup.tap(R.id.butOk)
        // Its OK button opens the code screen with the flag that allows registering.
        assertTrue(next<RegisterCasesInitialActivity>(a).intent.getBooleanExtra("intentIsCanRegisteredCase", false))
    }

    @Test
    fun programAnotherVisitAfterCancellingThePendingOne() {
        val home = signedInHome(Field.server)
        // The same home is reused so the second dashboard opens from the same tab.
        var a = dashboard(home)
        // While a visit is pending, the dashboard answers with a dialog and starts no screen.
        a.click(R.id.vScheduleVisit) // one pending visit at a time
        waitFor { Field.dialogText().contains("Ya tienes una visita programada") }
        noNext(a)
        // tviCheckIt opens the pending visit's detail, where it is cancelled.
        a.click(R.id.tviCheckIt)
        val detail = next<AllToFieldScheduledDetailActivity>(a)
        detail.click(R.id.butReturnMenu)
        // confirm presses the alert's positive button.
        Field.confirm()
        assertEquals("¡Visita cancelada!", text(next<ProgramVisitSummaryScheduleEventActivity>(detail), R.id.registrar_vacaciones_tvMensajeRespuesta))
        // Cancelling sets program 501's status on the server to 3.
        assertEquals(3, Field.program(501)["status"].asInt)

        a = dashboard(home)
        a.click(R.id.vScheduleVisit)
        val channel = next<ProgramVisitChannelActivity>(a)
        row(channel.findViewById(R.id.rviChannel), 0).tap(R.id.item_menu_channel_cv)
        channel.click(R.id.butScheduleVisit)
        val place = next<ProgramVisitPlaceActivity>(channel)
        val districts = place.findViewById<Spinner>(R.id.spFiltroDistricts)
        waitFor { (districts.adapter?.count ?: 0) > 1 }
        // select calls the spinner's listener directly; the wait above ensures position 1 exists.
        Field.select(districts, 1) // Miraflores
        row(place.findViewById(R.id.categorias_rvPlaces), 0).tap(R.id.item_menu_channel_cv)
        place.click(R.id.butScheduleVisit)
        val date = next<AllToFieldScheduleDateActivity>(place)
        val dates = date.findViewById<RecyclerView>(R.id.rviScheduleDate)
        // row waits for the first date before the count is read.
        assertEquals(2, row(dates, 0).let { dates.adapter!!.itemCount }) // the full schedule is not offered
        dates.getChildAt(0).tap(R.id.item_menu_channel_cv)
        date.click(R.id.detalle_aprobacion_tvButtonAprobar)
        val scheduled = next<AllToFieldScheduledDetailActivity>(date)
        assertEquals("Tienda Larco", text(scheduled, R.id.tviSheduledChosenLocal))
        // The employee's current program becomes 502, the visit just programmed.
        assertEquals(502, Field.data["employee"].asJsonObject["currentProgram"].asInt)
        // The first schedule's capacity reads 1 after the booking.
        assertEquals(1, Field.data["schedules"].asJsonArray[0].asJsonObject["capacity"].asInt)

        // "Agendar en calendario": with a calendar on the device and the calendar permissions granted, the visit
        // goes into that calendar and the summary shows its own texts
        shadowOf(scheduled.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            RoboCursor().apply { setColumnNames(listOf("_id", "calendar_displayName")); setResults(arrayOf(arrayOf<Any>("7", "Ana"))) })
        // Tapping schedule asks for the calendar permissions.
        scheduled.click(R.id.butSchedule)
        val asked = shadowOf(scheduled).lastRequestedPermission
        // An all-zero result array grants every permission, since PERMISSION_GRANTED is 0.
        scheduled.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Runs the main looper for 250 simulated milliseconds so the work after the grant
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // Exactly one event is inserted, into calendar 7, the id the fake cursor returned.
        assertEquals(7L, shadowOf(scheduled.contentResolver).insertStatements.single().contentValues.getAsLong(CalendarContract.Events.CALENDAR_ID))
        val summary = next<ProgramVisitSummaryScheduleEventActivity>(scheduled)
        assertEquals("¡Visita agendada!", text(summary, R.id.registrar_vacaciones_tvMensajeRespuesta))
        assertEquals("Agregamos tu visita programada a tu calendario.", text(summary, R.id.registrar_vacaciones_tvMensajeDescripcion))
    }

    @Test
    fun visitHistoryAndOneOfItsCases() {
        val list = history()
        // Position 4 of the year spinner; settle waits out the reload.
        Field.select(list.findViewById(R.id.spiYear), 4); list.settle() // 2024
        // Tab 1 lists done visits.
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select() // done
        row(list.findViewById(R.id.rviRegisteredCases), 0).performClick()
        val visit = next<AllToFieldScheduleVisitDetailViewActivity>(list)
        assertEquals("REALIZADA", text(visit, R.id.tviStatus))
        // Waits for two cases and opens the second.
        row(visit.findViewById(R.id.rviRegisteredCases), 1, 2).performClick()
        val case = next<AllToFieldFormOnlyViewActivity>(visit)
        assertEquals("934567812", text(case, R.id.etePhone))
        assertEquals("Si", text(case, R.id.spiCaseBreak))
    }

    @Test
    fun historyKeepsTheChosenTabForAnotherYear() {
        val list = history()
        // The done tab is chosen before the year changes.
        list.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select(); list.settle() // done
        Field.select(list.findViewById(R.id.spiYear), 4); list.settle() // 2024: its done visit, not its pending ones
        // Only the done visit is listed, so the tab's filter survives the year's reload.
        assertEquals(1, list.findViewById<RecyclerView>(R.id.rviRegisteredCases).adapter!!.itemCount)
    }

    @Test
    fun summaryOpenedOfflineShowsItsNoticeUntilARetryOnline() {
        // The shadow lets the active network be replaced; the real one is kept to restore below.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network the summary starts offline.
        connectivity.setActiveNetworkInfo(null)
        // start builds the screen directly with an empty intent.
        val summary = Field.start<ProgramVisitSummaryScheduleEventActivity>()
        // The notice is the one DisclaimerView among the root layout's direct children.
        val notice = summary.findViewById<ViewGroup>(R.id.claView).children.filterIsInstance<DisclaimerView>().single()
        assertEquals(View.VISIBLE, notice.visibility)
        connectivity.setActiveNetworkInfo(online)
        // The retry button hides the notice once a network is back.
        notice.tap(R.id.butDisclaimer)
        assertEquals(View.GONE, notice.visibility)
    }
}
