package pe.com.lorletix.movistarcontigo.passv2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.next
import pe.com.lorletix.movistarcontigo.benefits.row
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.*
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationFactory
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** J20 entry pass v2 and J21 symptoms report, from a signed-in start, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PassV2Test {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** Signed in as [user]; the home's module routing (accesscontrol/entryPass) opens the dashboard. */
    private fun dashboard(user: String) = RuntimeEnvironment.getApplication().let { app ->
        AppPreferences.userID = user
        AppPreferences.legalEnityID = "1"
        app.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE).edit()
            .putString("fullName", "Ana Quispe").putString("documentInfo", "DNI 45678912").commit()
        Robolectric.buildActivity(PersonalPassV2Activity::class.java,
            NotificationFactory(NotificationQX("", "accesscontrol", "entryPass"), app).doLogicNotification()).setup()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The dashboard's first box (generate): no symptom, no contact, a campus, a floor and a bus. */
    private fun generatePass(dash: PersonalPassV2Activity): GenerateQrPassV2Activity {
        dash.findViewById<RecyclerView>(R.id.rviBox).row(0, 4).performClick()
        val gen = next(dash, GeneratePassV2Activity::class.java)
        (1..4).forEach { gen.findViewById<RecyclerView>(R.id.rviSymptom).row(it, 5).findViewById<View>(R.id.tviNo).performClick() }
        gen.findViewById<View>(R.id.tviNoSwitch).performClick()
        val button = gen.findViewById<View>(R.id.btnGeneratePass)
        button.performClick()
        waitFor { text(gen.window.decorView, R.id.tviCity) == "Lima" }
        gen.findViewById<View>(R.id.tviLocal).performClick()
        val campus = ShadowDialog.getLatestDialog()
        assertTrue(campus.findViewById<View>(2131363949) is ProgressBar)
        campus.findViewById<RecyclerView>(R.id.rviReferenceProduct).row(1, 2).findViewById<View>(R.id.tviValueName).performClick()
        gen.findViewById<EditText>(R.id.eteDescriptionStep1).setText("Piso 5")
        gen.findViewById<View>(R.id.btnPublic).performClick()
        gen.findViewById<RecyclerView>(R.id.rviTypeTransport).row(0, 2).findViewById<View>(R.id.iviIconTransport).performClick()
        assertTrue(button.isEnabled)
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvTextViewSi).performClick()
        return next(gen, GenerateQrPassV2Activity::class.java)
    }

    @Test fun j20_termsPhoneRegisterGenerateAndQr() {
        val c = dashboard("1001")
        val dash = c.get()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val terms = ShadowDialog.getLatestDialog()
        assertEquals("Términos y condiciones", text(terms.window!!.decorView, R.id.tviTitle))
        terms.findViewById<View>(R.id.btnTerms).performClick()
        waitFor { dash.findViewById<RecyclerView>(R.id.rviBox).adapter!!.itemCount == 4 }
        assertEquals("Genera tu pase para un retorno seguro a oficina o campo", text(dash.window.decorView, R.id.tviTitleDashBoard))
        val qr = generatePass(dash)
        assertEquals("Ana Quispe", text(qr.window.decorView, R.id.tviNamePersonal))
        assertEquals("DNI 45678912", text(qr.window.decorView, R.id.tviCip))
        assertEquals(View.VISIBLE, qr.findViewById<View>(R.id.btnSharedQR).visibility)
        // the QR (inside the view the share button captures, id 2131363466) holds the pass's token
        val bm = (qr.window.decorView.findViewById<View>(2131363466).findViewById<ImageView>(R.id.iviQR).drawable as BitmapDrawable).bitmap
        val px = IntArray(bm.width * bm.height).also { bm.getPixels(it, 0, bm.width, 0, 0, bm.width, bm.height) }
        val content = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bm.width, bm.height, px)))).text
        assertEquals("EP-1001-" + LocalDate.now().toString().replace("-", ""), content)
        // back on the dashboard, it is refreshed: the day's pass exists
        qr.onBackPressed()
        c.pause().resume()
        waitFor { text(dash.window.decorView, R.id.tviTitleDashBoard) == "¡Tu pase del día ha sido generado!" }
    }

    @Test fun j21_reportedSymptomBlocksThePass() {
        val c = dashboard("1002")
        val dash = c.get()
        dash.findViewById<RecyclerView>(R.id.rviBox).row(1, 4).performClick()
        val report = next(dash, ReportSymptomsV2Activity::class.java)
        // the first question heads the list; "SI" to fever, "NO" to the rest
        (0..2).forEach { report.findViewById<RecyclerView>(R.id.rviSymptom).row(it, 3).findViewById<View>(if (it == 0) R.id.tviSi else R.id.tviNo).performClick() }
        val button = report.findViewById<View>(R.id.btnGeneratePass)
        button.performClick()
        // the stored campus and floor are proposed
        waitFor { text(report.window.decorView, R.id.tviLocal) == "Sede Surquillo" }
        assertEquals("Piso 3", text(report.window.decorView, R.id.eteDescriptionStep1))
        report.findViewById<EditText>(R.id.tviCity).setText("Lima")
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnContinue).performClick()
        val done = next(report, SuccessReportSymptomsV2Activity::class.java)
        assertEquals(View.INVISIBLE, done.findViewById<View>(R.id.btnGoPersonalPass).visibility)
        assertEquals("Tu ingreso no está autorizado", text(done.findViewById<RecyclerView>(R.id.rviIndications).row(0), R.id.tviTile))
        // the rule: after that report the day's pass is refused, answers without symptoms or not
        done.findViewById<View>(R.id.btnBackPersonalPass).performClick()
        c.pause().resume()
        val qr = generatePass(dash)
        assertEquals("¡Es mejor que permanezcas en casa!", text(qr.window.decorView, R.id.tviCip))
        assertEquals(View.GONE, qr.findViewById<View>(R.id.linearLayout9).visibility)
        assertEquals(View.GONE, qr.findViewById<View>(R.id.btnSharedQR).visibility)
    }
}
