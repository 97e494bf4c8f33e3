/*
 * Tests the ambassador channel under Robolectric against a server owned by the companion. It opens
 * the channel from the home's module list and follows its rows to their screens. channel() finds
 * the module by its name in the adapter's data, taps it and waits for the channel's six rows.
 * tapRow picks a row by any text within it, not by position. The Total tests reach pages through
 * chips and compare plans as flat lists of texts. One test changes the server's benefit table
 * through the objects it returns and puts them back in a finally block.
 */
package pe.com.lorletix.movistarcontigo.ambassador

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
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.ChipGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalBenefitsFragmentV2
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalHowIAmFragment
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.MovistarTotalPlanFragment
import pe.com.lorletix.movistarcontigo.benefits.next
import pe.com.lorletix.movistarcontigo.benefits.open
import pe.com.lorletix.movistarcontigo.benefits.row
import pe.com.lorletix.movistarcontigo.dashboard.home.adapter.DashboardModulesAdapter
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.ambassadorCalls
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** The ambassador channel, opened from the home's "Embajador" module, and its screens. */
@RunWith(RobolectricTestRunner::class)
class AmbassadorTest {

    companion object {
        private lateinit var server: StubServer

        /**
         * Started once for the class; each test opens its own signed-in home on it.
         */
        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Collects every TextView's text below the group, depth first; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun ViewGroup.texts(): List<String> = (0 until childCount).map { getChildAt(it) }.flatMap {
        if (it is ViewGroup) it.texts() else listOfNotNull((it as? TextView)?.text?.toString())
    }

    /** The signed-in home's Home tab → the "Embajador" module → the channel, its rows loaded. */
    private fun channel(): AmbassadorChannelActivity {
        val home = signedInHome(server)
        val modules = home.tab(0).findViewById<RecyclerView>(R.id.rviModules)
        waitFor { (modules.adapter?.itemCount ?: 0) > 0 }
        // The module's position comes from the adapter data by name, and scrolling to it makes its
        // row bound before row reads it.
        val i = (modules.adapter as DashboardModulesAdapter).listData.indexOfFirst { it.name == "ambassador" }
        modules.scrollToPosition(i)
        modules.row(i).findViewById<View>(R.id.cardViewContent).performClick()
        // next takes the expected class explicitly; the channel is ready once six sub-module rows
        // are loaded.
        return next(home, AmbassadorChannelActivity::class.java).also { channel ->
            waitFor { channel.findViewById<RecyclerView>(R.id.rviSubModules).adapter?.itemCount == 6 }
        }
    }

    /** Taps the channel's row whose title is [title]. */
    private fun AmbassadorChannelActivity.tapRow(title: String) {
        val list = findViewById<RecyclerView>(R.id.rviSubModules)
        // A tall layout makes every row a child, so all can be searched.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // first fails if no row holds the title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in (it as ViewGroup).texts() }
        row.findViewById<View>(R.id.cvMovistarTotal).performClick()
    }

