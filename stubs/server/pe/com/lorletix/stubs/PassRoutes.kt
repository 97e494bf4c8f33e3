/*
 * Stand-in routes: the personal pass (v1) of host-d.example/accesscontrol: dashboard, terms, the
 * health form and its two pages, validating the answers, generating and viewing the pass, the
 * symptoms report, the contact phone; and the pass's about-information entry with its PDF.
 * Data: stubs/data/pass-employees.json (each employee's pass state), pass-form.json, pass-dashboard.json,
 * pass-information.json (added to the "information" table that info/information answers from).
 * An answer equal to its question's "deny" denies the pass; a reported symptom denies it until a
 * report without symptoms.
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

private const val PASS_HOST = "host-d.example"

fun StubServer.passRoutes() {
    table("information").asJsonArray.addAll(table("pass-information").asJsonArray)
    val board = { table("pass-dashboard").asJsonObject }
    val form = { table("pass-form").asJsonObject }
    fun employee(req: StubServer.Request) =
        table("pass-employees").asJsonArray.map { it.asJsonObject }.firstOrNull { it["nationalId"].asString == req.query["nationalId"] }
    fun answers(body: JsonElement?) = body?.asJsonObject?.get("questions")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
    // the answers that deny the pass, by the form's own questions
    fun denied(answers: List<JsonObject>) = form()["form"].asJsonObject["questions"].asJsonArray.map { it.asJsonObject }.any { q ->
        answers.any { a -> a["id"]?.asInt == q["id"].asInt && a["answer"]?.asString.equals(q["deny"].asString, true) }
    }
    fun status(name: String) = JsonObject().apply { addProperty("id", if (name == "PERMITIDO") 1 else 2); addProperty("name", name) }
    fun indication(key: String) = board()["indications"].asJsonObject[key].deepCopy()
    fun local(id: Int?) = form()["sede"].asJsonArray.flatMap { it.asJsonObject["local"].asJsonArray }.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
    val noEmployee = { error(404, "No encontramos tus datos de colaborador") }

    route("GET", PASS_HOST, "accesscontrol/main/dashboard") { req ->
        val e = employee(req) ?: return@route noEmployee()
        val accepted = e["terms"].asBoolean
        val popUp = board()["popUp"].asJsonObject
        ok(mapOf("dashboard" to JsonObject().apply {
            add("title", board()["title"])
            add("security", JsonObject().apply { addProperty("isPopup", !accepted); add("terms", board()["terms"]) })
            add("access", popUp.deepCopy().apply {
                addProperty("isAccess", accepted)
                addProperty("isPopUp", accepted && e["phone"].asString.isBlank())
            })
            add("modules", JsonArray().apply {
                board()["modules"].asJsonArray.map { it.asJsonObject }
                    .filter { it["withPass"] == null || !e["pass"].isJsonNull }
                    .forEach { add(it.deepCopy().apply { remove("withPass") }) }
            })
        }))
    }
    route("POST", PASS_HOST, "accesscontrol/main/terms") { req ->
        val e = employee(req) ?: return@route noEmployee()
        e.addProperty("terms", true)
        req.query["phone"]?.takeIf { it.isNotBlank() }?.let { e.addProperty("phone", it) }
        ok(mapOf("message" to mapOf("code" to "200", "description" to "Aceptaste los términos del pase de ingreso")))
    }
    route("PUT", PASS_HOST, "accesscontrol/employee") { req ->
        val e = employee(req) ?: return@route noEmployee()
        val phone = req.body?.asJsonObject?.get("phoneActive")?.asString.orEmpty().trim()
        if (!phone.matches(Regex("[0-9]{9,15}"))) return@route error(400, "El número debe tener de 9 a 15 dígitos")
        e.addProperty("phone", phone)
        ok(mapOf("details" to mapOf("nationalId" to e["nationalId"].asString, "fullName" to e["fullName"].asString, "phone" to phone), "phoneActive" to phone))
    }
    route("GET", PASS_HOST, "accesscontrol/form") { req ->
        employee(req) ?: return@route noEmployee()
        ok(mapOf("form" to form()["form"].deepCopy().asJsonObject.apply { get("questions").asJsonArray.forEach { it.asJsonObject.remove("deny") } }))
    }
    // page two: the sites and transports, with the employee's last site, transport and floor
    route("GET", PASS_HOST, "accesscontrol/transportAnswer") { req ->
        val e = employee(req) ?: return@route noEmployee()
        val mine = local(e["local"].asInt)
        val transport = form()["transport"].asJsonArray.flatMap { it.asJsonObject["transportType"].asJsonArray }
            .firstOrNull { it.asJsonObject["id"].asInt == e["transport"].asInt }
        ok(mapOf(
            "ubigeoInformation" to mapOf("sede" to form()["sede"], "transport" to form()["transport"]),
            "defaultInformation" to mapOf("detail" to mapOf("id" to 1, "locals" to mine, "transport" to transport, "floorNumber" to e["floor"].asString),
                "ubication" to e["floor"].asString),
            "currentCity" to form()["sede"].asJsonArray.map { it.asJsonObject["city"].asJsonObject }.firstOrNull { it["code"] == mine?.get("locationGroup") }
        ))
    }
    route("POST", PASS_HOST, "accesscontrol/validateAnswer") { req ->
        employee(req) ?: return@route noEmployee()
        val access = if (denied(answers(req.body))) "DENEGADO" else "PERMITIDO"
        ok(mapOf("status" to mapOf(
            "typeAccess" to mapOf("id" to status(access)["id"].asInt, "name" to access, "active" to (access == "PERMITIDO")),
            "steps" to listOf(mapOf("title" to indication(access).asJsonObject["title"].asString, "indication" to listOf(indication(access)))),
            "mainTitle" to "Resultado de tu declaración", "icons" to "", "dateReport" to LocalDate.now().toString()
        )))
    }
    // the pass of the day: denied by a denying answer or by reported symptoms; its QR carries its data
    route("POST", PASS_HOST, "accesscontrol") { req ->
        val e = employee(req) ?: return@route noEmployee()
        val body = req.body?.asJsonObject
        val place = body?.get("covidRequest")?.takeIf { it.isJsonObject }?.asJsonObject
        val name = if (denied(answers(body?.get("request"))) || e["symptoms"].asBoolean) "DENEGADO" else "PERMITIDO"
        place?.let {
            e.addProperty("local", it["locals"].asInt); e.addProperty("transport", it["transport"].asInt); e.addProperty("floor", it["floorNumber"].asString)
        }
        val id = table("pass-employees").asJsonArray.count { !it.asJsonObject["pass"].isJsonNull } + 1
        val today = LocalDate.now()
        val qr = "https://$PASS_HOST/accesscontrol/pass?id=$id&nationalId=${e["nationalId"].asString}&date=$today&status=$name" +
            (place?.let { "&local=${it["locals"].asInt}&floor=${it["floorNumber"].asString.replace(' ', '+')}" } ?: "")
        e.add("pass", JsonObject().apply {
            addProperty("id", id); addProperty("url", qr)
            addProperty("valid", "Válido el " + today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
            add("status", status(name)); add("indication", indication(name))
        })
        ok(mapOf("access" to e["pass"]))
    }
    route("GET", PASS_HOST, "accesscontrol") { req ->
        val e = employee(req) ?: return@route noEmployee()
        if (e["pass"].isJsonNull) error(404, "Aún no generas tu pase de ingreso") else ok(mapOf("access" to e["pass"]))
    }
    // the symptoms report: a symptom denies the pass of the day (and the next ones) until a report without symptoms
    route("POST", PASS_HOST, "accesscontrol/form") { req ->
        val e = employee(req) ?: return@route noEmployee()
        val body = req.body?.asJsonObject
        val sick = denied(answers(body?.get("request")))
        e.addProperty("symptoms", sick)
        body?.get("covidRequest")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
            if (local(it["locals"].asInt) != null) e.addProperty("local", it["locals"].asInt)
            e.addProperty("floor", it["floorNumber"].asString)
        }
        if (sick && !e["pass"].isJsonNull) e["pass"].asJsonObject.apply { add("status", status("DENEGADO")); add("indication", indication("DENEGADO")) }
        val key = if (sick) "REPORTE" else "SIN_SINTOMAS"
        ok(mapOf("information" to mapOf(
            "id" to 1, "title" to indication(key).asJsonObject["title"].asString,
            "description" to if (sick) "Tu pase de ingreso queda denegado mientras tengas síntomas." else "Gracias por mantener tu reporte al día.",
            "type" to status(if (sick) "DENEGADO" else "PERMITIDO"), "indication" to indication(key)
        )))
    }
    route("GET", PASS_HOST, "accesscontrol/documents/[a-z-]+\\.pdf") { req ->
        ok(pdf(req.path[2].substringBefore(".pdf").replace('-', ' ').replaceFirstChar { it.uppercase() }))
    }
}
