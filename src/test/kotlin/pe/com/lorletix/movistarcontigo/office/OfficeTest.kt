/*
 * Robolectric tests of booking an office place from the entry pass dashboard. The flow runs
 * through conditions, site, date, block, zone and confirmation, then the list and preview of one's
 * reservations, with cancellation. Small extension helpers chain the screens, each tap followed by
 * `next` for the screen it starts, and `walk` runs the whole booking up to the confirm dialog.
 * Capacities live on one server shared by the class, so a test reads them again after booking or
 * cancelling to see the change.
 */
package pe.com.lorletix.movistarcontigo.office

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.*
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.PersonalPassV2Activity
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.*
import pe.com.lorletix.movistarcontigo.passv2.boxes
import pe.com.lorletix.movistarcontigo.passv2.entryPass
import pe.com.lorletix.stubs.*

/** Reserving a place and my reservations: from Ana's entry pass v2 (its reservation boxes), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class OfficeTest {
    // Shared server: places taken or freed in one test change the capacities the others read.
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    // Taps the card inside row i, after waiting for at least i + 1 rows.
    private fun Activity.pick(list: Int, i: Int, card: Int = R.id.cviItem) =
        findViewById<RecyclerView>(list).row(i).findViewById<View>(card).performClick()
    // Taps the view id and returns the screen of type T that the tap started.
    private inline fun <reified T : Activity> Activity.go(id: Int) = click(id).let { n<T>() }
    private inline fun <reified T : Activity> Activity.n() = next(this, T::class.java)
    private fun Activity.summary() = listOf(R.id.tviSede, R.id.tviBlock, R.id.tviFloor, R.id.tviDaysStart).map { text(it) }
    // Confirms the newest dialog through its OK button.
    private fun ok() = getLatestDialog().findViewById<View>(R.id.btnOk).performClick()

    /** The dashboard's "Reservar un lugar en oficina": its conditions, then the sites. */
    private fun PersonalPassV2Activity.sites(): ReservePlaceSedeActivity {
        // The third of four dashboard boxes is the place-booking entry.
        boxes().row(2, 4).performClick()
        val c = n<ConsiderationsReservePlaceActivity>()
        // Three conditions must load before going on to the sites.
        waitFor { c.considerationAdapter.listData.size == 3 }
        return c.go(R.id.nextReservePlace)
    }

    /** The first site's blocks on its [date]. */
    private fun PersonalPassV2Activity.blocks(date: Int): ReservePlaceBlockActivity {
        val s = sites()
        s.pick(R.id.rviSede, 0, R.id.cvSede)
        val d = s.go<ReservePlaceDateActivity>(R.id.nextReservePlace)
        // Date index 1 is a full date; index 0 has places.
        d.pick(R.id.rviDate, date)
        if (date == 1) ok() // a full date: its popup's OK sends a notice
        return d.go(R.id.btnNext)
    }

    /** The screens up to a confirmed [date] and [block] (with [free] places). */
    private fun PersonalPassV2Activity.walk(date: Int, block: Int, free: Int): ConfirmReservationActivity {
        val b = blocks(date)
        b.pick(R.id.rviSections, block)
        // The capacity shown for the chosen block must equal the free places the caller expects.
        assertEquals(free, b.blockOfficeAdapter.listData[block].capacity)
        val z = b.go<ReservePlaceZonesActivity>(R.id.btnNext)
        z.pick(R.id.rviZones, 0)
        // Confirming shows a dialog whose OK sends the booking.
        return z.go<ConfirmReservationActivity>(R.id.btnNext).also { it.click(R.id.btnConfirmReserve); ok() }
    }

    /** "Ver mis reservas" on a success screen: the dashboard, resumed, opens them. */
    private fun mine(done: SuccessReserverPlaceActivity, c: ActivityController<PersonalPassV2Activity>) =
        done.click(R.id.btnGoMYReserver).let { c.pause().resume().get().n<MyReservationOfficeActivity>() }
            .model<PersonalPassV2ViewModel>("personalPassViewModel").myReservationsDataLiveData

    @Test fun reserve_listed_takesAPlace() {
        val c = entryPass(server)
        // Date 0, block 1, which has a single free place.
        val confirm = c.get().walk(0, 1, 1)
        assertEquals(listOf("Sede Central", "Bloque B", "Piso 4", "04/03/2030"), confirm.summary())
        val done = confirm.n<SuccessReserverPlaceActivity>()
        assertEquals("Tu reserva ha sido realizada", done.text(R.id.tviTile))
        val m = mine(done, c)
        // The new booking appears under floor 4 in my reservations.
        waitFor { m.value?.reservations?.any { it.oficce?.section?.zone?.name == "Piso 4" } == true }
        val b = c.get().blocks(0)
        // Block 1 dropped from one free place to none; blocks 0 and 2 keep 2 and 0.
        waitFor { b.blockOfficeAdapter.listData.map { it.capacity } == listOf(2, 0, 0) }
    }

    @Test fun aFullDateOrBlock_refusedByServer() {
        val dash = entryPass(server).get()
        // First a full date (1) with block 0, then an open date with block 2, which has no places.
        for ((date, block) in listOf(1 to 0, 0 to 2)) {
            val confirm = dash.walk(date, block, 0)
            waitFor { getLatestDialog().isShowing }
            // A refused booking shows a dialog and starts no success screen.
            assertNull(shadowOf(confirm).nextStartedActivity)
        }
        // The server recorded the refused attempts as intentions.
        assertTrue(server.table("office-reservations").asJsonObject["intentions"].asJsonArray.size() > 0)
    }

    @Test fun list_preview_cancel_freesThePlace() {
        val c = entryPass(server)
        val before = c.get().sites()
        // The second site shows no free place while the reservation exists.
        waitFor { before.sedeOfficeAdapter.listData.getOrNull(1)?.capacity == 0 }
        // The fourth box opens my reservations.
        c.get().boxes().row(3, 4).performClick()
        val list = c.get().n<MyReservationOfficeActivity>()
        list.pick(R.id.rviMyReservations, 0, R.id.cvSede)
        val p = list.go<MyReservationPreviewActivity>(R.id.btnNext)
        assertEquals(listOf("Sede Norte", "Bloque Único", "Piso 2", "11/03/2030"), p.summary())
        p.click(R.id.btnCancelReservation)
        // Cancelling with no reason typed leaves the button disabled.
        assertFalse(p.findViewById<View>(R.id.btnCancelReservation).isEnabled)
        p.findViewById<TextView>(R.id.tetDescriptionCancel).text = "Viaje de trabajo"
        p.click(R.id.btnCancelReservation)
        ok()
        val done = p.n<SuccessReserverPlaceActivity>()
        assertEquals("Has cancelado tu reserva del 11/03/2030 al 15/03/2030.", done.text(R.id.tviDescription))
        val m = mine(done, c)
        // Reservation 501 drops out of my reservations.
        waitFor { m.value?.reservations?.none { it.id == 501 } == true }
        val after = c.get().sites()
        // Cancelling gives the second site its place back.
        waitFor { after.sedeOfficeAdapter.listData.getOrNull(1)?.capacity == 1 }
    }
}
