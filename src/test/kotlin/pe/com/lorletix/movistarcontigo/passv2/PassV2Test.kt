package pe.com.lorletix.movistarcontigo.passv2

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.time.LocalDate
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.*
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.*
import pe.com.lorletix.movistarcontigo.notifications.model.*
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.*

/** J20 entry pass v2; J21 symptoms report, which blocks the day's pass. */
@RunWith(RobolectricTestRunner::class)
class PassV2Test {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    // signed in, by the home's routing
    private fun dashboard(user: String) = RuntimeEnvironment.getApplication().let {
        AppPreferences.userID = user
        AppPreferences.legalEnityID = "1"
        Robolectric.buildActivity(PersonalPassV2Activity::class.java,
            NotificationFactory(NotificationQX("", "accesscontrol", "entryPass"), it).doLogicNotification()).setup()
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.t(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun View.row(id: Int, i: Int, n: Int) = findViewById<RecyclerView>(id).row(i, n)
    private val Activity.r: View get() = window.decorView
    private fun dialog(): View = getLatestDialog().window!!.decorView

    private fun pass(dash: Activity): View {
        dash.r.row(R.id.rviBox, 0, 4).performClick()
        val gen = next(dash, GeneratePassV2Activity::class.java)
        val g = gen.r
        (1..4).forEach { g.row(R.id.rviSymptom, it, 5).click(R.id.tviNo) }
        g.click(R.id.tviNoSwitch)
        g.click(R.id.btnGeneratePass)
        waitFor { g.t(R.id.tviCity) == "Lima" }
        g.click(R.id.tviLocal)
        assertTrue(dialog().findViewById<View>(2131363949) is ProgressBar)
        dialog().row(R.id.rviReferenceProduct, 1, 2).click(R.id.tviValueName)
        g.type(R.id.eteDescriptionStep1, "Piso 5")
        g.click(R.id.btnPublic)
        g.row(R.id.rviTypeTransport, 0, 2).click(R.id.iviIconTransport)
        g.click(R.id.btnGeneratePass)
        dialog().click(R.id.tvTextViewSi)
        return next(gen, GenerateQrPassV2Activity::class.java).r
    }

    @Test fun j20_termsPhoneRegisterGenerateAndQr() {
        val c = dashboard("1001")
        val d = c.get().r
        waitFor { getLatestDialog() != null }
        assertEquals("Términos y condiciones", dialog().t(R.id.tviTitle))
        dialog().click(R.id.btnTerms)
        d.row(R.id.rviBox, 3, 4)
        val qr = pass(c.get())
        // the QR holds the token
        val bm = (qr.findViewById<View>(2131363466).findViewById<ImageView>(R.id.iviQR).drawable as BitmapDrawable).bitmap
        val px = IntArray(640 * 640).also { bm.getPixels(it, 0, 640, 0, 0, 640, 640) }
        assertEquals("EP-1001-" + LocalDate.now().toString().replace("-", ""),
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(640, 640, px)))).text)
        qr.click(R.id.btnBackToDash)
        c.pause().resume()
        waitFor { d.t(R.id.tviTitleDashBoard) == "¡Tu pase del día ha sido generado!" }
    }

    @Test fun j21_reportedSymptomBlocksThePass() {
        val c = dashboard("1002")
        c.get().r.row(R.id.rviBox, 1, 4).performClick()
        val rep = next(c.get(), ReportSymptomsV2Activity::class.java)
        val r = rep.r
        // "SI" to fever
        (0..2).forEach { r.row(R.id.rviSymptom, it, 3).click(if (it == 0) R.id.tviSi else R.id.tviNo) }
        r.click(R.id.btnGeneratePass)
        waitFor { r.t(R.id.tviLocal) == "Sede Surquillo" && r.t(R.id.eteDescriptionStep1) == "Piso 3" }
        r.type(R.id.tviCity, "Lima")
        r.click(R.id.btnGeneratePass)
        dialog().click(R.id.btnContinue)
        val done = next(rep, SuccessReportSymptomsV2Activity::class.java).r
        assertEquals(View.INVISIBLE, done.findViewById<View>(R.id.btnGoPersonalPass).visibility)
        assertEquals("Tu ingreso no está autorizado", done.row(R.id.rviIndications, 0, 1).t(R.id.tviTile))
        // now the day's pass is refused
        done.click(R.id.btnBackPersonalPass)
        c.pause().resume()
        val qr = pass(c.get())
        assertEquals("¡Es mejor que permanezcas en casa!", qr.t(R.id.tviCip))
        assertEquals(View.GONE, qr.findViewById<View>(R.id.linearLayout9).visibility)
    }
}
