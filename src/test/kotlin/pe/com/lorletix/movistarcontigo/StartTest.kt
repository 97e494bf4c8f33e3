/*
 * Checks that the app starts under Robolectric with its Application and its Koin graph. The
 * login's country dialog must list the stub's countries in order, and every listed view model must
 * be buildable by Koin once a user is signed in. One stub server is shared by the class's tests.
 */
package pe.com.lorletix.movistarcontigo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorCaseViewModel
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorViewModel
import pe.com.lorletix.movistarcontigo.alltofield.register.RegisterCaseViewModel
import pe.com.lorletix.movistarcontigo.autentication.LoginV2Activity
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.SecurityViewModel
import pe.com.lorletix.movistarcontigo.chatbot.viewmodel.ChatBotViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.dashboard.DashBoardViewModel
import pe.com.lorletix.movistarcontigo.dashboard.viewmodel.PollViewModel
import pe.com.lorletix.movistarcontigo.discountPhones.viewmodel.PhonesListViewModel
import pe.com.lorletix.movistarcontigo.health.ViewModel.HealthViewModel
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.retornoV3.ViewModel.RetornoCalendarViewModel
import pe.com.lorletix.movistarcontigo.vaccine.VaccineViewModel
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** The app starts through its Application and Koin and opens the login with the server's countries. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun loginListsTheServersActiveCountries() {
        // Built without an intent, unlike the launch intent that login() uses.
        val login = Robolectric.buildActivity(LoginV2Activity::class.java).setup().get()
        login.findViewById<TextView>(R.id.tviCountry).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rviReferenceProduct)
        // The adapter fills only when the countries answer arrives, so reading it earlier would
        // see an empty list.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The dialog's list is measured and laid out by hand so that it creates its rows as child
        // views; the 2000-pixel height leaves room for both rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tviValueName).text.toString() }
        // The order matters elsewhere: login() taps row 0 for a DNI and row 1 for an e-mail.
        assertEquals(listOf("Perú", "Chile"), names)
    }

    @Test
    fun koinResolvesEveryViewModel() {
        signedInHome(server) // some view models read the signed-in employee when they are made
        val koin = GlobalContext.get()
        // koin.get throws when a definition or any of its dependencies is missing, so the test
        // passes only when all fourteen resolve. Nothing else is asserted.
        listOf(
            RegisterCaseViewModel::class, DashBoardViewModel::class, AmbassadorCaseViewModel::class, HealthViewModel::class,
            ChatBotViewModel::class, PersonalPassViewModel::class, PersonalPassV2ViewModel::class, AmbassadorViewModel::class,
            PollViewModel::class, SecurityViewModel::class, PhonesListViewModel::class, VaccineViewModel::class,
            VacationViewModel::class, RetornoCalendarViewModel::class
        ).forEach { koin.get<Any>(it) }
    }
}
