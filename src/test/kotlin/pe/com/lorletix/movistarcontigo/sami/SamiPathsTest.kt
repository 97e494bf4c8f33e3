package pe.com.lorletix.movistarcontigo.sami

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pe.com.lorletix.movistarcontigo.chatbot.viewmodel.ChatBotViewModel
import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.request.SendQualificationRequest
import pe.com.lorletix.stubs.StubServer
import pe.com.lorletix.stubs.startStubServer
import pe.com.lorletix.stubs.waitFor

/** What the Sami chat rests on: the history by pages, answers from the topics (a PDF, an empty text), the rating. */
@RunWith(RobolectricTestRunner::class)
class SamiPathsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The chat's view model for the employee [document] (the stub's seeded one, Ana, has 14 messages). */
    private fun sami(document: String): ChatBotViewModel {
        RuntimeEnvironment.getApplication().getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
            .edit().putString("documentNumber", document).commit()
        return GlobalContext.get().get()
    }

    private fun ChatBotViewModel.page(n: Int) = history2SamiChat.run {
        value = null
        historySamiChat(n)
        waitFor { value != null }
        value!!
    }

    private fun ChatBotViewModel.ask(text: String) = chatMessage.run {
        value = null
        setChatMessage(QuestionSamiChatRequest(QuestionSamiChatRequest.TextRequest(text)))
        waitFor { value != null }
        value!!.conversations.single()
    }

    @Test
    fun historyComesByPagesNewestFirstUntilAnEmptyPage() {
        val sami = sami("45678912")
        val pages = (0..2).map { sami.page(it) }
        assertEquals(listOf(10, 4, 0), pages.map { it.size })
        assertEquals(listOf("bot", "user"), pages[0].take(2).map { it.origin })
        assertTrue(sami.isEmptyList().value == true)
    }

    @Test
    fun aQuestionIsAnsweredFromTheTopicsAndShowsInTheNextHistory() {
        val sami = sami("40000001")
        val answer = sami.ask("¿Qué cubre mi seguro de salud?")
        val pdfUrl = answer.text!!.substringAfter("guía del seguro: ")
        assertEquals("https://documentos.example.com/hrmanagement/chatbot/documents/21.pdf", pdfUrl)
        assertEquals(listOf("Formatos de reembolso"), answer.suggestes!!.actions!!.map { it.title })
        assertEquals(listOf(answer.text, "¿Qué cubre mi seguro de salud?"), sami.page(0).map { it.text })
        // the link opens a PDF
        val pdf = OkHttpClient().newCall(Request.Builder().url(server.url + "/" + pdfUrl.removePrefix("https://")).build()).execute()
        assertEquals("application/pdf", pdf.header("Content-Type"))
        assertTrue(pdf.body()!!.string().startsWith("%PDF-1.4"))
        // a question no topic names gets the list of topics
        assertEquals(listOf("Vacaciones", "Beneficios"), sami.ask("hola").suggestes!!.actions!!.map { it.title })
    }

    @Test
    fun anAttachmentOnlyAnswerHasAnEmptyText() {
        val answer = sami("40000002").ask("Formatos de reembolso")
        assertEquals("", answer.text)
        val button = answer.attachments!!.single().content!!.buttons!!.single()
        assertEquals("https://documentos.example.com/hrmanagement/chatbot/documents/22.pdf", button.value)
    }

    @Test
    fun theRatingIsSentOnceAndThanked() {
        val sami = sami("45678912")
        sami.getQuslificationSami()
        waitFor { sami.getQualificationSami().value != null }
        val offer = sami.getQualificationSami().value!!
        assertTrue(offer.active!!)
        sami.setQualificationSami(SendQualificationRequest(offer.id, 45678912, 2, 4, 4, "Rápido"))
        waitFor { sami.setQualifitcionSami.value != null }
        assertEquals("¡Gracias por calificarme!", sami.setQualifitcionSami.value!!.tittle)
        sami.getBoxtop()
        waitFor { sami.boxTopChatSami.value != null }
        assertFalse(sami.boxTopChatSami.value!!.qualificationSami!!.active!!)
    }
}
