/*
 * Drives the sign-in screens under Robolectric against one stub server, started once for the class
 * and stopped after all its tests. Tests reach the screens through login and signedInHome, use
 * waitFor for asynchronous answers, and read dialogs through ShadowDialog's latest dialog. The
 * stub's codeFor exposes the code it issued for a user, so a test can type it.
 */
package pe.com.lorletix.movistarcontigo

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.goodiebag.pinview.Pinview
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.autentication.AccountActivity
import pe.com.lorletix.movistarcontigo.autentication.LoginV2Activity
import pe.com.lorletix.movistarcontigo.autentication.VerificacionTokenActivity
import pe.com.lorletix.movistarcontigo.autentication.WelcomeActivity
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.GATEWAY
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.codeFor
import pe.com.lorletix.stubs.post
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** Sign-in: ask for a code, validate it, the account and its log out, against the stub's employees. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        private lateinit var server: StubServer
        private const val DNI = "45678912"

        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Collects the text of every TextView under view, depth first. Buttons and EditTexts are
     * TextViews, so their text is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the latest dialog's whole window, so it fails if no dialog has been shown yet.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aKnownDniGetsACodeAndTheTermsLeadToTheCodeScreen() {
        // login returns as soon as the user is sent; the terms dialog appears only after the stub
        // answers, hence the wait.
        val login = login(DNI)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAcceptTerms) != null }
        assertTrue(dialogTexts().contains("Uso de la aplicación"))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAcceptTerms).performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(VerificacionTokenActivity::class.java.name, next.component!!.className)
        assertEquals(DNI, next.getStringExtra("documentNumber"))
        assertTrue(server.codeFor(DNI)!!.length == 5)
    }

    @Test
    fun aMalformedOrUnknownDniIsRefused() {
        // A seven-digit DNI is checked on the screen, so its dialog is read at once. An
        // eight-digit DNI unknown to the stub is refused only after the request, so that message
        // is awaited.
        login("1234567")
        assertTrue(dialogTexts().any { it.startsWith("Debe ingresar un número de DNI") })
        login("11111111")
        waitFor { dialogTexts().any { it.startsWith("Hubo algun problema") } }
    }

    @Test
    fun theRightCodeOpensTheSessionAndAWrongOneShowsTheError() {
        // Asks the stub for a code directly, so the code screen can be opened without going
        // through login.
        server.post(GATEWAY, "hrmanagement/v1/token", """{"typeValidate":"nationalId","user":"$DNI"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), VerificacionTokenActivity::class.java)
            .putExtra("documentNumber", DNI).putExtra("typeValidate", "nationalId").putExtra("tokenTopicAndroid", "employees_android")
        val screen = Robolectric.buildActivity(VerificacionTokenActivity::class.java, intent).setup().get()
        val pin = screen.findViewById<Pinview>(R.id.verificacion_pinview)
        // Chooses a wrong code that cannot equal the issued one: 11111 when the issued code is
        // 00000, otherwise 00000.
        pin.value = if (server.codeFor(DNI) == "00000") "11111" else "00000"
        waitFor { ShadowDialog.getLatestDialog() != null && dialogTexts().contains("Codigo Incorrecto") }
        pin.value = server.codeFor(DNI)!!
        waitFor { shadowOf(screen).nextStartedActivity?.component?.className == WelcomeActivity::class.java.name }
        assertEquals("1001", AppPreferences.userID)
        assertTrue(AppPreferences.tokenValidateSession.isNotEmpty())
        // Once the code has been used, the stub no longer holds it.
        assertNull(server.codeFor(DNI))
    }

    @Test
    fun theAccountShowsTheEmployeeAndLogsOut() {
        val home = signedInHome(server)
        // Saved before logging out, so the server-side close can still be checked after the app
        // clears its local copy.
        val session = AppPreferences.tokenValidateSession
        // Tab 0's initials open the account screen. The started intent is then built into an
        // activity by hand, because Robolectric only records it.
        home.tab(0).findViewById<View>(R.id.menu_tvIniciales).performClick()
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Ana Quispe", account.findViewById<TextView>(R.id.tviAccountName).text.toString())
        assertEquals(DNI, account.findViewById<TextView>(R.id.tviAccountDocument).text.toString())
        account.findViewById<Button>(R.id.btnLogout).performClick()
        waitFor { shadowOf(account).nextStartedActivity?.component?.className == LoginV2Activity::class.java.name }
        assertEquals("", AppPreferences.tokenValidateSession)
        // the session is closed at the server: closing it again is refused
        assertTrue(server.post(GATEWAY, "hrmanagement/v1/logout", """{"token":"$session"}""").contains("Sesión no encontrada"))
    }
}
