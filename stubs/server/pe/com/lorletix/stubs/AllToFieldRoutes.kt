/*
 * Stand-in routes: field visits ("Todos a campo"). The employee programs a visit to a local in a
 * free schedule, sees it on the dashboard and may cancel it; on the visit day the channel's code
 * opens the registering of customer cases; finishing them asks the experience survey and closes the
 * visit. Data: stubs/data/alltofield.json (one employee; programs by code, each with its cases).
 * Hosts: field.backend.example (the older REST client) and host-c.example (the cases API).
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Calendar

const val FIELD = "field.backend.example"
const val FIELD_CASES = "host-c.example"

fun StubServer.allToFieldRoutes() {
    val data = { table("alltofield").asJsonObject }
    fun list(name: String) = data()[name].asJsonArray.map { it.asJsonObject }
    fun byId(name: String, id: Int?, key: String = "id") = list(name).firstOrNull { it[key].asInt == id }
    fun program(code: Int?) = byId("programs", code, "programCode")
    fun local(p: JsonObject) = byId("locals", p["local"].asInt)!!
    fun channelName(l: JsonObject) = byId("channels", l["channel"].asInt)!!["name"].asString
    fun employee() = data()["employee"].asJsonObject
    fun current() = program(employee()["currentProgram"].asInt)?.takeIf { it["status"].asInt == 1 }
    fun message() = mapOf("code" to "0", "description" to "OK")
    fun int(req: StubServer.Request, key: String) = req.query[key]?.toIntOrNull()

    fun visitDetail(p: JsonObject): Map<String, Any> {
        val l = local(p)
        val date = p["date"].asString
        return mapOf(
            "id" to p["programCode"].asInt, "calendarDate" to date, "address" to l["address"].asString,
            "description" to "Visita a ${l["name"].asString}: ${l["address"].asString}", "channel" to channelName(l),
            "date" to date, "dateStart" to "$date ${p["start"].asString}:00", "dateEnd" to "$date ${p["end"].asString}:00",
            "isSchedule" to true, "local" to l["name"].asString, "phone" to l["phone"].asString,
            "schedule" to "${p["start"].asString} - ${p["end"].asString}", "storeManager" to l["storeManager"].asString,
            "video" to l["video"].asString, "employee" to ""
        )
    }

    route("GET", FIELD, "alltofield/dashboard") {
        val p = current()
        val manager = p?.let { local(it)["storeManager"].asString } ?: ""
        ok(mapOf("message" to message(), "dashboard" to mapOf(
            "isCanRegisterCase" to (p != null && p["visitDay"].asBoolean),
            "accessCode" to "", "isProgram" to (p != null), "manager" to manager,
            "programCode" to (p?.get("programCode")?.asInt ?: 0),
            "messageBanner" to (p?.let { "${it["date"].asString} en ${local(it)["name"].asString}" }
                ?: "Programa tu visita a uno de nuestros canales y vive la experiencia de nuestros clientes.")
        )))
    }
    // the schedule rule: one pending visit at a time
    route("GET", FIELD, "alltofield/program/validation") {
        if (current() != null) error(400, "Ya tienes una visita programada. Cancélala para programar otra.")
        else ok(mapOf("message" to message(), "detail" to mapOf("isScheduleForm" to true, "schedule" to null)))
    }
    route("GET", FIELD, "alltofield/program/channels") { ok(mapOf("message" to message(), "channels" to data()["channels"])) }
    route("GET", FIELD, "alltofield/program/districts") { req ->
        val ids = list("locals").filter { it["channel"].asInt == int(req, "channelCode") }.map { it["district"].asInt }.toSet()
        ok(mapOf("message" to message(), "districts" to list("districts").filter { it["id"].asInt in ids }))
    }
    route("GET", FIELD, "alltofield/program/locals") { req ->
        ok(mapOf("message" to message(), "locals" to list("locals").filter {
            it["channel"].asInt == int(req, "channelCode") && it["district"].asInt == int(req, "districtCode")
        }.map { mapOf("id" to it["id"].asInt, "name" to it["name"].asString) }))
    }
    route("GET", FIELD, "alltofield/program/schedules") { req ->
        ok(mapOf("message" to message(), "schedule" to list("schedules").filter {
            it["local"].asInt == int(req, "localCode") && it["capacity"].asInt > 0
        }.map { mapOf("id" to it["id"].asInt, "name" to "${it["day"].asString} ${it["date"].asString} ${it["start"].asString} - ${it["end"].asString}") }))
    }
    // books a schedule: the employee has no pending visit and the schedule has room
    route("POST", FIELD, "alltofield/program/schedule") { req ->
        val s = byId("schedules", int(req, "scheduleCode"))
        when {
            s == null -> error(404, "El horario no existe.")
            current() != null -> error(400, "Ya tienes una visita programada. Cancélala para programar otra.")
            s["capacity"].asInt <= 0 -> error(400, "El horario elegido ya no tiene cupos. Elige otro.")
            else -> {
                s.addProperty("capacity", s["capacity"].asInt - 1)
                val code = (list("programs").maxOf { it["programCode"].asInt }) + 1
                val p = JsonObject().apply {
                    addProperty("programCode", code); addProperty("local", s["local"].asInt); addProperty("schedule", s["id"].asInt)
                    addProperty("date", s["date"].asString); addProperty("start", s["start"].asString); addProperty("end", s["end"].asString)
                    addProperty("status", 1); addProperty("visitDay", false); addProperty("accessCode", (10000 + code * 7 % 90000).toString())
                    add("cases", JsonArray())
                }
                data()["programs"].asJsonArray.add(p)
                employee().addProperty("currentProgram", code)
                ok(mapOf("message" to message(), "detail" to visitDetail(p)))
            }
        }
    }
    route("GET", FIELD, "alltofield/program/schedule") { req ->
        program(int(req, "programCode"))?.let { ok(mapOf("message" to message(), "detail" to visitDetail(it))) }
            ?: error(404, "No encontramos la visita.")
    }
    route("DELETE", FIELD, "alltofield/program/schedule") { req ->
        val p = program(int(req, "programCode"))?.takeIf { it["status"].asInt == 1 }
        if (p == null) error(400, "La visita no está pendiente.")
        else {
            p.addProperty("status", 3)
            byId("schedules", p["schedule"]?.asInt)?.let { it.addProperty("capacity", it["capacity"].asInt + 1) }
            if (employee()["currentProgram"].asInt == p["programCode"].asInt) employee().addProperty("currentProgram", 0)
            ok(mapOf("message" to message()))
        }
    }
    // the access-code rule: the code of the pending visit, on its day
    route("GET", FIELD, "alltofield/case/access") { req ->
        val p = program(int(req, "programCode"))
        when {
            p == null || p["status"].asInt != 1 -> error(400, "No tienes una visita pendiente.")
            !p["visitDay"].asBoolean -> error(400, "Hoy no es el día de tu visita.")
            p["accessCode"].asString != req.query["accessCode"] -> error(400, "El código ingresado no es correcto.")
            else -> ok(mapOf("message" to message()))
        }
    }
    route("GET", FIELD, "alltofield/program/record") { req ->
        ok(mapOf("message" to message(), "programs" to list("programs").filter {
            it["status"].asInt == int(req, "statusCode") && it["date"].asString.endsWith("/" + req.query["year"])
        }.map { mapOf("programCode" to it["programCode"].asInt, "channel" to channelName(local(it)), "local" to local(it)["name"].asString, "date" to it["date"].asString) }))
    }
    route("GET", FIELD, "alltofield/program/record/detail") { req ->
        program(int(req, "programCode"))?.let { p ->
            ok(mapOf("message" to message(), "program" to mapOf(
                "idProgram" to p["programCode"].asInt, "channel" to channelName(local(p)), "local" to local(p)["name"].asString,
                "date" to p["date"].asString, "manager" to local(p)["storeManager"].asString,
                "cases" to p["cases"].asJsonArray.mapIndexed { i, c ->
                    mapOf("idCase" to c.asJsonObject["caseCode"].asInt, "date" to c.asJsonObject["registered"].asString, "index" to i + 1)
                })))
        } ?: error(404, "No encontramos la visita.")
    }

    fun refOf(name: String, id: String?) = list(name).firstOrNull { it["id"].asString == id }
    fun caseOf(p: JsonObject?, code: Int?) = p?.get("cases")?.asJsonArray?.map { it.asJsonObject }?.firstOrNull { it["caseCode"].asInt == code }
    fun caseDetail(c: JsonObject): Map<String, Any?> {
        val r = c["request"].asJsonObject
        fun s(k: String) = r[k]?.takeIf { !it.isJsonNull }?.asString ?: ""
        return mapOf(
            "caseCode" to c["caseCode"].asInt, "customerPhone" to s("customerPhone"), "customerDocument" to s("customerDocument"),
            "customerExperience" to (s("customerExperience").toIntOrNull() ?: 0), "problemDescription" to s("problemDescription"),
            "improvementDescription" to s("improvementDescription"), "solutionDescription" to s("solutionDescription"),
            "isBrokenCase" to (r["isBrokenCase"]?.asBoolean ?: false), "isSendChannelAmbassador" to (r["isSendChannelAmbassador"]?.asBoolean ?: false),
            "referenceProduct" to refOf("products", s("referenceProduct")), "referenceTime" to refOf("times", s("referenceTime")),
            "improvementFront" to refOf("fronts", s("improvementFront")), "referenceSolution" to refOf("solutions", s("referenceSolution")),
            "ambassador" to r["ambassador"]
        )
    }
    fun today() = Calendar.getInstance().let { "%02d/%02d/%d".format(it[Calendar.DAY_OF_MONTH], it[Calendar.MONTH] + 1, it[Calendar.YEAR]) }

    // a case of any visit: case codes are unique, and the history sends the current visit's code
    route("GET", FIELD, "alltofield/case/form") { req ->
        list("programs").firstNotNullOfOrNull { caseOf(it, int(req, "caseCode")) }?.let { ok(mapOf("message" to message(), "detail" to caseDetail(it))) }
            ?: error(404, "No encontramos el caso.")
    }

    // cases of the visit: the registered ones, then a free slot while the visit is pending and has room (10)
    route("GET", FIELD_CASES, "alltofield/case/list") { req ->
        val p = program(int(req, "programCode")) ?: return@route error(404, "No encontramos la visita.")
        val cases = p["cases"].asJsonArray.map { it.asJsonObject }
        val rows = cases.map { mapOf("caseCode" to it["caseCode"].asInt, "isUpdate" to true, "phone" to it["request"].asJsonObject["customerPhone"].asString) }
        ok(mapOf("message" to message(), "list" to rows + if (p["status"].asInt == 1 && rows.size < 10) listOf(mapOf("caseCode" to 0, "isUpdate" to false, "phone" to "")) else emptyList()))
    }
    // a new case: its customer's phone, references, description and improvement are required
    route("POST", FIELD_CASES, "alltofield/case/only") { req ->
        val p = program(int(req, "programCode"))?.takeIf { it["status"].asInt == 1 } ?: return@route error(400, "No tienes una visita pendiente.")
        val body = req.body?.asJsonObject ?: return@route error(400, "Faltan los datos del caso.")
        val missing = listOf("customerPhone", "referenceProduct", "referenceTime", "problemDescription", "improvementFront", "improvementDescription")
            .filter { body[it] == null || body[it].isJsonNull || body[it].asString.isBlank() }
        if (missing.isNotEmpty()) return@route error(400, "Faltan datos del caso: ${missing.joinToString()}")
        val code = p["programCode"].asInt * 10 + p["cases"].asJsonArray.size() + 1
        p["cases"].asJsonArray.add(JsonObject().apply { addProperty("caseCode", code); addProperty("registered", today()); add("request", body) })
        ok(mapOf("success" to true, "caseCode" to code))
    }
    route("GET", FIELD_CASES, "alltofield/case/only") { req ->
        caseOf(program(int(req, "programCode")), int(req, "caseCode"))?.let { ok(mapOf("success" to true, "detail" to caseDetail(it))) }
            ?: error(404, "No encontramos el caso.")
    }
    route("PUT", FIELD_CASES, "alltofield/case/only") { req ->
        val c = caseOf(program(int(req, "programCode")), int(req, "caseCode")) ?: return@route error(404, "No encontramos el caso.")
        req.body?.asJsonObject?.let { c.add("request", it) }
        ok(mapOf("success" to true, "caseCode" to c["caseCode"].asInt))
    }
    route("DELETE", FIELD_CASES, "alltofield/case/only") { req ->
        val p = program(int(req, "programCode"))
        val c = caseOf(p, int(req, "caseCode")) ?: return@route error(404, "No encontramos el caso.")
        p!!["cases"].asJsonArray.remove(c as JsonElement)
        ok(mapOf("success" to true, "caseCode" to c["caseCode"].asInt))
    }
    // finishing the cases of the visit: the visit is done; the answer is the survey to fill
    route("POST", FIELD_CASES, "alltofield/case/all/register") { req ->
        val p = program(int(req, "programCode"))?.takeIf { it["status"].asInt == 1 } ?: return@route error(400, "No tienes una visita pendiente.")
        if (p["cases"].asJsonArray.size() == 0) return@route error(400, "Registra al menos un caso.")
        p.addProperty("status", 2)
        if (employee()["currentProgram"].asInt == p["programCode"].asInt) employee().addProperty("currentProgram", 0)
        ok(mapOf("success" to true, "experienceList" to data()["experience"]))
    }
    route("POST", FIELD_CASES, "alltofield/experience/employee") { req ->
        val answers = req.body?.asJsonObject?.get("experienceList")?.asJsonArray ?: return@route error(400, "Falta la encuesta.")
        data()["experienceAnswers"].asJsonArray.add(JsonObject().apply { addProperty("program", int(req, "scheduleCode")); add("answers", answers) })
        ok(mapOf("success" to true))
    }
    route("GET", FIELD_CASES, "alltofield/reference/product") { ok(mapOf("success" to true, "products" to data()["products"])) }
    route("GET", FIELD_CASES, "alltofield/reference/time") { ok(mapOf("success" to true, "times" to data()["times"])) }
    route("GET", FIELD_CASES, "/?alltofield/reference/solution") { ok(mapOf("success" to true, "solutions" to data()["solutions"])) }
    route("GET", FIELD_CASES, "alltofield/improvement/front") { ok(mapOf("success" to true, "fronts" to data()["fronts"])) }
}
