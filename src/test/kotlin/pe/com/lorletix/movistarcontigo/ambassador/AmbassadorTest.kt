package pe.com.lorletix.movistarcontigo.ambassador

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.breaks.AmbassadorBreaksActivity
import pe.com.lorletix.movistarcontigo.ambassador.clicktocall.TermsClickToCallActivity
import pe.com.lorletix.movistarcontigo.ambassador.home.AmbassadorHomeV2Activity
import pe.com.lorletix.movistarcontigo.ambassador.mobile.AmbassadorMobileActivity
import pe.com.lorletix.movistarcontigo.ambassador.registered.AmbassadorRegisteredActivity
import pe.com.lorletix.movistarcontigo.ambassador.total.AmbassadorTotalV2Activity
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.ambassadorCalls
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** J15–J17: the ambassador channel and its screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AmbassadorTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun ViewGroup.texts(): List<String> = (0 until childCount).map { getChildAt(it) }.flatMap {
        if (it is ViewGroup) it.texts() else listOfNotNull((it as? TextView)?.text?.toString())
    }

    /** Lays out [list] and taps the row whose title is [title]. */
    private fun tapRow(list: RecyclerView, title: String) {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in (it as ViewGroup).texts() }
        row.findViewById<View>(R.id.cvMovistarTotal).performClick()
    }

    @Test
    fun channelIsOpenByTheProjectsFlagAndRoutesItsRows() {
        val channel = open(AmbassadorChannelActivity::class.java)
        val list = channel.findViewById<RecyclerView>(R.id.rviSubModules)
        waitFor { list.adapter?.itemCount == 6 }
        // the access rule: embassador_access (res/xml/remote_config_defaults) is off, so no closing dialog
        assertEquals(false, FirebaseRemoteConfig.getInstance().getBoolean("embassador_access"))
        assertNull(ShadowDialog.getLatestDialog())
        tapRow(list, "Ayuda con averías")
        assertEquals(AmbassadorBreaksActivity::class.java.name, shadowOf(channel).nextStartedActivity.component?.className)
        tapRow(list, "Averías registradas")
        assertEquals(AmbassadorRegisteredActivity::class.java.name, shadowOf(channel).nextStartedActivity.component?.className)
    }

    @Test
    fun questionsBreaksRegisteredAndMobileShowTheServersData() {
        val questions = open(AmbassadorQuestionsActivityK::class.java).findViewById<RecyclerView>(R.id.rviQuestionsEmbassador)
        waitFor { questions.adapter?.itemCount == 1 }

        val products = open(AmbassadorBreaksActivity::class.java).findViewById<LinearLayout>(R.id.llaProducts)
        waitFor { products.childCount == 1 }
        assertTrue("Módem" in products.texts())

        val registered = open(AmbassadorRegisteredActivity::class.java).findViewById<LinearLayout>(R.id.llaItems)
        waitFor { registered.childCount == 2 }
        assertTrue("AV-1001 · 2026-12-01" in registered.texts())

        val mobile = open(AmbassadorMobileActivity::class.java).findViewById<LinearLayout>(R.id.llaItems)
        waitFor { mobile.childCount == 1 }
    }

    @Test
    fun homePackAsksForACallAndShowsItsTerms() {
        val home = open(AmbassadorHomeV2Activity::class.java)
        waitFor { home.findViewById<TextView>(R.id.tviMegas2)?.text == "200 Mbps" }
        home.findViewById<View>(R.id.butNeedIt).performClick()
        // the pack pages live in the packs tab's own fragment manager, and so does the dialog
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        waitFor { (home as FragmentActivity).supportFragmentManager.all().any { it is ClickToCallDialog && it.view != null } }
        val dialog = home.supportFragmentManager.all().first { it is ClickToCallDialog }.requireView()

        // the terms link opens the terms, whose e-mail address is a link
        val authorization = dialog.findViewById<TextView>(R.id.tviAutorization)
        (authorization.text as Spanned).getSpans(0, authorization.text.length, ClickableSpan::class.java).single().onClick(authorization)
        val termsIntent = shadowOf(home).nextStartedActivity
        assertEquals(TermsClickToCallActivity::class.java.name, termsIntent.component?.className)
        val description = open(TermsClickToCallActivity::class.java, termsIntent).findViewById<TextView>(R.id.tviDescription)
        assertEquals(1, (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).size)

        // a short number is refused by the server and the dialog stays; a valid one is stored with the Home code
        dialog.findViewById<EditText>(R.id.etePhone).setText("123")
        dialog.findViewById<View>(R.id.butContinue).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "El número debe tener 9 dígitos" }
        dialog.findViewById<EditText>(R.id.etePhone).setText("987654321")
        dialog.findViewById<View>(R.id.butContinue).performClick()
        waitFor { server.ambassadorCalls().size() == 1 }
        assertEquals(1, server.ambassadorCalls()[0].asJsonObject["code"].asInt)
    }

    @Test
    fun totalOpensFromTheChannelWithItsTabs() {
        val channel = open(AmbassadorChannelActivity::class.java)
        val list = channel.findViewById<RecyclerView>(R.id.rviSubModules)
        waitFor { list.adapter?.itemCount == 6 }
        tapRow(list, "Total")
        var intent: Intent? = null
        waitFor { shadowOf(channel).nextStartedActivity?.also { intent = it } != null }
        val total = open(AmbassadorTotalV2Activity::class.java, intent)
        waitFor { total.findViewById<ViewGroup>(android.R.id.content).texts().contains("Todo en una sola oferta") }
    }
}
