/*
 * Robolectric tests for the return-to-office week calendar, its booking wizard, the vaccine record
 * and the flexplace answer. Each test starts from a new signed-in home, and one stub server serves
 * the whole class. The week is read through `row(i, 7)`, one row per weekday starting Monday, so a
 * row index is a day offset from `monday`. Bookings and cancellations are stored on the server.
 * One test edits the server's stored user status directly and restores it before it ends, so tests
 * that follow see the default status.
 */
package pe.com.lorletix.movistarcontigo.benefits

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.CalendarView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.flexplace.FlexplaceActivity
import pe.com.lorletix.movistarcontigo.retornoV3.NewReservaCalendarv3Activity
import pe.com.lorletix.movistarcontigo.retornoV3.RetornoCalendarV3Activity
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.movistarcontigo.vaccine.SuccessVaccineActivity
import pe.com.lorletix.movistarcontigo.vaccine.VaccineActivity
import pe.com.lorletix.movistarcontigo.vaccine.VaccineViewModel
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** Return to office, vaccine and flexplace: from Ana's signed-in home, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ReturnTest {
    /**
     * A single server for every test: a booking or cancellation made in one test stays visible to
     * the tests after it.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * `with(DayOfWeek.MONDAY)` moves within the ISO week. On a Sunday this is six days back; on a
     * Monday it is today.
     */
    private val monday = LocalDate.now().with(DayOfWeek.MONDAY)
    /**
     * Day, month and year, with two-digit day and month, matching the labels and date fields the
     * screens fill.
     */
    private fun shown(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** Mi gestión → "Retorno a la oficina". */
    private fun opened(): RetornoCalendarV3Activity {
        val home = signedInHome(server)
        // Tab 1 is Mi gestión; row 4 of at least five is the return-to-office card.
        home.tab(1).findViewById<RecyclerView>(R.id.rviData).row(4, 5).findViewById<View>(R.id.cviContent).performClick()
        return next(home, RetornoCalendarV3Activity::class.java)
    }

    /** The calendar and its week's rows, once Ana's reservations (Mondays and Thursdays, chair A-10-02) are placed; the rows are built anew then. */
    private fun calendar(): Pair<RetornoCalendarV3Activity, RecyclerView> {
        val cal = opened()
        val days = cal.findViewById<RecyclerView>(R.id.rviCalendarRetornoV3)
        // Row 3 (Thursday) shows the tower only after the reservations load, so this wait marks
        // the point where the week is filled.
        waitFor { days.full(3).text == "Sede Surquillo - Torre A" }
        return cal to days
    }

    /**
     * Row i's full-day field, which shows the campus and tower when the whole day is booked.
     */
    private fun RecyclerView.full(i: Int) = row(i, 7).findViewById<TextView>(R.id.tviCampoTorreFull)

    /** Taps the field [id], then [name] in the picker it opens. */
    private fun Activity.pick(id: Int, name: String) {
        val field = findViewById<View>(id)
        // The field gets its click listener only once its options can be shown, so a tap before
        // that would open nothing.
        waitFor { field.hasOnClickListeners() }
        field.performClick()
        var item: View? = null
        waitFor {
            // Polls the newest dialog while it is showing. That dialog's list gets no layout pass
            // here, so it is measured and laid out to create its rows as children.
            val list = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rviReferenceProduct)
            list?.measure(0, 0); list?.layout(0, 0, 1000, 2000)
            // Only rows laid out within the 1000 by 2000 box are searched, and they must match the
            // exact name text.
            item = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.tviValueName) }.firstOrNull { it.text == name } }
            item != null
        }
        // The wait only ends with a match, so the item is set by now.
        item!!.performClick()
    }

    /**
     * Monday's full-day booking opens a detail dialog whose positive button cancels it; Thursday's
     * booking stays.
     */
    @Test fun myWeekOnOpening_aDaysDetailAndCancel() {
        val (cal, days) = calendar()
        // Ana's reservations on their days of this week
        waitFor { days.full(0).isShown }
        // The label shows this week's Monday in the format of `shown`.
        assertEquals(shown(monday), cal.text(R.id.lblLunesActual))
        (days.full(0).parent as View).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val detail = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog prints the date with `LocalDate.toString`, year first and dashed, unlike the
        // calendar labels.
        assertEquals("Piso 10 · A-10-02\n$monday 08:00 - 18:00", shadowOf(detail).message.toString())
        detail.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Reserva cancelada" }
        // Once cancelled, Monday has no full-day booking, so its field is hidden.
        waitFor { !days.full(0).isShown }
        assertTrue(days.full(3).isShown)
    }

    @Test fun anUnmetRestrictionShowsInsteadOfTheWeek() {
        // Edits the server's stored status in place, so the next request reports the vaccine
        // requirement as unmet.
        val status = server.table("return-workstations").asJsonObject["userstatus"].asJsonObject["userdata"].asJsonObject
        status.addProperty("vaccine", false)
        try {
            val cal = opened()
            val rules = cal.findViewById<RecyclerView>(R.id.rviRestriccionesRetorno)
            // The restriction list is shown instead of the week; its second row names the vaccine
            // doses.
            assertEquals("Registra tus dosis de vacuna", rules.row(1, 2).findViewById<TextView>(R.id.ttiMotivoRestricionDetalle).text.toString())
            // The week's list never gets an adapter while a restriction is unmet.
            assertEquals(null, cal.findViewById<RecyclerView>(R.id.rviCalendarRetornoV3).adapter)
        } finally {
            // Restored whether the test passes or fails, so other tests on the shared server see
            // the requirement met.
            status.addProperty("vaccine", true)
        }
    }

    @Test fun officeFreeAfternoonBooked_takenChairRefused() {
        val (cal, days) = calendar()
        // Tuesday is free: its afternoon shows on the week and takes the tap
        fun afternoon() = days.row(1, 7).findViewById<View>(R.id.vwTurnoTarde)
        // Shown and with a height means the afternoon view is laid out and can take the tap.
        waitFor { afternoon().let { it.isShown && it.height > 0 } }
        afternoon().performClick()
        val add = next(cal, NewReservaCalendarv3Activity::class.java)
        // The wizard opens on the tapped day: Tuesday, one day after Monday.
        assertEquals(shown(monday.plusDays(1)), add.text(R.id.eteDateStartReturn))
        add.click(R.id.btnNextStep1)
        add.pick(R.id.tviSedeRetorno, "Sede Surquillo")
        // no floor chosen yet: step 2 stays
        add.click(R.id.btnNextStep2)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.viewStepReturn2).visibility)
        // Choosing the floor is what lets step 2 advance.
        add.pick(R.id.tviTorreReturn, "Torre A - Piso 10")
        add.click(R.id.btnNextStep2)
        // a colleague holds A-10-01 on Tuesdays
        add.pick(R.id.tviSitioReturn, "A-10-01")
        add.click(R.id.btnNextStep3)
        // The server refuses the taken chair, and the wizard stays open so another chair can be
        // picked.
        waitFor { ShadowToast.getTextOfLatestToast() == "El sitio ya está reservado en esa fecha" }
        add.pick(R.id.tviSitioReturn, "A-10-02")
        add.click(R.id.btnNextStep3)
        // A successful booking opens a new calendar screen, whose week is read afresh.
        val week = next(add, RetornoCalendarV3Activity::class.java).findViewById<RecyclerView>(R.id.rviCalendarRetornoV3)
        fun booked(id: Int) = week.row(1, 7).findViewById<TextView>(id)
        waitFor { booked(R.id.tviCampoTorreTarde).let { it.text == "Sede Surquillo - Torre A" && it.isShown } }
        assertEquals("Piso 10", booked(R.id.tviPisoTarde).text.toString())
        // A half-day booking fills only the afternoon fields, so Tuesday's full-day field stays
        // hidden.
        assertTrue(!week.full(1).isShown)
    }

    @Test fun vaccineFromItsHomeModule() {
        val home = signedInHome(server)
        // Home → the "Vacunación" module, the last of the row
        fun vaccine(): VaccineActivity {
            // Waits for the five home modules and scrolls to the last so row 4 gets bound.
            val modules = home.tab(0).findViewById<RecyclerView>(R.id.rviModules).apply { waitFor { adapter!!.itemCount == 5 }; scrollToPosition(4) }
            modules.row(4, 5).findViewById<View>(R.id.cardViewContent).performClick()
            // Each call taps the module again and gets a new vaccine screen.
            return next(home, VaccineActivity::class.java)
        }
        val v = vaccine()
        // Waits for the view model's vaccine data, read through its lazy delegate, before
        // answering.
        waitFor { v.model<VaccineViewModel>("vaccineViewModel").vaccineLiveData.value != null }
        v.click(R.id.rabSi)
        v.click(R.id.rabDosis1)
        // no date picked yet: the placeholder is no first dose
        assertTrue(!v.findViewById<View>(R.id.btnSave).isEnabled)
        v.click(R.id.claFirstDose)
        val calendar = ShadowDialog.getLatestDialog()
        // no date after today can be picked
        assertTrue(calendar.findViewById<CalendarView>(R.id.cviVacation).maxDate <= System.currentTimeMillis())
        // Confirming without moving the calendar takes today's date, which the reopened record
        // shows at the end.
        calendar.findViewById<View>(R.id.btnOk).performClick()
        v.findViewById<View>(R.id.btnSave).apply { assertTrue(isEnabled) }.performClick()
        // The save asks for confirmation in a second dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        next(v, SuccessVaccineActivity::class.java)
        // the record is stored: the module opens it again with its dose
        val again = vaccine()
        waitFor { again.findViewById<RadioButton>(R.id.rabSi).isChecked }
        // The first-dose field shows the stored date year first with dashes, so today is formatted
        // the same way for the comparison.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), again.text(R.id.eteDatefistDose))
    }

    @Test fun theFlexplaceFromMiGestion() {
        val home = signedInHome(server)
        // Tab 1's row 2 of at least five is the flexplace card.
        home.tab(1).findViewById<RecyclerView>(R.id.rviData).row(2, 5).findViewById<View>(R.id.cviContent).performClick()
        val flex = next(home, FlexplaceActivity::class.java)
        flex.click(R.id.btnFlexYes)
        // The message changes once the server accepts the answer.
        waitFor { flex.text(R.id.tviFlexMessage) == "Registramos tu interés en trabajar en flexplace" }
    }
}
