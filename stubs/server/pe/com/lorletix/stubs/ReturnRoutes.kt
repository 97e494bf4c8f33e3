/*
 * Stand-in routes: return to office (workstations: country config, user status, campus, flats,
 * chairs, reservations, health and check-in surveys), the vaccine record and the flexplace answer.
 * Data: stubs/data/return-workstations.json, return-vaccine.json, return-flexplace.json.
 * A chair is taken on a date while an active (not cancelled) reservation holds it.
 * The data's "recurrences" are reservations asked earlier as recurring ones (the app's new-reservation request with
 * recurrence true: from datefrom, for "weeks" weeks, on the ISO weekdays in "days", 1 = Monday); they are stored
 * as one reservation per day when the server starts.
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

fun StubServer.returnRoutes() {
    val ws = { table("return-workstations").asJsonObject }
    fun list(name: String) = ws()[name].asJsonArray.map { it.asJsonObject }
    fun active() = list("reservations").filter { it["status"].asString == "active" }
    fun taken(idsite: Int, date: String) = active().any { it["idsite"]?.takeIf { s -> !s.isJsonNull }?.asInt == idsite && it["rdate"].asString == date }
    fun reservation(id: String) = list("reservations").firstOrNull { it["id"].asString == id }
    fun generic(status: Boolean, message: String, id: Int?) =
        JsonObject().apply { addProperty("status", status); addProperty("message", message); addProperty("id", id); addProperty("code", "") }
    val api = "workstationsapi/v1/"

    route("GET", GATEWAY, api + "config") { req ->
        ws()["config"].asJsonObject.takeIf { it["country"].asString == req.query["country"] }?.let { ok(it) } ?: error(404, "País sin configuración")
    }
    route("GET", GATEWAY, api + "userstatus") { ok(ws()["userstatus"]) }
    route("GET", GATEWAY, api + "campus") { req -> ok(list("campus").filter { it["filter"].asString == req.query["country"] }) }
    route("GET", GATEWAY, api + "flats") { req ->
        ok(list("flats").filter { it["idCampus"].asString == req.query["idcampus"] }.map { flat ->
            flat.deepCopy().apply {
                addProperty("availableSites", list("chairs").count { it["idflat"] == flat["id"] && !taken(it["id"].asInt, req.query["date"].orEmpty()) })
            }
        })
    }
    route("GET", GATEWAY, api + "chairs") { req ->
        ok(list("chairs").filter { it["idflat"].asString == req.query["idflat"] }.map { chair ->
            chair.deepCopy().apply { addProperty("available", !taken(chair["id"].asInt, req.query["date"].orEmpty())) }
        })
    }
    // the dates a request asks: its list, else its recurrence's weekdays, else its first date
    fun dates(body: JsonObject): List<String> = body["dates"].asJsonArray.map { it.asString }.ifEmpty {
        if (!body["recurrence"].asBoolean) return@ifEmpty listOf(body["datefrom"].asString)
        val from = LocalDate.parse(body["datefrom"].asString)
        val days = body["days"].asString.split(',').map { it.trim().toInt() }
        (0 until body["weeks"].asLong * 7).map { from.plusDays(it) }.filter { it.dayOfWeek.value in days }.map { it.toString() }
    }
    // stores one reservation per date asked
    fun reserve(body: JsonObject): List<JsonObject> {
        val site = body["idsite"]?.takeIf { !it.isJsonNull }?.asString
        val flat = list("flats").first { it["id"].asString == body["idflat"].asString }
        val campus = list("campus").first { it["id"] == flat["idCampus"] }
        val stored = ws()["reservations"].asJsonArray
        val recurrence = if (body["recurrence"].asBoolean) stored.size() + 1 else null
        return dates(body).map { date ->
            JsonObject().apply {
                addProperty("id", stored.size() + 1); addProperty("period", body["period"].asString); addProperty("typec", body["type"].asString)
                addProperty("activated", false); addProperty("recurrenceid", recurrence); addProperty("rdate", date)
                addProperty("rstart", body["start"].asString); addProperty("rend", body["end"].asString)
                addProperty("flat", flat["name"].asString); addProperty("tower", flat["tower"].asString); addProperty("campus", campus["name"].asString)
                addProperty("idflat", flat["id"].asInt); addProperty("idsite", site?.toInt())
                addProperty("site", list("chairs").firstOrNull { it["id"].asString == site }?.get("code")?.asString)
                addProperty("useremail", body["useremail"].asString); addProperty("status", "active")
                add("surveyresult", null); addProperty("checkinanswered", false)
            }.also { stored.add(it) }
        }
    }
    ws()["recurrences"].asJsonArray.forEach { reserve(it.asJsonObject) }
    // a new reservation, refused whole when the chair is taken on any of its dates
    route("POST", GATEWAY, api + "reservations") { req ->
        val body = req.body!!.asJsonObject
        val site = body["idsite"]?.takeIf { !it.isJsonNull }?.asInt
        if (site != null && dates(body).any { taken(site, it) }) return@route error(409, "El sitio ya está reservado en esa fecha")
        val made = reserve(body)
        ok(JsonObject().apply {
            addProperty("done", true); addProperty("message", "Reserva registrada")
            add("idmap", JsonArray().apply { made.forEach { add(JsonObject().apply { add("id", it["id"]); add("date", it["rdate"]) }) } })
        })
    }
    // my reservations of the week that starts on "from"
    route("GET", GATEWAY, api + "reservations") { req ->
        val from = LocalDate.parse(req.query["from"])
        ok(active().filter {
            it["useremail"].asString == req.query["email"] && LocalDate.parse(it["rdate"].asString).let { d -> !d.isBefore(from) && d.isBefore(from.plusDays(7)) }
        })
    }
    route("GET", GATEWAY, api + "reservations/[0-9]+") { req ->
        reservation(req.path[3])?.let { r ->
            val flat = list("flats").first { it["id"] == r["idflat"] }
            ok(r.deepCopy().apply {
                addProperty("country", "PER"); addProperty("city", "Lima"); addProperty("address", "Av. Principal 123")
                addProperty("user", r["useremail"].asString); add("dfrom", r["rdate"]); add("dto", r["rdate"]); add("days", null)
                add("image", flat["image"]); addProperty("interactive", flat["interactive"].asBoolean)
            })
        } ?: error(404, "La reserva no existe")
    }
    route("GET", GATEWAY, api + "reservations/[0-9]+/cancel") { req ->
        reservation(req.path[3])?.let {
            it.addProperty("status", "cancelled")
            ok(generic(true, "Reserva cancelada", it["id"].asInt))
        } ?: error(404, "La reserva no existe")
    }
    // check-in: refused while the reservation's health survey says the employee may not come in
    route("POST", GATEWAY, api + "reservations/[0-9]+/activate") { req ->
        val r = reservation(req.path[3]) ?: return@route error(404, "La reserva no existe")
        when {
            r["status"].asString != "active" -> ok(generic(false, "La reserva fue cancelada", r["id"].asInt))
            r["surveyresult"]?.takeIf { !it.isJsonNull }?.asBoolean == false ->
                ok(generic(false, "Tu encuesta de salud no permite el ingreso", r["id"].asInt))
            else -> {
                r.addProperty("activated", true)
                ok(generic(true, "Sitio activado", r["id"].asInt))
            }
        }
    }
    route("GET", GATEWAY, api + "healthsurvey") { req ->
        ok(list("questions").filter { it["country"].asString == req.query["country"] && it["type"].asString == req.query["type"] &&
            (req.query["all"] == "true" || it["enable"].asBoolean) })
    }
    // the answers of a survey: any affirmative answer marks the reservation as not fit to come in
    fun answer(kind: String, body: JsonArray?): StubServer.Reply {
        val answers = body?.map { it.asJsonObject }.orEmpty()
        val r = answers.firstOrNull()?.let { reservation(it["idReservation"].asString) } ?: return error(400, "Encuesta sin reserva")
        val fit = answers.none { it["afirmative"]?.takeIf { a -> !a.isJsonNull }?.asBoolean == true }
        answers.forEach { a -> ws()["surveys"].asJsonArray.add(a.deepCopy().apply { addProperty("kind", kind) }) }
        r.addProperty("surveyresult", fit)
        if (kind == "EEP") r.addProperty("checkinanswered", true)
        return ok(generic(fit, if (fit) "Encuesta registrada" else "No puedes ingresar a la oficina", r["id"].asInt))
    }
    route("POST", GATEWAY, api + "myhealthsurvey") { req -> answer("HEALTH", req.body?.asJsonArray) }
    route("POST", GATEWAY, api + "checkinsurvey") { req -> answer("EEP", req.body?.asJsonArray) }
    // whether the check-in survey of the reservation on that date is already answered
    route("GET", GATEWAY, api + "checkinsurvey/previous") { req ->
        val r = active().firstOrNull { it["rdate"].asString == req.query["rdate"] }
        ok(generic(r?.get("checkinanswered")?.asBoolean == true, if (r == null) "Sin reserva en esa fecha" else "", r?.get("id")?.asInt))
    }

    // vaccine record of a user, and its update
    val vaccine = { table("return-vaccine").asJsonObject["records"].asJsonArray }
    fun record(user: String) = vaccine().map { it.asJsonObject }.firstOrNull { it["id_user"].asString == user }
    route("GET", "host-g.example", "mc/getVaccineByUser") { req ->
        ok(record(req.query["id_user"].orEmpty()) ?: JsonObject().apply { addProperty("id_user", req.query["id_user"]); addProperty("vac_flag", -1) })
    }
    route("POST", "host-g.example", "mc/updateVaccine") { req ->
        val sent = req.body!!.asJsonObject["request"].asJsonObject
        val dates = listOf("vac_date_1", "vac_date_2").mapNotNull { sent[it]?.asString?.takeIf { d -> d.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) } }
        if (dates.any { LocalDate.parse(it).isAfter(LocalDate.now()) }) return@route error(400, "La fecha de vacunación no puede ser futura")
        val stored = record(sent["id_user"].asString) ?: JsonObject().also { vaccine().add(it) }
        sent.entrySet().forEach { (k, v) -> stored.add(k, v) }
        ok(mapOf("rpt" to 1, "message" to "Vacunación registrada"))
    }

    // flexplace: the employee's answer to the flexplace question
    route("POST", "flexplace.backend.example", "flexplace/v1/popup") { req ->
        val yes = req.query["answer"] == "true"
        table("return-flexplace").asJsonObject["answers"].asJsonArray.add(yes)
        ok(mapOf("message" to mapOf("code" to "0", "description" to
            if (yes) "Registramos tu interés en trabajar en flexplace" else "Registramos que no deseas trabajar en flexplace")))
    }
}
