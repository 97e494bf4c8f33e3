/*
 * Stand-in routes: the entry pass v2 (returnOfficeManagement entryPass, symptoms, survey).
 * Data: stubs/data/passv2-dashboard.json (terms, dashboard boxes, indications, the health survey) and
 * passv2-passes.json (each employee: terms accepted with a contact phone, the day's pass, the day symptoms blocked it).
 * A pass is refused on a day the employee reports a symptom ("SI") or a contact; a symptoms report
 * with a "SI" blocks the day's pass and any pass asked for later that day.
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun StubServer.passV2Routes() {
    val texts = { table("passv2-dashboard").asJsonObject }
    val api = "returnOfficeManagement/v1/"
    fun today() = LocalDate.now().toString()
    fun employee(id: String): JsonObject = table("passv2-passes").asJsonObject.let { all ->
        all.getAsJsonObject(id) ?: JsonObject().apply {
            addProperty("registered", false); addProperty("phone", ""); addProperty("date", ""); addProperty("pass", false); addProperty("blockedOn", "")
            addProperty("contactCoronavirus", false)
            add("location", JsonObject().apply { addProperty("city", ""); addProperty("campus", ""); addProperty("floor", "") })
        }.also { all.add(id, it) }
    }
    fun JsonElement?.text() = this?.takeIf { !it.isJsonNull }?.asString.orEmpty()
    // the answers marked "SI" (entries of code SYMPTOM carry data: the report's place, the terms' phone)
    fun entries(body: JsonObject) = body["symptoms"]?.takeIf { it.isJsonArray }?.asJsonArray.orEmpty().map { it.asJsonObject }
    fun value(e: JsonObject) = e["answer"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("value").text()
    fun reportsSymptom(body: JsonObject) = entries(body).any { it["code"].text() != "SYMPTOM" && value(it) == "SI" }

    fun dashboard(id: String): JsonObject {
        val e = employee(id)
        val issued = e["date"].asString == today()
        val pass = issued && e["pass"].asBoolean && e["blockedOn"].asString != today()
        val day = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        val data = JsonArray()
        if (!e["registered"].asBoolean) data.add(texts()["terms"])
        else data.add(JsonObject().apply {
            addProperty("code", "DASH"); addProperty("value", "")
            add("data", JsonArray().apply {
                texts()["boxes"].asJsonArray.filter { b ->
                    val o = b.asJsonObject
                    o["code"].asString != "passEntry" || o["value"].asString == "report" || (o["value"].asString == "watch") == issued
                }.forEach { add(it) }
            })
        })
        data.add(JsonObject().apply {
            addProperty("code", "PASS"); addProperty("value", "")
            add("data", texts()["indications"].asJsonObject[if (pass) "granted" else "refused"])
        })
        return JsonObject().apply {
            addProperty("idUser", id); addProperty("pass", pass); addProperty("token", "EP-$id-${today().replace("-", "")}")
            addProperty("status", if (!issued) "1" else if (pass) "2" else "3")
            addProperty("startDate", day); addProperty("endDate", day)
            addProperty("description", if (pass || !issued) "" else "Ingreso no autorizado")
            add("entryPass", JsonObject().apply {
                add("contactCoronavirus", e["contactCoronavirus"]); add("location", e["location"])
            })
            add("additionalData", data)
        }
    }

    route("GET", GATEWAY, api + "entryPass") { req -> ok(dashboard(req.query["userId"].orEmpty())) }
    route("GET", GATEWAY, api + "survey") { ok(texts()["survey"]) }
    // the same address takes the terms' acceptance (no answers, the contact phone) and the day's pass (answers and place)
    route("POST", GATEWAY, api + "entryPass") { req ->
        val body = req.body!!.asJsonObject
        val id = body["userId"].text()
        val e = employee(id)
        if (entries(body).all { it["code"].text() == "SYMPTOM" }) {
            e.addProperty("registered", true)
            entries(body).firstOrNull { it["description"].text() == "PHONE" }?.let { e.addProperty("phone", value(it)) }
            return@route ok(dashboard(id))
        }
        val contact = body["contactCoronavirus"]?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        e.addProperty("date", today())
        e.addProperty("contactCoronavirus", contact)
        e.addProperty("pass", !contact && !reportsSymptom(body) && e["blockedOn"].asString != today())
        body["location"]?.takeIf { it.isJsonObject }?.asJsonObject?.let { l ->
            e.add("location", JsonObject().apply {
                addProperty("city", l["city"].text()); addProperty("campus", l["campus"].text()); addProperty("floor", l["floor"].text())
            })
        }
        ok(dashboard(id))
    }
    route("POST", GATEWAY, api + "symptoms") { req ->
        val body = req.body!!.asJsonObject
        val id = body["userId"].text()
        val e = employee(id)
        if (reportsSymptom(body)) e.addProperty("blockedOn", today())
        val place = body["symptoms"].asJsonArray.map { it.asJsonObject }.filter { it["code"].text() == "SYMPTOM" }
            .associate { it["description"].text() to it["answer"].asJsonObject["value"].text() }
        e["location"].asJsonObject.apply {
            place["CAMPUS"]?.takeIf { it.isNotEmpty() }?.let { addProperty("campus", it) }
            place["FLOOR"]?.takeIf { it.isNotEmpty() }?.let { addProperty("floor", it) }
        }
        ok(dashboard(id))
    }
}

private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()