    @Test
    fun channelOpensByTheAppsFlagAndRoutesItsRows() {
        val channel = channel()
        // the access rule: embassador_access (the app's remote-config defaults) is off, so no closing dialog
        assertEquals(false, FirebaseRemoteConfig.getInstance().getBoolean("embassador_access"))
        // Null both when no dialog was ever shown and when the latest lacks the close button.
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnCollaborationDialogClose))

        channel.tapRow("Preguntas frecuentes")
        val questions = next(channel, AmbassadorQuestionsActivityK::class.java).findViewById<RecyclerView>(R.id.rviQuestionsEmbassador)
        // The questions list loads one entry.
        waitFor { questions.adapter?.itemCount == 1 }

        channel.tapRow("Ayuda con averías")
        val products = next(channel, AmbassadorBreaksActivity::class.java).findViewById<LinearLayout>(R.id.llaProducts)
        waitFor { products.childCount == 1 }
        // The single product row holds the modem text.
        assertTrue("Módem" in products.texts())

        channel.tapRow("Averías registradas")
        val registered = next(channel, AmbassadorRegisteredActivity::class.java).findViewById<LinearLayout>(R.id.llaItems)
        waitFor { registered.childCount == 2 }
        // One text joins the item's code and date.
        assertTrue("AV-1001 · 2026-12-01" in registered.texts())

        channel.tapRow("Móvil")
        val mobile = next(channel, AmbassadorMobileActivity::class.java).findViewById<LinearLayout>(R.id.llaItems)
        waitFor { mobile.childCount == 1 }
    }

    @Test
    fun homePackAsksForACallAndShowsItsTerms() {
        val channel = channel()
        channel.tapRow("Hogar")
        val home = next(channel, AmbassadorHomeV2Activity::class.java)
        // The safe call covers the page not yet inflated; the wait ends when the pack's speed
        // shows.
        waitFor { home.findViewById<TextView>(R.id.tviMegas2)?.text == "200 Mbps" }
        home.findViewById<View>(R.id.butNeedIt).performClick()
        // the pack pages live in the packs tab's own fragment manager, and so does the dialog
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        // The dialog may sit in a child fragment manager, so all levels are searched until it has
        // a view.
        waitFor { (home as FragmentActivity).supportFragmentManager.all().any { it is ClickToCallDialog && it.view != null } }
        val dialog = home.supportFragmentManager.all().first { it is ClickToCallDialog }.requireView()

        // the terms link opens the terms, whose e-mail address is a link
        val authorization = dialog.findViewById<TextView>(R.id.tviAutorization)
        (authorization.text as Spanned).getSpans(0, authorization.text.length, ClickableSpan::class.java).single().onClick(authorization)
        // The span's click starts the terms screen from the pack screen.
        val description = next(home, TermsClickToCallActivity::class.java).findViewById<TextView>(R.id.tviDescription)
        // The terms text holds exactly one clickable span.
        assertEquals(1, (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).size)

        // a short number is refused by the server and the dialog stays; a valid one is stored with the Home code
        dialog.findViewById<EditText>(R.id.etePhone).setText("123")
        dialog.findViewById<View>(R.id.butContinue).performClick()
        // The server refuses the three-digit number and its message shows as a toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "El número debe tener 9 dígitos" }
        dialog.findViewById<EditText>(R.id.etePhone).setText("987654321")
        dialog.findViewById<View>(R.id.butContinue).performClick()
        // Polls the server's stored call requests until one arrives.
        waitFor { server.ambassadorCalls().size() == 1 }
        // The stored call carries code 1, the Home pack.
        assertEquals(1, server.ambassadorCalls()[0].asJsonObject["code"].asInt)
    }

    /** The channel's "Total" row → the Total screen, its first tab shown. */
    private fun total(): AmbassadorTotalV2Activity {
        val channel = channel()
        channel.tapRow("Total")
        val total = next(channel, AmbassadorTotalV2Activity::class.java)
        // Waits until the first tab's heading appears anywhere under the content root.
        waitFor { "Todo en una sola oferta" in total.findViewById<ViewGroup>(android.R.id.content).texts() }
        return total
    }

    /** The page of the Total screen's chip [i], once it shows. */
    private inline fun <reified T : Fragment> AmbassadorTotalV2Activity.chip(i: Int): T {
        // Tapping the chip moves the pager; the page is waited on until its view is shown.
        findViewById<ChipGroup>(R.id.chipGroupCategories).getChildAt(i).performClick()
        waitFor { supportFragmentManager.fragments.any { it is T && it.view?.isShown == true } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /** The plan that the "¿Cómo soy movistar total?" page shows, once it shows. */
    private fun AmbassadorTotalHowIAmFragment.plan(): ViewGroup {
        // The plan is a child fragment of the page, waited on until shown.
        waitFor { childFragmentManager.fragments.any { it is MovistarTotalPlanFragment && it.view?.isShown == true } }
        return childFragmentManager.fragments.first { it is MovistarTotalPlanFragment }.requireView() as ViewGroup
    }

    @Test
    fun totalShowsItsTabsAndThePlansOfTabTwo() {
        val total = total()
        // the second chip, "¿Cómo soy movistar total?": its page shows tab 2's title and its plan
        val page = total.chip<AmbassadorTotalHowIAmFragment>(1)
        // Chip 1 selects pager page 1.
        assertEquals(1, total.findViewById<ViewPager2>(R.id.viewPagerRecipes).currentItem)
        assertEquals("Elige tu plan", page.requireView().findViewById<TextView>(R.id.tviTitle).text)
        // The plan's texts in layout order, features first, then prices.
        assertEquals(listOf("200 Mbps", "Internet fijo", "Módem wifi 6", "Precio embajador", "S/ 159", "S/ 209"), page.plan().texts())
    }

    /** A plan whose features stop before "Tipo" and a benefit with three sections still show their pages. */
    @Test fun totalWithFewerFeaturesAndSections() {
        // Reaches the server's Total benefit data, which later requests read.
        val benefit = server.table("ambassador-benefits").asJsonObject["total"].asJsonObject["benefit"].asJsonObject
        val infos = benefit["tab3"].asJsonObject["informations"].asJsonArray
        val features = benefit["tab2"].asJsonObject["offers"].asJsonArray[0].asJsonObject["groupFeatures"].asJsonArray[0].asJsonObject["featureList"].asJsonArray
        // Deep copies are taken before any change so finally can restore the arrays.
        val saved = infos.deepCopy() to features.deepCopy()
        // Removing index 4 before 3 keeps 3 pointing at its original item; the plan loses its
        // fourth feature.
        infos.remove(4); infos.remove(3); features.remove(3)
        try {
            val total = total()
            // The missing feature leaves an empty text in its slot; the other values are
            // unchanged.
            assertEquals(listOf("200 Mbps", "Internet fijo", "", "Precio embajador", "S/ 159", "S/ 209"), total.chip<AmbassadorTotalHowIAmFragment>(1).plan().texts())
            val benefits = total.chip<AmbassadorTotalBenefitsFragmentV2>(2).requireView()
            // With fewer informations the benefits page keeps its title and leaves the second text
            // empty.
            assertEquals("Todos pueden ser Total" to "", benefits.findViewById<TextView>(R.id.textView8).text.toString() to benefits.findViewById<TextView>(R.id.textView6).text.toString())
        } finally {
            // Each array is emptied and refilled in place, so the server keeps the same array
            // objects.
            infos.run { while (size() > 0) remove(0); addAll(saved.first) }
            features.run { while (size() > 0) remove(0); addAll(saved.second) }
        }
    }
}
