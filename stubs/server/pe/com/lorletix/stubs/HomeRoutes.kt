/* Stand-in routes: the home's roles and dashboard, the news, the surveys and the special benefits. */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun StubServer.homeRoutes() {
    // the tabs and modules of a user: ?userId=
    route("GET", "gateway-a.example", "HRManagement/usersandroles/v1/role") { req ->
        table("home-roles").asJsonObject[req.query["userId"].orEmpty()]?.let { ok(it) }
            ?: error(404, "El usuario no tiene roles asignados")
    }
    // news, novelties, notifications and employee data of a user: ?user=
    route("GET", "gateway-a.example", "employeenews/v1/employeenews") { req ->
        val user = table("home-dashboard").asJsonObject[req.query["user"].orEmpty()]?.asJsonObject
            ?: return@route error(404, "Usuario no encontrado")
        ok(user.deepCopy().apply { add("news", table("home-news").asJsonObject["news"]) })
    }
    // the news list (?category=) and one news item
    route("GET", "core.backend.example", "news") { req ->
        val category = req.query["category"]
        ok(mapOf("message" to message(), "news" to news().filter { category == null || it["category"].asString == category }))
    }
    route("GET", "core.backend.example", "news/\\d+") { req ->
        news().firstOrNull { it["id"].asString == req.path[1] }?.let { ok(mapOf("message" to message(), "news" to it)) }
            ?: error(404, "La noticia no existe")
    }
    // surveys: the active ones a user has not answered (?id_user=), one survey (?id= or ?codeClass=), an answer
    route("GET", "host-f.example", "survey/retrieve") { req ->
        ok(mapOf("surveyList" to pending(req.query["id_user"].orEmpty()).map { s ->
            s.deepCopy().apply { remove("survey"); remove("users") }
        }))
    }
    route("GET", "host-f.example", "survey/retrieveSurvey") { req ->
        val id = req.query["id"].orEmpty()
        pending(req.query["idUser"].orEmpty()).firstOrNull {
            if (id.isNotEmpty()) it["id"].asString == id else it["codeClass"].asString == req.query["codeClass"]
        }?.let { ok(mapOf("survey" to it["survey"])) } ?: error(404, "No hay encuestas pendientes")
    }
    route("POST", "host-f.example", "survey/answer/v2") { req ->
        val answer = req.body?.asJsonObject ?: return@route error(400, "Falta la respuesta")
        val survey = surveys().firstOrNull { it["id"].asInt == answer["idSurvey"]?.asInt }
            ?: return@route error(404, "La encuesta no existe")
        table("home-surveys").asJsonObject["answers"].asJsonArray.add(answer)
        survey["users"].asJsonArray.remove(JsonPrimitive(answer["idUser"].asInt.toString()))
        ok(mapOf("form" to answer["sections"].asJsonArray.map { it.asJsonObject }
            .filter { it["typeSection"].asString in listOf("FORM", "QUALIFICATION") }
            .map { mapOf("questions" to it["questions"]) }))
    }
    // special benefits: the list and one benefit
    route("GET", "api-gateway.example", "info/benefit/specials") {
        ok(mapOf("message" to message(), "benefits" to table("home-specials").asJsonObject["benefits"]))
    }
    route("GET", "api-gateway.example", "info/benefit/special/\\d+") { req ->
        table("home-specials").asJsonObject["benefits"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == req.path[3] }?.let { ok(it) } ?: error(404, "El beneficio no existe")
    }
}

private fun StubServer.news(): List<JsonObject> = table("home-news").asJsonObject["news"].asJsonArray.map { it.asJsonObject }

private fun StubServer.surveys(): List<JsonObject> = table("home-surveys").asJsonObject["surveys"].asJsonArray.map { it.asJsonObject }

fun StubServer.pending(user: String) = surveys().filter { s ->
    s["active"].asInt == 1 && s["users"].asJsonArray.any { it.asString == user }
}

private fun message() = mapOf("code" to "0", "description" to "OK")

/** The answers stored so far (tests read them). */
fun StubServer.surveyAnswers(): JsonArray = table("home-surveys").asJsonObject["answers"].asJsonArray

