package pe.com.lorletix.movistarcontigo.pass

import android.app.*
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.*
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.robolectric.Shadows.shadowOf
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.*
import pe.com.lorletix.movistarcontigo.covidpersonalpass.*
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass as Q
import pe.com.lorletix.movistarcontigo.entity.request.*
import pe.com.lorletix.movistarcontigo.health.PdfActivity
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.*

/** The personal pass (v1) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PassTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** Ana's personal pass, opened as she opens it: Notificaciones, "Tu pase personal". */
    private fun dashboard(home: HomeV2RoleActivity = signedInHome(server)): PersonalPassActivity {
        home.tab(4).findViewById<RecyclerView>(R.id.notificaciones_rvNotificaciones).row(4).performClick()
        return next(home, PersonalPassActivity::class.java)
    }
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.row(id: Int, i: Int, n: Int = i + 1) = findViewById<RecyclerView>(id).row(i, n)
    private fun Activity.vm() = model<PersonalPassViewModel>("personalPassViewModel")
    private fun Activity.answer(n: Int) = (0 until n).forEach { row(R.id.rviSymptom, it, n).findViewById<View>(R.id.tviNo).performClick() }

    /** The text of the QR a pass screen shows, read back from its bitmap. */
    private fun qr(a: Activity): String = (a.findViewById<ImageView>(R.id.iviQR).drawable as BitmapDrawable).bitmap.let { b ->
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px)))).text
    }

    @Test fun termsFormPassQrSymptomsAndInformation() {
        val signedIn = signedInHome(server)
        val home = dashboard(signedIn)
        home.row(R.id.rviBox, 0, 2)
        getLatestDialog().click(R.id.btnTerms)
        waitFor { home.vm().termsDescriptionLiveData.value == "Aceptaste los términos del pase de ingreso" }
        // the terms carry the phone on file, so no pop-up asks for one later
        assertEquals("999888777", server.table("pass-employees").asJsonArray[0].asJsonObject["phone"].asString)

        home.row(R.id.rviBox, 0).performClick()
        val form = next(home, GeneratePassActivity::class.java)
        waitFor { form.vm().run { formAccessLiveData.value != null && form2AccessLiveData.value != null } } // both pages' questions and choices
        form.click(R.id.tviNoSwitch)
        form.answer(2)
        form.click(R.id.btnGeneratePass)
        // the server lets the answers through: page two, with the employee's last site and floor
        waitFor { form.findViewById<View>(R.id.viewForm2).isShown }
        // a city with one local fills that local in, and with a transport the pass can be generated
        val pick = { field: Int, i: Int -> form.click(field); getLatestDialog().findViewById<RecyclerView>(R.id.rviReferenceProduct).row(i, 2).findViewById<View>(R.id.tviValueName).performClick() }
        pick(R.id.tviCity, 1) // Arequipa
        assertEquals("Sede Cayma", form.text(R.id.tviLocal))
        form.click(R.id.btnPublic)
        form.row(R.id.rviTypeTransport, 1, 2).findViewById<View>(R.id.iviIconTransport).performClick()
        assertTrue(form.findViewById<View>(R.id.btnGeneratePass).isEnabled)
        pick(R.id.tviCity, 0); pick(R.id.tviLocal, 0) // back to Lima, Sede Surquillo
        form.click(R.id.btnPublic)
        form.row(R.id.rviTypeTransport, 1, 2).findViewById<View>(R.id.iviIconTransport).performClick()
        form.click(R.id.btnGeneratePass)
        getLatestDialog().click(R.id.btnConfirmDeclineYes)
        val pass = next(form, GenerateQrPassActivity::class.java)
        assertTrue(qr(pass).endsWith("nationalId=45678912&date=${java.time.LocalDate.now()}&status=PERMITIDO&local=10&floor=Piso+5"))

        // the dashboard again: the pass has its box
        val again = dashboard(signedIn)
        assertEquals("Ver mi pase de ingreso", again.row(R.id.rviBox, 1, 3).findViewById<TextView>(R.id.textView45).text)

        again.row(R.id.rviBox, 2, 3).performClick()
        val report = next(again, ReportSymptomsActivity::class.java)
        waitFor { report.text(R.id.tviLocal) == "Sede Surquillo" }
        report.answer(3)
        report.click(R.id.btnGeneratePass)
        report.findViewById<EditText>(R.id.tviCity).setText("Lima")
        report.click(R.id.btnGeneratePass)
        val done = next(report, SuccessReportSymptomsActivity::class.java)
        assertEquals("No reportaste síntomas", done.text(R.id.textView61))
        done.click(R.id.btnGoPersonalPass)
        assertTrue(qr(next(done, GenerateQrPassActivity::class.java)).contains("status=PERMITIDO"))

        // the about screen asks for CALL_PHONE when it opens; granted, no permission screen comes before the PDF's
        shadowOf(again.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        again.click(R.id.tviAboutInformation)
        val pdf = next(next(again, AboutInformationActivity::class.java), PdfActivity::class.java)
        waitFor { pdf.file != null }
        assertTrue(pdf.file!!.readText().startsWith("%PDF"))
    }

    @Test fun passRules_denyingAnswerSymptomsAndQrContent() {
        val home = dashboard()
        val vm = home.vm()
        // the answers, "SI" to question [yes] only
        fun form(yes: Int = 0) = FormQuestionsPersonalPassRequest(1, "", "", (1..3).map { Q(id = it, answer = if (it == yes) "SI" else "NO") })
        fun <T> ask(data: MutableLiveData<T>, call: () -> Unit): T = data.value.let { old -> call(); waitFor { data.value !== old }; data.value!! }
        fun pass(yes: Int = 0) = ask(vm.QrAccessLiveData) { vm.setAccessGenerateQR(GeneratePersonalPassRequest(form(yes))) }.access?.status?.name
        fun report(yes: Int) = ask(vm.InformationAccessFormLiveData) { vm.setAccessFormPersonalPass(GeneratePersonalPassRequest(form(yes))) }.information?.title
        // a contact with a positive case denies the pass
        assertEquals("DENEGADO", ask(vm.validateAnswer) { vm.validateAnswer(form(1)) }.status?.typeAccess?.name)
        assertEquals("DENEGADO", pass(1))
        // the dashboard shows each pass it gets: the denied one's screen and QR (no site: page two was never sent)
        val denied = next(home, GenerateQrPassActivity::class.java)
        assertEquals("¡Es mejor que permanezcas en casa!", denied.text(R.id.tviCip))
        assertTrue(qr(denied).run { contains("nationalId=45678912") && endsWith("status=DENEGADO") })
        assertEquals("PERMITIDO", pass())
        // a reported symptom denies today's pass and the next ones, until a report without symptoms
        assertEquals("Reportaste síntomas", report(2))
        assertEquals("DENEGADO", ask(vm.QrAccessLiveData) { vm.getPersonalPassQR() }.access?.status?.name)
        assertEquals("DENEGADO", pass())
        assertEquals("No reportaste síntomas", report(0))
        assertEquals("PERMITIDO", pass())
    }
}
