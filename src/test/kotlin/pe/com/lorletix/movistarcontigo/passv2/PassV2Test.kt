package pe.com.lorletix.movistarcontigo.passv2

import android.app.Activity
import android.app.Dialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.*
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.*
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.*

/** Ana's entry pass v2, opened as she opens it: Notificaciones, "Genera tu pase de ingreso". */
fun entryPass(server: StubServer): ActivityController<PersonalPassV2Activity> = signedInHome(server).let { home ->
    home.tab(4).findViewById<RecyclerView>(R.id.notificaciones_rvNotificaciones).row(5).performClick()
    Robolectric.buildActivity(PersonalPassV2Activity::class.java, shadowOf(home).nextStartedActivity).setup()
}

/** The terms dialog, while it shows. */
fun terms(): Dialog? = getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.etePhonePersonal) != null }

/** The dashboard's boxes; the terms (asked once per employee) accepted with the phone on file first. */
fun PersonalPassV2Activity.boxes(): RecyclerView = findViewById<RecyclerView>(R.id.rviBox).also { boxes ->
    waitFor { (boxes.adapter?.itemCount ?: 0) > 0 || terms() != null }
    terms()?.findViewById<View>(R.id.btnTerms)?.performClick()
    waitFor { (boxes.adapter?.itemCount ?: 0) >= 4 }
}

private fun View.click(id: Int) = findViewById<View>(id).performClick()
internal fun View.t(id: Int) = findViewById<TextView>(id).text.toString()
private fun View.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
private fun View.row(id: Int, i: Int, n: Int) = findViewById<RecyclerView>(id).row(i, n)
internal val Activity.r: View get() = window.decorView
internal fun dialog(): View = getLatestDialog().window!!.decorView

/** The day's pass generated from the dashboard (no symptoms, the second site, public transport): its screen. */
fun pass(dash: PersonalPassV2Activity): View {
    dash.boxes().row(0, 4).performClick()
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

/** Entry pass v2: terms with the contact phone, the pass and its QR (the symptoms report is in ReportV2Test). */
@RunWith(RobolectricTestRunner::class)
class PassV2Test {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test fun termsPhoneRegisterGenerateAndQr() {
        val c = entryPass(server)
        val d = c.get().r
        waitFor { terms() != null }
        assertEquals("Términos y condiciones", dialog().t(R.id.tviTitle))
        // the phone on file; "Acepto" only for a valid number: a short one is refused
        val phone = dialog().findViewById<EditText>(R.id.etePhonePersonal)
        val accept = dialog().findViewById<View>(R.id.btnTerms)
        assertEquals("999888777" to true, phone.text.toString() to accept.isEnabled)
        phone.setText("98765")
        assertFalse(accept.isEnabled)
        phone.setText("987111222")
        assertTrue(accept.isEnabled)
        accept.performClick()
        waitFor { server.table("passv2-passes").asJsonObject["1001"].asJsonObject["phone"].asString == "987111222" }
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
}
