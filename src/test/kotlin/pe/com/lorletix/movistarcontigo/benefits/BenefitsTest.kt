package pe.com.lorletix.movistarcontigo.benefits

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.discountPhones.DetailPhoneActivity
import pe.com.lorletix.movistarcontigo.discountPhones.PhonesActivity
import pe.com.lorletix.movistarcontigo.entity.HealthPlanQX
import pe.com.lorletix.movistarcontigo.entity.HealthQX
import pe.com.lorletix.movistarcontigo.entity.health.Steps
import pe.com.lorletix.movistarcontigo.health.HealthV2Activity
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.health.ReservationAppointmentActivity
import pe.com.lorletix.movistarcontigo.health.healthplans.HealthPlansActivity
import pe.com.lorletix.movistarcontigo.health.healthplans.PlansActivity
import pe.com.lorletix.movistarcontigo.health.ViewModel.HealthViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** J24 discount phones and J25 health benefits, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Before fun signedIn() = signIn(RuntimeEnvironment.getApplication())

    private fun detail(id: String) = open(DetailPhoneActivity::class.java,
        Intent().putExtra("idPhone", id).putExtra("price", "1.0"))

    private fun reserve(d: DetailPhoneActivity) {
        waitFor { d.flagStock }
        d.findViewById<View>(R.id.checkBoxDetailPhone).performClick()
        d.findViewById<Button>(R.id.btnReservar).apply { assertTrue(isEnabled) }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test fun j24_catalogueDetailOrderAndTerms() {
        val list = open(PhonesActivity::class.java)
        val row = list.findViewById<RecyclerView>(R.id.rvListPhones).row(0, 2)
        assertEquals("Galaxy A54", row.findViewById<TextView>(R.id.textNamePhone).text)
        row.performClick()
        val d = next(list, DetailPhoneActivity::class.java)
        waitFor { d.findViewById<TextView>(R.id.txtPriceDetail).text == "1299.0" }
        reserve(d)
        waitFor { d.supportFragmentManager.findFragmentByTag("ReservedDialogFragment") != null }
        // the order stored shows on the detail as this user's order of the phone
        val again = detail("1")
        waitFor { again.findViewById<TextView>(R.id.txtCantOrderforEq).text == "1 pedido de este equipo" }
        // the terms open as a PDF fetched from the server
        waitFor { again.findViewById<View>(R.id.txtTermsConditions).performClick(); shadowOf(again).peekNextStartedActivity() != null }
        val pdf = next(again, PdfActivity::class.java)
        waitFor { pdf.file != null }
        assertTrue(pdf.file!!.readText().startsWith("%PDF"))
    }

    @Test fun j24_rules_alreadyReservedAndNoStock() {
        AppPreferences.userID = "1002"
        val first = detail("1")
        reserve(first)
        waitFor { first.supportFragmentManager.findFragmentByTag("ReservedDialogFragment") != null }
        val d = detail("1")
        reserve(d)
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Excede el límite de reserva." }
        val none = detail("2")
        waitFor { none.findViewById<TextView>(R.id.txtCantUni).visibility == View.VISIBLE }
        none.findViewById<View>(R.id.checkBoxDetailPhone).performClick()
        assertFalse(none.findViewById<Button>(R.id.btnReservar).isEnabled)
    }

    @Test fun j25_dashboardPlansSectionsAndPdf() {
        val home = open(HealthV2Activity::class.java)
        home.findViewById<RecyclerView>(R.id.rviBox).row(0, 4).performClick()
        val plans = next(home, HealthPlansActivity::class.java)
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.buttonAction).visibility)
        plans.findViewById<RecyclerView>(R.id.rviPlansHealth).row(0, 2).performClick()
        val plan = next(plans, PlansActivity::class.java)
        val tabs = plan.findViewById<TabLayout>(R.id.tabLayout)
        waitFor { tabs.tabCount == 2 }
        assertEquals("Documentos", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        waitFor { plan.window.decorView.shown(R.id.claContentDownload) != null }
        plan.window.decorView.shown(R.id.claContentDownload)!!.performClick()
        val pdf = next(plan, PdfActivity::class.java)
        waitFor { pdf.file != null }
        // a module with a single sub-module opens its plan directly
        home.findViewById<RecyclerView>(R.id.rviBox).row(1).performClick()
        assertEquals(21, next(home, PlansActivity::class.java).intent.getIntExtra("ID", 0))
    }

    @Test fun j25_rules_emptySectionAppointmentAndPlanPages() {
        val empty = open(PlansActivity::class.java, Intent().putExtra("ID", 41).putExtra("TITLE", "Consejos de salud"))
        val vm = empty.model<HealthViewModel>("healthViewModel")
        waitFor { vm.get_isEmptyList().value == true }
        assertEquals(0, empty.findViewById<TabLayout>(R.id.tabLayout).tabCount)

        val steps = arrayListOf(Steps(1, "Descarga la app"), Steps(2, "Elige tu cita"))
        val app = open(ReservationAppointmentActivity::class.java, Intent().putExtra("DATA", steps))
        assertEquals(2, app.findViewById<RecyclerView>(R.id.rviReservationApp).adapter!!.itemCount)

        val qx = HealthPlanQX(listOf(HealthQX("Plan EPS", "EPS", listOf(), "Contacto", "Escribe a salud@empresa.example")))
        val pages = open(PlansActivity::class.java, Intent().putExtra("PLAN", qx).putExtra("TITLE", "Plan EPS"))
        waitFor { pages.findViewById<TextView>(R.id.tviTitle)?.text == "Plan EPS" }
    }
}
