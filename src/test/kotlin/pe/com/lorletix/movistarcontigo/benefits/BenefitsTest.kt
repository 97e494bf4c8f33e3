/*
 * Robolectric tests that walk the benefits screens as a user would. Each test starts from a new
 * signed-in home, and one stub server serves the whole class. The private helpers chain screens: a
 * tap starts an activity, and `next` waits for that intent, checks its class and builds the screen
 * from it, so each helper returns the screen its tap opened. The phone tests reserve through the
 * detail screen and read back what the server stored. The health tests go from the module grid to
 * plans, document PDFs, booking steps and an e-mail link.
 */
package pe.com.lorletix.movistarcontigo.benefits

import android.app.Activity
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** Discount phones and health benefits, from the signed-in home's Beneficios tab. */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {
    /**
     * One server serves every test here. It is started before the first test and stopped after the
     * last, so anything one test stores on it, such as the phone order below, is still there for
     * later tests.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** The signed-in home's Beneficios tab → its item [i] (2 Salud, 4 Equipos): the screen it opens. */
    private fun <T : Activity> benefit(i: Int, cls: Class<T>): T {
        // Each call builds a new signed-in home, so every benefit opens from a home of its own.
        val home = signedInHome(server)
        // Tab 3 holds the benefits list. `row(i, 5)` waits until the list has at least five rows
        // and lays it out, so row i has a bound view. The tap goes to the row's card view.
        home.tab(3).findViewById<RecyclerView>(R.id.rviData).row(i, 5).findViewById<View>(R.id.cviContent).performClick()
        return next(home, cls)
    }

    /** Phone [i] of the catalogue, its detail opened. */
    private fun phone(list: PhonesActivity, i: Int): DetailPhoneActivity {
        // Waits for at least two phones, since the tests open phone 0 and phone 1.
        list.findViewById<RecyclerView>(R.id.rvListPhones).row(i, 2).performClick()
        return next(list, DetailPhoneActivity::class.java)
    }

    /**
     * Reserves the phone on screen: it waits for the detail's stock flag, ticks the terms box,
     * checks that the reserve button became enabled and confirms the dialog. It needs stock to be
     * available; with none the button stays disabled and the assertion fails.
     */
    private fun reserve(d: DetailPhoneActivity) {
        waitFor { d.flagStock }
        d.findViewById<View>(R.id.checkBoxDetailPhone).performClick()
        d.findViewById<Button>(R.id.btnReservar).apply { assertTrue(isEnabled) }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Reserves phone 0 once, then reopens it: the server now counts one order and refuses a
     * second, and the terms link downloads a PDF.
     */
    @Test fun phonesCatalogueDetailOrderAndTerms() {
        val list = benefit(4, PhonesActivity::class.java)
        assertEquals("Galaxy A54", list.findViewById<RecyclerView>(R.id.rvListPhones).row(0, 2).findViewById<TextView>(R.id.textNamePhone).text)
        val d = phone(list, 0)
        // The price is filled when the detail loads, so waiting for it means the server data has
        // arrived before reserving.
        waitFor { d.findViewById<TextView>(R.id.txtPriceDetail).text == "1299.0" }
        reserve(d)
        // A successful reservation shows as a dialog fragment with that tag, not as a new
        // activity.
        waitFor { d.supportFragmentManager.findFragmentByTag("ReservedDialogFragment") != null }
        // the order stored shows on the detail as this user's order of the phone; a second one is refused
        val again = phone(list, 0)
        waitFor { again.findViewById<TextView>(R.id.txtCantOrderforEq).text == "1 pedido de este equipo" }
        reserve(again)
        // The `as?` cast lets the wait keep polling while the newest dialog is absent or is not an
        // alert.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Excede el límite de reserva." }
        // the terms open as a PDF fetched from the server
        waitFor { again.findViewById<View>(R.id.txtTermsConditions).performClick(); shadowOf(again).peekNextStartedActivity() != null }
        val pdf = next(again, PdfActivity::class.java)
        // The PDF is downloaded after the screen opens, so its file stays null until then.
        waitFor { pdf.file != null }
        // A PDF file begins with the %PDF header, so this checks that the downloaded bytes are a
        // PDF document.
        assertTrue(pdf.file!!.readText().startsWith("%PDF"))
    }

    /**
     * Phone 1 has no stock: the units text becomes visible once that is known, and ticking the
     * terms box still leaves the reserve button disabled.
     */
    @Test fun phoneRules_noStockCannotBeReserved() {
        val none = phone(benefit(4, PhonesActivity::class.java), 1)
        waitFor { none.findViewById<TextView>(R.id.txtCantUni).visibility == View.VISIBLE }
        none.findViewById<View>(R.id.checkBoxDetailPhone).performClick()
        assertFalse(none.findViewById<Button>(R.id.btnReservar).isEnabled)
    }

    @Test fun healthBenefitsDashboardPlansSectionsPdfAndAppointment() {
        val health = benefit(2, HealthV2Activity::class.java)
        // The health dashboard's module grid. The same list is tapped again further down, after
        // other screens were opened from it.
        val modules = health.findViewById<RecyclerView>(R.id.rviBox)
        // Waits for all four modules before opening the first, which leads to a plan list.
        modules.row(0, 4).performClick()
        val plans = next(health, HealthPlansActivity::class.java)
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.buttonAction).visibility)
        plans.findViewById<RecyclerView>(R.id.rviPlansHealth).row(0, 2).performClick()
        val plan = next(plans, PlansActivity::class.java)
        val tabs = plan.findViewById<TabLayout>(R.id.tabLayout)
        // The plan's tabs come from the server, so their count is polled before the second one is
        // selected.
        waitFor { tabs.tabCount == 2 }
        assertEquals("Documentos", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        // The pager keeps copies of page views, so `shown` looks for the copy that is actually
        // visible; a click on a hidden copy would not open the document.
        waitFor { plan.window.decorView.shown(R.id.claContentDownload) != null }
        plan.window.decorView.shown(R.id.claContentDownload)!!.performClick()
        val pdf = next(plan, PdfActivity::class.java)
        waitFor { pdf.file != null }
        // a module with a single sub-module opens its plan directly
        modules.row(1).performClick()
        // The plan receives the sub-module id as the ID extra; the default 0 would mean no id was
        // passed.
        assertEquals(21, next(health, PlansActivity::class.java).intent.getIntExtra("ID", 0))
        // "Reserva tu cita" opens the booking steps the server keeps
        modules.row(2).performClick()
        val appointment = next(health, ReservationAppointmentActivity::class.java)
        val steps = appointment.findViewById<RecyclerView>(R.id.rviReservationApp)
        // The server sends three booking steps. The adapter count and the DATA extra hold the same
        // list, whose first step is the app download.
        assertEquals(3, steps.adapter!!.itemCount)
        assertEquals("Descarga la app de la clínica", (appointment.intent.getSerializableExtra("DATA") as List<*>).map { (it as Steps).description }.first())
        // each step shows its number and text once
        val shown = arrayListOf<View>()
        // `findViewsWithText` collects every view under row 0 whose text matches. Counting only
        // the shown ones checks that the step text is not visible twice.
        steps.row(0, 3).findViewsWithText(shown, "Descarga la app de la clínica", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.count { it.isShown })
    }

    @Test fun healthRules_anEmptySectionAndPlanPages() {
        val health = benefit(2, HealthV2Activity::class.java)
        health.findViewById<RecyclerView>(R.id.rviBox).row(3, 4).performClick() // Consejos de salud: one sub-module, its advice
        val advice = next(health, PlansActivity::class.java).findViewById<TabLayout>(R.id.tabLayout)
        waitFor { advice.tabCount == 2 }
        // The advice plan has two tabs, and the first is titled Prevención.
        assertEquals("Prevención", advice.getTabAt(0)!!.text)
        // a sub-module the server keeps no sections for
        val empty = open(PlansActivity::class.java, android.content.Intent().putExtra("ID", 99).putExtra("TITLE", "Sin secciones"))
        // Reads the view model through its lazy delegate field, so the test can watch its
        // empty-list flag.
        val vm = empty.model<HealthViewModel>("healthViewModel")
        waitFor { vm.get_isEmptyList().value == true }
        // An empty section list leaves the tab layout with no tabs at all.
        assertEquals(0, empty.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // a cover's row bound again shows its one sub-item once
        val covers = open(PlansActivity::class.java, android.content.Intent().putExtra("ID", 12).putExtra("TITLE", "Plan oncológico"))
        waitFor { covers.window.decorView.shown(R.id.rviSectionsInfo) != null }
        val rows = covers.window.decorView.shown(R.id.rviSectionsInfo) as RecyclerView
        // Lays the list out so row 0 has a view holder to bind again.
        rows.row(0)
        // Binding row 0's holder to row 0 a second time must leave one child in its component
        // container. A binding that appended children without removing the old ones would leave
        // two.
        assertEquals(1, rows.reuse(0, 0).findViewById<android.view.ViewGroup>(R.id.viewContetnComponent).childCount)

        // The plan is passed whole as the PLAN extra instead of an ID. Its text carrying the
        // e-mail address ends up in the bottom description checked below.
        val qx = HealthPlanQX(listOf(HealthQX("Plan EPS", "EPS", listOf(), "Contacto", "Escribe a salud@empresa.example")))
        val pages = open(PlansActivity::class.java, android.content.Intent().putExtra("PLAN", qx).putExtra("TITLE", "Plan EPS"))
        waitFor { pages.findViewById<TextView>(R.id.tviTitle)?.text == "Plan EPS" }
        // its e-mail link writes to the whole address, a 7-letter top-level domain included
        val bottom = pages.findViewById<TextView>(R.id.tviDescriptionBottom)
        (bottom.text as android.text.Spanned).run { getSpans(0, length, android.text.style.ClickableSpan::class.java) }.single().onClick(bottom)
        // `single()` requires exactly one clickable span. Clicking it starts a mailto intent whose
        // data must hold the address in full.
        assertEquals("mailto:salud@empresa.example", shadowOf(pages).nextStartedActivity.dataString)
    }
}
