package pe.com.lorletix.movistarcontigo.sami

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.*
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.lorletix.movistarcontigo.R.id.*
import pe.com.lorletix.movistarcontigo.ANA
import pe.com.lorletix.movistarcontigo.benefits.reuse
import pe.com.lorletix.movistarcontigo.chatbot.adapter.*
import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations
import pe.com.lorletix.movistarcontigo.signedInHome
import pe.com.lorletix.movistarcontigo.tab
import pe.com.lorletix.stubs.*

/** Sami from the home's Sami tab, signed in: a question typed there, the chat and its older pages, PDF link, sub-topics, rating. */
@RunWith(RobolectricTestRunner::class)
class SamiTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startStubServer() }
        @AfterClass @JvmStatic fun stop() = server.stop()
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

    @Test fun samiFromTheHomeTab() {
        val a = signedInHome(server)
        a.tab(2) // Sami
        // the list [id] once the Sami tab shows it
        val nav = { a.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentById(nav_host_sami) }
            ?.childFragmentManager?.primaryNavigationFragment?.view }
        val screen = { id: Int -> waitFor { nav()?.findViewById<View>(id) != null }; nav()!!.list(id) }
        assertEquals(listOf("Beneficios", "Seguro de salud", "Formatos de reembolso"), screen(rviFeaturedTopics).row(1).texts())
        val q = "¿Qué cubre mi seguro de salud?"
        nav()!!.findViewById<EditText>(eteQuestionHome).setText(q)
        nav()!!.findViewById<View>(iviSendQuestion).performClick()
        // the chat: the question and answer over the history's page 0 (10)
        val list = screen(rviChatBot)
        val chat = nav()!!
        waitFor { (list.adapter as? ChatSamiAdapter)?.texts()?.first()?.endsWith(".pdf") == true }
        val c = list.adapter as ChatSamiAdapter
        assertEquals(12 to q, c.itemCount to c.texts()[1])
        // scrolled to its end, the list adds the next page (the 6 oldest); the question was sent once
        list.row(c.itemCount - 1)
        waitFor { c.itemCount >= 18 && "..." !in c.texts() }
        val sent = server.table("sami-conversations").asJsonObject[ANA].asJsonArray.count { (it.asJsonObject["text"] as? JsonPrimitive)?.asString == q }
        assertEquals(Triple(1, 18, "¿Cuántos días de vacaciones tengo?"), Triple(sent, c.itemCount, c.texts().last()))
        // its link opens the PDF
        val m = list.row(0).findViewById<TextView>(tviMessageSami)
        (m.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java) }.single().onClick(m)
        assertEquals("https://documentos.example.com/hrmanagement/chatbot/documents/21.pdf", shadowOf(a).nextStartedActivity.dataString)
        // a topic chip's sub-topics; one answered by an attachment alone
        chat.findViewById<ViewGroup>(chipGroupCategories).getChildAt(1).performClick() // Beneficios
        val topics = chat.list(rviActionsChat).also { waitFor { it.adapter is SubTopicsAdapter } }
        // only the first sub-topic is indented, also where the list reuses its view
        topics.row(1)
        assertEquals(0, topics.reuse(0, 1).paddingLeft)
        topics.row(1).findViewById<View>(tviAttachments).performClick()
        waitFor { c.texts()[0] == null }
        assertEquals(listOf("Formato de reembolso", "Ver documento", "", "Formatos de reembolso"), list.row(0).texts() + c.texts()[1] + c.texts()[2])
        // the rating: 4 stars, a liked topic, the thanks
        chat.findViewById<View>(iviNotification).performClick()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(tviTitle)
        val d = title.rootView
        waitFor { d.findViewById<View>(llaContentStart).visibility == View.VISIBLE }
        // the star animates once its drawing has loaded; its start asks what was liked
        d.findViewById<View>(lottieStar4).performClick()
        waitFor { shadowOf(a.mainLooper).idleFor(java.time.Duration.ofMillis(100)); "${title.text}" == "¿Qué te gustó?" }
        d.list(rviRequest).row(1).findViewById<View>(tviAttachments).performClick()
        waitFor { "${title.text}" == "¡Gracias por calificarme!" }
        // away to the Home tab and back: the chat's new view still shows the conversation
        a.tab(0); a.tab(2)
        waitFor { nav()?.findViewById<View>(rviChatBot).let { it != null && it !== list } }
        Assert.assertSame(c, nav()!!.list(rviChatBot).adapter)
    }
}
