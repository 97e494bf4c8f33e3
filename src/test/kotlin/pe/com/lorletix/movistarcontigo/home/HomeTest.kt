/*
 * Robolectric tests of the signed-in home: its bottom tabs, the modules and lists each tab opens,
 * notification details, the news flow, the survey dialog, and how pushed notifications route to
 * screens. Each test builds its own home against one stub server shared by the class. Screens
 * started by a tap are picked up with `next`, which checks the started class and builds it. The
 * survey test reads back what the server stored, and the routing test calls the notification
 * factory directly without any home.
 */
package pe.com.lorletix.movistarcontigo.home

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.benefits.next
import pe.com.lorletix.movistarcontigo.benefits.open
import pe.com.lorletix.movistarcontigo.benefits.reuse
import pe.com.lorletix.movistarcontigo.benefits.row
import pe.com.lorletix.movistarcontigo.benefits.text
import pe.com.lorletix.movistarcontigo.dashboard.QuestionPollDialog
import pe.com.lorletix.movistarcontigo.dashboard.management.tools.ToolsActivity
import pe.com.lorletix.movistarcontigo.dashboard.news.NewsActivity
import pe.com.lorletix.movistarcontigo.discounts.DescuentosActivity
import pe.com.lorletix.movistarcontigo.discounts.DetalleDescuentoActivity
import pe.com.lorletix.movistarcontigo.flexplace.forapprove.ForApproveFlexRequestDetailActivity
import pe.com.lorletix.movistarcontigo.flexplace.history.HistoryFlexDetailActivity
import pe.com.lorletix.movistarcontigo.health.HealthDetailActivity
import pe.com.lorletix.movistarcontigo.news.NewsDetailActivity
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationFactory
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.specials.SpecialDetailActivity
import pe.com.lorletix.movistarcontigo.specials.SpecialsActivity
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.surveyAnswers
import pe.com.lorletix.stubs.waitFor

