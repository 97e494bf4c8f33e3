package pe.com.lorletix.movistarcontigo.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.dashboard.QuestionPollDialog
import pe.com.lorletix.movistarcontigo.dashboard.management.tools.ToolsActivity
import pe.com.lorletix.movistarcontigo.dashboard.news.NewsActivity
import pe.com.lorletix.movistarcontigo.discounts.DescuentosActivity
import pe.com.lorletix.movistarcontigo.discounts.DetalleDescuentoActivity
import pe.com.lorletix.movistarcontigo.news.NewsDetailActivity
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationFactory
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.specials.SpecialDetailActivity
import pe.com.lorletix.movistarcontigo.specials.SpecialsActivity
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.surveyAnswers
import pe.com.lorletix.stubs.waitFor

/** J5–J10 from a signed-in start: the home opened as the sign-in opens it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun home(): HomeV2RoleActivity = signedInHome(server)

    private fun tab(a: HomeV2RoleActivity, i: Int): View {
        a.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = i
        waitFor { a.findViewById<ViewPager>(R.id.main_pager).currentItem == i }
        return ((a.findViewById<ViewPager>(R.id.main_pager).adapter as FragmentPagerAdapter).getItem(i)).requireView()
    }

    private fun rows(list: RecyclerView, count: Int): List<View> {
        waitFor { (list.adapter?.itemCount ?: 0) == count }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private inline fun <reified T : Activity> open(i: Intent): T = Robolectric.buildActivity(T::class.java, i).setup().get()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test fun j5_tabsFromRolesAndModuleOpensItsScreen() {
        val a = home()
        val menu = a.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        assertEquals(listOf("Home", "Mi gestion", "Sami", "Beneficios", "Notificationes"), (0 until 5).map { menu.getItem(it).title })
        val modules = rows(tab(a, 0).findViewById(R.id.rviModules), 5)
        modules[0].findViewById<View>(R.id.cardViewContent).performClick()
        assertEquals(DescuentosActivity::class.java.name, next(a).component!!.className)
    }

    @Test fun j6_managementOpensTools() {
        val a = home()
        rows(tab(a, 1).findViewById(R.id.rviData), 5)[3].findViewById<View>(R.id.cviContent).performClick()
        val tools = open<ToolsActivity>(next(a))
        assertEquals("Herramientas internas", text(tools, R.id.tviTitle))
    }

    @Test fun j7_benefitsOpenSpecialsAndTheirDetail() {
        val a = home()
        rows(tab(a, 3).findViewById(R.id.rviData), 5)[3].findViewById<View>(R.id.cviContent).performClick()
        val specials = open<SpecialsActivity>(next(a))
        rows(specials.findViewById(R.id.rviData), 2)[0].performClick()
        val detail = open<SpecialDetailActivity>(next(specials))
        waitFor { text(detail, R.id.tviTitle) == "Día libre por cumpleaños" }
    }

    @Test fun j8_notificationOpensItsDetail() {
        val a = home()
        val list = tab(a, 4).findViewById<RecyclerView>(R.id.notificaciones_rvNotificaciones)
        rows(list, 10)[1].performClick()
        val discount = open<DetalleDescuentoActivity>(next(a))
        assertEquals("20% en librerías", text(discount, R.id.tviTitle))
        rows(list, 10)[0].performClick()
        assertEquals(NewsDetailActivity::class.java.name, next(a).component!!.className)
    }

    @Test fun j9_newsListAndDetail() {
        val a = home()
        tab(a, 0).findViewById<View>(R.id.claNews).performClick()
        val news = open<NewsActivity>(next(a))
        rows(news.findViewById(R.id.noticias_rvNoticias), 3)[2].performClick()
        waitFor { shadowOf(news).peekNextStartedActivity() != null }
        val detail = open<NewsDetailActivity>(next(news))
        waitFor { text(detail, R.id.tviTitle) == "Resultados del año" }
    }

    @Test fun j10_surveyIsAnsweredAndStored() {
        val a = home()
        waitFor { a.supportFragmentManager.fragments.any { it is QuestionPollDialog } }
        val d = a.supportFragmentManager.fragments.first { it is QuestionPollDialog }.requireView()
        val ok = d.findViewById<Button>(R.id.btnOk)
        ok.performClick() // CONTENT -> FORM
        val questions = d.findViewById<RecyclerView>(R.id.rviQuestions)
        val adapter = questions.adapter as pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.SymptomAdapter
        adapter.listData.forEach { it.answer = "SI"; adapter.onSelect!!(it) }
        assertEquals(true, ok.isEnabled)
        ok.performClick() // FORM -> CONFIRM
        ok.performClick() // SEND
        waitFor { server.surveyAnswers().size() == 1 }
        assertEquals(7, server.surveyAnswers()[0].asJsonObject["idSurvey"].asInt)
        waitFor { d.findViewById<View>(R.id.wviContent).visibility == View.VISIBLE }
    }

    @Test fun notificationFactoryRoutesEachModuleKey() {
        fun route(module: String, sub: String = "dashboard") =
            NotificationFactory(NotificationQX("", module, sub), app).doLogicNotification().component?.className?.substringAfterLast('.')
        assertEquals("DescuentosActivity", route("discount"))
        assertEquals("NewsDetailActivity", route("news"))
        assertEquals("SpecialsActivity", route("specialBenefit"))
        assertEquals("HomeV2RoleActivity", route("main"))
        assertEquals("HealthV2Activity", route("health"))
        assertEquals("PhonesActivity", route("equipments"))
        assertEquals(null, route("discount", "employee"))
        assertThrows(NullPointerException::class.java) { route("unknown") }
    }
}
