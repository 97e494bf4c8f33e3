/*
 * Stand-in routes: the Sami chatbot (dashboard, topics, sub-topics, the conversation by pages, a
 * question and its answer, the rating, a topic's document as PDF) and the older chat service
 * (history, question). A question is answered from the topic data (sami-topics.json): the sub-topic
 * it names, else the list of topics; the question and its answer are stored at the head of the
 * employee's conversation, so the next history page shows them. The topics' documents are served
 * on their own host, a .com one: the chat turns only links whose top-level domain has 1 to 6
 * letters into tappable links (AppUtils.regexTextView), and "example" has 7.
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

const val SAMI_GATEWAY = "gateway-b.example"
const val OLD_CHATBOT = "chatbot.backend.example"
const val SAMI_DOCUMENTS = "documentos.example.com"

fun StubServer.samiRoutes() {
    val topics = { table("sami-topics").asJsonObject }
    val topicList = { topics()["topics"].asJsonArray.map { it.asJsonObject } }
    val conversations = { req: StubServer.Request ->
        val all = table("sami-conversations").asJsonObject
        val id = req.query["nationalId"].orEmpty()
        if (!all.has(id)) all.add(id, JsonArray())
        all[id].asJsonArray
    }
    val subtopic = { o: JsonObject -> JsonObject().apply { listOf("id", "value", "title", "description").forEach { add(it, o[it]) } } }
    val topic = { o: JsonObject, keys: List<String> -> JsonObject().apply { keys.forEach { add(it, o[it]) } } }
    val subtopicsOf = { t: JsonObject -> t["subtopics"].asJsonArray.map { it.asJsonObject } }

    route("GET", SAMI_GATEWAY, "hrmanagement/chatbot/dashboard") { _ ->
        ok(mapOf("dashboard" to mapOf("topics" to topicList().map { t ->
            topic(t, listOf("id", "image", "title", "description")).apply {
                add("subtopics", JsonArray().apply { subtopicsOf(t).forEach { add(subtopic(it)) } })
            }
        })))
    }
    // the chips of the chat; the rating is offered once the employee has talked and not yet rated
    route("GET", SAMI_GATEWAY, "hrmanagement/chatbot/topics") { req ->
        val rated = table("sami-qualifications").asJsonArray.any { it.asJsonObject["nationalId"].asString == req.query["nationalId"] }
        val qualification = topics()["qualification"].deepCopy().asJsonObject
        qualification.addProperty("active", conversations(req).size() > 0 && !rated)
        ok(mapOf("topics" to topicList().map { topic(it, listOf("id", "order", "value", "title", "description", "icon", "image")) },
            "subtopics" to emptyList<Any>(), "qualificationSami" to qualification))
    }
    route("GET", SAMI_GATEWAY, "hrmanagement/chatbot/topics/[^/]+/subtopics") { req ->
        topicList().firstOrNull { it["id"].asString == req.path[3] }
            ?.let { t -> ok(mapOf("topics" to emptyList<Any>(), "subtopics" to subtopicsOf(t).map(subtopic))) }
            ?: error(404, "El tema no existe")
    }
    route("GET", SAMI_GATEWAY, "hrmanagement/chatbot/conversation") { req ->
        val size = topics()["pageSize"].asInt
        val page = req.query["page"]?.toIntOrNull() ?: 0
        ok(mapOf("conversations" to conversations(req).drop(page * size).take(size)))
    }
    route("POST", SAMI_GATEWAY, "hrmanagement/chatbot/conversation") { req ->
        val text = req.body?.asJsonObject?.get("conversation")?.asJsonObject?.get("text")?.asString.orEmpty()
        val history = conversations(req)
        val found = topicList().flatMap { t -> subtopicsOf(t).map { t to it } }.firstOrNull { (_, s) ->
            s["value"].asString.equals(text.trim(), true) || s["title"].asString.equals(text.trim(), true)
        }
        val answer = JsonObject().apply {
            addProperty("id", history.size() + 2)
            addProperty("origin", "bot")
            addProperty("date", java.time.LocalDate.now().toString())
            val actions = JsonArray()
            val attachments = JsonArray()
            if (found != null) {
                val (t, s) = found
                addProperty("text", s["answer"].asString)
                subtopicsOf(t).filter { it != s }.forEach { actions.add(action(it["title"].asString, it["value"].asString)) }
                s["document"]?.let { doc ->
                    attachments.add(JsonObject().apply {
                        addProperty("contentType", "application/pdf")
                        add("content", JsonObject().apply {
                            addProperty("title", doc.asString)
                            add("buttons", JsonArray().apply { add(action("Ver documento", "https://$SAMI_DOCUMENTS/hrmanagement/chatbot/documents/${s["id"].asString}.pdf")) })
                        })
                    })
                }
            } else {
                addProperty("text", "Puedo ayudarte con estos temas: " + topicList().joinToString(", ") { it["title"].asString })
                topicList().forEach { actions.add(action(it["title"].asString, it["value"].asString)) }
            }
            add("suggested", JsonObject().apply { add("actions", actions) })
            add("attachments", attachments)
        }
        val question = JsonObject().apply {
            addProperty("id", history.size() + 1); addProperty("origin", "user"); addProperty("text", text)
            addProperty("date", answer["date"].asString); add("suggested", null); add("attachments", JsonArray())
        }
        val updated = JsonArray().apply { add(answer); add(question); addAll(history) }
        while (history.size() > 0) history.remove(0)
        history.addAll(updated)
        ok(mapOf("conversations" to listOf(answer)))
    }
    route("POST", SAMI_GATEWAY, "hrmanagement/chatbot/qualification") { req ->
        val sent = req.body?.asJsonObject ?: return@route error(400, "Falta la calificación")
        sent.addProperty("nationalId", req.query["nationalId"].orEmpty())
        table("sami-qualifications").asJsonArray.add(sent)
        StubServer.Reply(201, topics()["thanks"])
    }
    // a topic's document: a one-page PDF made now, titled with the sub-topic
    route("GET", SAMI_DOCUMENTS, "hrmanagement/chatbot/documents/[0-9]+\\.pdf") { req ->
        val id = req.path[3].substringBefore(".pdf")
        topicList().flatMap(subtopicsOf).firstOrNull { it["id"].asString == id }
            ?.let { ok(pdf(it["title"].asString)) } ?: error(404, "El documento no existe")
    }

    // the older chat service: one history for everyone, questions answered the same way
    route("GET", OLD_CHATBOT, "chatbot/history") { _ -> ok(mapOf("question" to "", "history" to table("sami-oldhistory").asJsonObject["history"])) }
    route("POST", OLD_CHATBOT, "chatbot/question") { req ->
        val text = req.body?.asJsonObject?.get("question")?.asString.orEmpty()
        val s = topicList().flatMap(subtopicsOf).firstOrNull { it["value"].asString.equals(text.trim(), true) }
        val answer = s?.get("answer")?.asString
            ?: ("Puedo ayudarte con estos temas: " + topicList().joinToString(", ") { it["title"].asString })
        val components = (if (s == null) topicList() else emptyList()).mapIndexed { i, t ->
            mapOf("key" to i, "type" to "prompt", "description" to t["value"].asString, "isEnabled" to true)
        }
        table("sami-oldhistory").asJsonObject["history"].asJsonArray.add(stubGson.toJsonTree(
            mapOf("question" to text, "answer" to answer, "date" to java.time.LocalDate.now().toString(), "components" to components)))
        ok(mapOf("message" to mapOf("code" to "0", "description" to "OK"), "conversation" to mapOf(
            "answer" to answer, "answerSecond" to "", "components" to components, "isBot" to true,
            "actionNavigation" to mapOf("isAction" to false, "navigation" to mapOf("action" to "", "module" to "", "subModule" to "")))))
    }
}

private val stubGson = com.google.gson.Gson()

private fun action(title: String, value: String): JsonElement =
    JsonObject().apply { addProperty("type", "imBack"); addProperty("title", title); addProperty("value", value) }

/** A minimal one-page PDF showing [title]. */
fun pdf(title: String): ByteArray {
    val text = title.filter { it.code in 32..126 && it !in "()\\" }
    val stream = "BT /F1 18 Tf 40 760 Td ($text) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}