/** The home's tabs, modules, notifications, news and survey, from the signed-in home (Ana), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * One server for every test. The survey test expects exactly one stored answer, so no other
     * test here sends one.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * Finds a list under this view by id, used for tabs and for the survey dialog.
     */
    private fun View.list(id: Int) = findViewById<RecyclerView>(id)

    @Test fun tabsFromRolesAndTheNewsModuleOpensTheNews() {
        val a = signedInHome(server)
        val menu = a.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        // The bottom menu titles, in order, are the five tabs the signed-in roles give.
        assertEquals(listOf("Home", "Mi gestion", "Sami", "Beneficios", "Notificationes"), (0 until 5).map { menu.getItem(it).title })
        // Scrolls so the third module is bound before `row` reads it.
        val modules = a.tab(0).list(R.id.rviModules).apply { scrollToPosition(2) }
        modules.row(2, 5).findViewById<View>(R.id.cardViewContent).performClick() // Noticias
        // The news list must fill at least three rows.
        next(a, NewsActivity::class.java).findViewById<RecyclerView>(R.id.noticias_rvNoticias).row(2, 3)
    }

    @Test fun managementOpensItsTools() {
        val a = signedInHome(server)
        a.tab(1).list(R.id.rviData).row(3, 5).findViewById<View>(R.id.cviContent).performClick()
        // The tools screen's title confirms that row 3 of Mi gestión opened it.
        assertEquals("Herramientas internas", next(a, ToolsActivity::class.java).text(R.id.tviTitle))
    }

    @Test fun benefitsOpenTheSpecialsAndTheirDetail() {
        val a = signedInHome(server)
        // Switching to the benefits tab first gives back a tab change to undo.
        a.tab(3)
        // back returns to the Home tab the home opened on, its item checked, and the home stays
        a.onBackPressed()
        // After back, both the pager page and the bottom menu's selected item id are 0.
        assertEquals(0 to 0, a.findViewById<ViewPager>(R.id.main_pager).currentItem to a.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        // Back changed tabs instead of closing the home.
        assertFalse(a.isFinishing)
        // Row 3 of the benefits list is the specials card.
        a.tab(3).list(R.id.rviData).row(3, 5).findViewById<View>(R.id.cviContent).performClick()
        val specials = next(a, SpecialsActivity::class.java)
        specials.findViewById<RecyclerView>(R.id.rviData).row(0, 2).performClick()
        val detail = next(specials, SpecialDetailActivity::class.java)
        // The detail title loads after the screen opens, so it is polled.
        waitFor { detail.text(R.id.tviTitle) == "Día libre por cumpleaños" }
    }

    /** Each notification's detail shows the notification itself (its title and text), as the home stored it. */
    @Test fun notificationsOpenTheirDetails() {
        val a = signedInHome(server)
        val list = a.tab(4).list(R.id.notificaciones_rvNotificaciones)
        // This local `open` hides the imported one: it waits for ten notifications, taps row i and
        // returns the screen of class cls that the tap started.
        fun <T : Activity> open(i: Int, cls: Class<T>): T = list.row(i, 10).performClick().let { next(a, cls) }
        // Row 1 is a discount notification, and its detail title comes from it.
        assertEquals("20% en librerías", open(1, DetalleDescuentoActivity::class.java).text(R.id.tviTitle))
        val details = listOf(3 to HealthDetailActivity::class.java, 8 to HistoryFlexDetailActivity::class.java,
            9 to ForApproveFlexRequestDetailActivity::class.java).map { (i, cls) -> open(i, cls).let { it.text(R.id.tviDetailId) to it.text(R.id.tviDetailMessage) } }
        assertEquals(listOf("Chequeo preventivo" to "Agenda tu chequeo preventivo anual.", "Flexplace aprobado" to "Tu solicitud de flexplace fue aprobada.",
            "Solicitud de flexplace" to "Tienes una solicitud de flexplace por aprobar."), details)
    }

    @Test fun newsListAndANewsDetail() {
        val a = signedInHome(server)
        a.tab(0).findViewById<View>(R.id.claNews).performClick()
        val news = next(a, NewsActivity::class.java).apply { findViewById<RecyclerView>(R.id.noticias_rvNoticias).row(2, 3).performClick() }
        next(news, NewsDetailActivity::class.java).run { waitFor { text(R.id.tviTitle) == "Resultados del año" } }
    }

    /** The survey the home offers: its question rows answered by tapping them, then sent. */
    @Test fun theSurveyIsAnsweredAndStored() {
        val a = signedInHome(server)
        // The survey is shown as a dialog fragment once the home loads it, so the wait polls the
        // fragment manager.
        waitFor { a.supportFragmentManager.fragments.any { it is QuestionPollDialog } }
        // `requireView` gives the fragment's root, under which the button and question list live.
        val d = a.supportFragmentManager.fragments.first { it is QuestionPollDialog }.requireView()
        val ok = d.findViewById<Button>(R.id.btnOk)
        ok.performClick() // CONTENT -> FORM
        val questions = d.list(R.id.rviQuestions)
        questions.row(0, 2).findViewById<TextView>(R.id.tviSi).performClick()
        // With only one of the two questions answered, the button stays disabled.
        assertEquals(false, ok.isEnabled)
        questions.row(1, 2).findViewById<TextView>(R.id.tviNo).performClick()
        // With both answered, the button is enabled again.
        assertEquals(true, ok.isEnabled)
        ok.performClick() // FORM -> CONFIRM
        // the "Sí" row's view reused for the "No" row shows its "No"
        questions.row(1, 2)
        // Binding row 0's holder, last showing Sí, to row 1 must show its No view, so a recycled
        // row keeps nothing from its old answer.
        assertEquals(View.VISIBLE, questions.reuse(0, 1).findViewById<View>(R.id.tviNo).visibility)
        ok.performClick() // SEND
        // Polls the answers the server stored until the one submission arrives.
        waitFor { server.surveyAnswers().size() == 1 }
        val sent = server.surveyAnswers()[0].asJsonObject
        assertEquals(7, sent["idSurvey"].asInt)
        // Among the sent sections, the FORM one holds the answers in question order, in upper
        // case.
        val form = sent["sections"].asJsonArray.map { it.asJsonObject }.first { it["typeSection"].asString == "FORM" }
        assertEquals(listOf("SI", "NO"), form["questions"].asJsonArray.map { it.asJsonObject["answer"].asString })
        // After sending, the dialog shows its web content view.
        waitFor { d.findViewById<View>(R.id.wviContent).visibility == View.VISIBLE }
    }

    @Test fun notificationFactoryRoutesEachModuleKey() {
        // Builds the intent a pushed notification would open from its module and sub-module keys,
        // with the test application as context.
        fun intent(module: String, sub: String = "dashboard") = NotificationFactory(NotificationQX("", module, sub), RuntimeEnvironment.getApplication())
            .doLogicNotification()
        // The simple class name of the target screen, or null when the intent names no component.
        fun route(module: String, sub: String = "dashboard") = intent(module, sub).component?.className?.substringAfterLast('.')
        assertEquals("DescuentosActivity", route("discount"))
        // a pushed discount opened before any home stored its notifications: an empty list
        assertEquals(0, open(DescuentosActivity::class.java, intent("discount")).findViewById<RecyclerView>(R.id.rviData).adapter!!.itemCount)
        assertEquals("NewsActivity", route("news"))
        assertEquals("SpecialsActivity", route("specialBenefit"))
        assertEquals("HomeV2RoleActivity", route("main"))
        assertEquals("HealthV2Activity", route("health"))
        assertEquals("PhonesActivity", route("equipments"))
        // A discount for the employee sub-module gives an intent with no target component.
        assertEquals(null, route("discount", "employee"))
        assertThrows(NullPointerException::class.java) { route("unknown") }
    }
}
