/*
 * Takes one employee's day through the v2 entry pass: the day's pass is generated, a symptom is
 * reported, and the same pass then turns into a stay-home notice. It relies on the helpers in
 * PassV2Test's file: entryPass, pass, boxes, r, t and dialog. The class starts its own server
 * once, so the day's state built here stays apart from PassV2Test. The order matters, because the
 * report reads its site and floor from the pass generated first.
 */
package pe.com.lorletix.movistarcontigo.passv2

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.*
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.*
import pe.com.lorletix.stubs.*

/** Symptoms report v2: a reported symptom blocks the day's pass (its own server: Ana's day starts clean). */
@RunWith(RobolectricTestRunner::class)
class ReportV2Test {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test fun reportedSymptomBlocksTheDaysPass() {
        val c = entryPass(server)
        val d = c.get().r
        pass(c.get()).findViewById<View>(R.id.btnBackToDash).performClick()
        // Pausing and resuming runs the activity's resume path, so the dashboard can pick up the
        // new pass before its title is checked.
        c.pause().resume()
        waitFor { d.t(R.id.tviTitleDashBoard) == "¡Tu pase del día ha sido generado!" }
        // Box 1 of the dashboard's 4 opens the symptoms report.
        c.get().boxes().row(1, 4).performClick()
        val rep = next(c.get(), ReportSymptomsV2Activity::class.java)
        val r = rep.r
        // "SI" to fever; the place comes from the day's pass
        (0..2).forEach { r.findViewById<RecyclerView>(R.id.rviSymptom).row(it, 3).findViewById<View>(if (it == 0) R.id.tviSi else R.id.tviNo).performClick() }
        // The first press sends page one's answers; the wait then checks that page two took its
        // site and floor from the day's pass.
        r.findViewById<View>(R.id.btnGeneratePass).performClick()
        waitFor { r.t(R.id.tviLocal) == "Sede Surquillo" && r.t(R.id.eteDescriptionStep1) == "Piso 5" }
        r.findViewById<EditText>(R.id.tviCity).setText("Lima")
        r.findViewById<View>(R.id.btnGeneratePass).performClick()
        // The report only goes through once this confirmation dialog is continued.
        dialog().findViewById<View>(R.id.btnContinue).performClick()
        val done = next(rep, SuccessReportSymptomsV2Activity::class.java).r
        // With a symptom reported, the button back to the pass is hidden but keeps its space,
        // since it is INVISIBLE and not GONE.
        assertEquals(View.INVISIBLE, done.findViewById<View>(R.id.btnGoPersonalPass).visibility)
        assertEquals("Tu ingreso no está autorizado", done.findViewById<RecyclerView>(R.id.rviIndications).row(0).t(R.id.tviTile))
        // back on the dashboard, the day's pass now keeps Ana at home
        done.findViewById<View>(R.id.btnBackPersonalPass).performClick()
        c.pause().resume()
        // The wait only ends once the title has changed, because the day's pass no longer counts
        // as valid.
        waitFor { d.t(R.id.tviTitleDashBoard) != "¡Tu pase del día ha sido generado!" }
        c.get().boxes().row(0, 4).performClick()
        val qr = next(c.get(), GenerateQrPassV2Activity::class.java).r
        assertEquals("¡Es mejor que permanezcas en casa!", qr.t(R.id.tviCip))
        // The denied pass hides this whole layout, so none of its content takes space.
        assertEquals(View.GONE, qr.findViewById<View>(R.id.linearLayout9).visibility)
    }
}
