package pe.com.lorletix.movistarcontigo.sami

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R.id.*
import pe.com.lorletix.movistarcontigo.chatbot.adapter.*
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.stubs.*

/** J18 from the home's Sami tab, signed in: question, chat, PDF link, sub-topics, rating. */
@RunWith(RobolectricTestRunner::class)
class SamiTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Before fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        AppPreferences.userID = "1001"
        app.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE).edit().putString("documentNumber", "45678912").commit()
    }

    private fun RecyclerView.row(i: Int): View {
        waitFor { (adapter?.itemCount ?: 0) > i }
        scrollToPosition(i); measure(1000 or (1 shl 30), 800 or (1 shl 30)); layout(0, 0, 1000, 800)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: listOf()
    private fun View.list(id: Int) = findViewById<RecyclerView>(id)
    private fun ChatSamiAdapter.texts() = listData.map { (it as? Conversations)?.text }

    @Test fun j18_samiFromTheHomeTab() {
        val a = Robolectric.buildActivity(HomeV2RoleActivity::class.java).setup().get()
        a.findViewById<BottomNavigationView>(bottom_nav).run { waitFor { menu.size() == 5 }; selectedItemId = 2 } // Sami
        // the list [id] once the Sami tab shows it
        val nav = { a.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentById(nav_host_sami) }
            ?.childFragmentManager?.primaryNavigationFragment?.view }
        val screen = { id: Int -> waitFor { nav()?.findViewById<View>(id) != null }; nav()!!.list(id) }
        val topic = screen(rviFeaturedTopics).row(1)
        assertEquals(listOf("Beneficios", "Seguro de salud", "Formatos de reembolso"), topic.texts())
        topic.list(rviFrequentQuery).row(0).performClick()
        // the chat: the question and answer over the history's page 0 (10)
        val list = screen(rviChatBot)
        val chat = nav()!!
        waitFor { (list.adapter as? ChatSamiAdapter)?.texts()?.first()?.endsWith(".pdf") == true }
        val c = list.adapter as ChatSamiAdapter
        assertEquals(12 to "¿Qué cubre mi seguro de salud?", c.itemCount to c.texts()[1])
        // its link opens the PDF
        val m = list.row(0).findViewById<TextView>(tviMessageSami)
        (m.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java) }.single().onClick(m)
        assertEquals("https://documentos.example.com/hrmanagement/chatbot/documents/21.pdf", shadowOf(a).nextStartedActivity.dataString)
        // a topic chip's sub-topics; one answered by an attachment alone
        chat.findViewById<ViewGroup>(chipGroupCategories).getChildAt(1).performClick() // Beneficios
        chat.list(rviActionsChat).also { waitFor { it.adapter is SubTopicsAdapter } }.row(1).findViewById<View>(tviAttachments).performClick()
        waitFor { c.texts()[0] == null }
        assertEquals(listOf("Formato de reembolso", "Ver documento", "", "Formatos de reembolso"), list.row(0).texts() + c.texts()[1] + c.texts()[2])
        // the rating: 4 stars, a liked topic, the thanks
        chat.findViewById<View>(iviNotification).performClick()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(tviTitle)
        val d = title.rootView
        waitFor { d.findViewById<View>(llaContentStart).visibility == View.VISIBLE }
        d.findViewById<View>(lottieStar4).performClick()
        // the star animates once its drawing has loaded (on another thread); its start asks what was liked
        waitFor { shadowOf(a.mainLooper).idleFor(java.time.Duration.ofMillis(200)); "${title.text}" == "¿Qué te gustó?" }
        d.list(rviRequest).row(1).findViewById<View>(tviAttachments).performClick()
        waitFor { "${title.text}" == "¡Gracias por calificarme!" }
    }
}
