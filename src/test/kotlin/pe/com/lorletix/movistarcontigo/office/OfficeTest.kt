package pe.com.lorletix.movistarcontigo.office

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.*
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.*
import pe.com.lorletix.stubs.*

/** J22 reserve a place, J23 my reservations (stub server). */
@RunWith(RobolectricTestRunner::class)
class OfficeTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Before fun signedIn() = signIn(RuntimeEnvironment.getApplication())

    private fun Activity.pick(list: Int, i: Int, card: Int = R.id.cviItem) =
        findViewById<RecyclerView>(list).row(i).findViewById<View>(card).performClick()
    private inline fun <reified T : Activity> Activity.go(id: Int) = click(id).let { n<T>() }
    private inline fun <reified T : Activity> o() = open(T::class.java)
    private inline fun <reified T : Activity> Activity.n() = next(this, T::class.java)
    private fun Activity.summary() = listOf(R.id.tviSede, R.id.tviBlock, R.id.tviFloor, R.id.tviDaysStart).map { text(it) }
    private fun sede2() = o<ReservePlaceSedeActivity>().let { { it.sedeOfficeAdapter.listData.getOrNull(1)?.capacity } }
    private fun mine() = o<MyReservationOfficeActivity>().model<PersonalPassV2ViewModel>("personalPassViewModel").myReservationsDataLiveData
    private fun ok() = getLatestDialog().findViewById<View>(R.id.btnOk).performClick()

    /** The screens up to a confirmed [date] and [block] (with [free] places). */
    private fun walk(date: Int, block: Int, free: Int): ConfirmReservationActivity {
        val c = o<ConsiderationsReservePlaceActivity>()
        waitFor { c.considerationAdapter.listData.size == 3 }
        val s = c.go<ReservePlaceSedeActivity>(R.id.nextReservePlace)
        s.pick(R.id.rviSede, 0, R.id.cvSede)
        val d = s.go<ReservePlaceDateActivity>(R.id.nextReservePlace)
        d.pick(R.id.rviDate, date)
        if (date == 1) ok() // a full date: its popup's OK sends a notice
        val b = d.go<ReservePlaceBlockActivity>(R.id.btnNext)
        b.pick(R.id.rviSections, block)
        assertEquals(free, b.blockOfficeAdapter.listData[block].capacity)
        val z = b.go<ReservePlaceZonesActivity>(R.id.btnNext)
        z.pick(R.id.rviZones, 0)
        return z.go<ConfirmReservationActivity>(R.id.btnNext).also { it.click(R.id.btnConfirmReserve); ok() }
    }

    @Test fun j22_reserve_listed_takesAPlace() {
        val confirm = walk(0, 1, 1)
        assertEquals(listOf("Sede Central", "Bloque B", "Piso 4", "04/03/2030"), confirm.summary())
        assertEquals("Tu reserva ha sido realizada", confirm.n<SuccessReserverPlaceActivity>().text(R.id.tviTile))
        val m = mine()
        waitFor { m.value?.reservations?.any { it.oficce?.section?.zone?.name == "Piso 4" } == true }
        val b = o<ReservePlaceBlockActivity>()
        waitFor { b.blockOfficeAdapter.listData.map { it.capacity } == listOf(2, 0, 0) }
    }

    @Test fun j22_fullDateOrBlock_refusedByServer() {
        for ((date, block) in listOf(1 to 0, 0 to 2)) {
            val confirm = walk(date, block, 0)
            waitFor { getLatestDialog().isShowing }
            assertNull(shadowOf(confirm).nextStartedActivity)
        }
        assertTrue(server.table("office-reservations").asJsonObject["intentions"].asJsonArray.size() > 0)
    }

    @Test fun j23_list_preview_cancel_freesThePlace() {
        val before = sede2()
        waitFor { before() == 0 }
        val list = o<MyReservationOfficeActivity>()
        list.pick(R.id.rviMyReservations, 0, R.id.cvSede)
        val p = list.go<MyReservationPreviewActivity>(R.id.btnNext)
        assertEquals(listOf("Sede Norte", "Bloque Único", "Piso 2", "11/03/2030"), p.summary())
        p.click(R.id.btnCancelReservation)
        assertFalse(p.findViewById<View>(R.id.btnCancelReservation).isEnabled)
        p.findViewById<TextView>(R.id.tetDescriptionCancel).text = "Viaje de trabajo"
        p.click(R.id.btnCancelReservation)
        ok()
        assertEquals("Has cancelado tu reserva del 11/03/2030 al 15/03/2030.", p.n<SuccessReserverPlaceActivity>().text(R.id.tviDescription))
        val after = sede2()
        waitFor { after() == 1 }
        val m = mine()
        waitFor { m.value?.reservations?.none { it.id == 501 } == true }
    }
}
