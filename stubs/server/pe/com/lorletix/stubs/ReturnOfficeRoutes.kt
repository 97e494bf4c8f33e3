/*
 * Stand-in routes: office place reservations (returnOfficeManagement): the capacity of sites,
 * dates (schedules), blocks (sections) and zones, and the user's reservations.
 * Data: stubs/data/office-sites.json (sites, their schedules and sections; each zone has its places)
 * and office-reservations.json (reservations, and the "no places left" notices users sent).
 * A place of a zone on a schedule is taken while an active (not cancelled) reservation holds it;
 * a section's, a schedule's and a site's capacity are the free places of the zones under them.
 * The conditions shown before reserving come from info/information (module "reservation").
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun StubServer.returnOfficeRoutes() {
    val api = "returnOfficeManagement/v1/"
    val stored = { table("office-reservations").asJsonObject }
    fun objects(a: JsonArray) = a.map { it.asJsonObject }
    val offices = { objects(table("office-sites").asJsonObject["offices"].asJsonArray) }
    fun schedules(o: JsonObject) = objects(o["schedules"].asJsonArray)
    fun sections(o: JsonObject) = objects(o["sections"].asJsonArray)
    fun zones(s: JsonObject) = objects(s["zones"].asJsonArray)
    fun active() = objects(stored()["reservations"].asJsonArray).filter { it["status"].asString == "active" }
    fun freeZone(scheduleId: Int, zone: JsonObject) =
        zone["places"].asInt - active().count { it["scheduleId"].asInt == scheduleId && it["zoneId"] == zone["id"] }
    fun freeBlock(scheduleId: Int, section: JsonObject) = zones(section).sumOf { freeZone(scheduleId, it) }
    fun freeDate(schedule: JsonObject, office: JsonObject) = sections(office).sumOf { freeBlock(schedule["id"].asInt, it) }
    fun item(from: JsonObject, vararg keys: String) = JsonObject().apply { for (k in listOf("id", "name", "description") + keys) add(k, from[k]) }
    fun answer(userId: String?, office: JsonObject) =
        JsonObject().apply { addProperty("userId", userId); add("offices", JsonArray().apply { add(office) }) }
    // the service's own error record (the exception* fields of the app's ErrorObjectResponse)
    fun refuse(code: Int, message: String) = StubServer.Reply(code, mapOf("exceptionCategory" to "SVC",
        "exceptionCode" to "SVC$code", "exceptionMessage" to message, "exceptionDetail" to message, "exceptionSeverity" to "E"))

    // typeFilter O: the sites; S: a site's dates (idFilter = site); B: its blocks on a date
    // (idFilter = site, idSchedule); F: a block's zones on a date (idFilter = block, idSchedule)
    route("GET", GATEWAY, api + "capacity") { req ->
        val user = req.query["userId"]
        val id = req.query["idFilter"]?.toIntOrNull()
        val scheduleId = req.query["idSchedule"]?.toIntOrNull() ?: 0
        val site = offices().firstOrNull { it["id"].asInt == id }
        when (req.query["typeFilter"]) {
            "O" -> ok(JsonObject().apply {
                addProperty("userId", user)
                add("offices", JsonArray().apply {
                    offices().forEach { o -> add(item(o).apply { addProperty("capacity", schedules(o).sumOf { freeDate(it, o) }) }) }
                })
            })
            "S" -> site?.let { o ->
                ok(answer(user, item(o).apply {
                    add("schedules", JsonArray().apply {
                        schedules(o).forEach { s -> add(item(s, "startDate", "endDate", "dates").apply { addProperty("capacity", freeDate(s, o)) }) }
                    })
                }))
            } ?: refuse(404, "La sede no existe")
            "B" -> site?.let { o ->
                ok(answer(user, item(o).apply {
                    add("sections", JsonArray().apply {
                        sections(o).forEach { b -> add(item(b).apply { addProperty("capacity", freeBlock(scheduleId, b)) }) }
                    })
                }))
            } ?: refuse(404, "La sede no existe")
            "F" -> offices().firstNotNullOfOrNull { o -> sections(o).firstOrNull { it["id"].asInt == id }?.let { o to it } }?.let { (o, b) ->
                ok(answer(user, item(o).apply {
                    add("sections", JsonArray().apply {
                        add(item(b).apply {
                            addProperty("capacity", freeBlock(scheduleId, b))
                            add("zones", JsonArray().apply {
                                zones(b).forEach { z -> add(item(z).apply { addProperty("capacity", freeZone(scheduleId, z)) }) }
                            })
                        })
                    })
                }))
            } ?: refuse(404, "El bloque no existe")
            else -> refuse(400, "Filtro desconocido")
        }
    }

    // my reservations: the active ones, each with its site, date (schedule) and block with its zone;
    // the schedule's description carries the day the reservation was made
    route("GET", GATEWAY, api + "reservation") { req ->
        ok(JsonObject().apply {
            addProperty("userId", req.query["userId"])
            add("reservations", JsonArray().apply {
                active().filter { it["userId"].asString == req.query["userId"] }.forEach { r ->
                    val o = offices().first { o -> schedules(o).any { it["id"] == r["scheduleId"] } }
                    val s = schedules(o).first { it["id"] == r["scheduleId"] }
                    val b = sections(o).first { b -> zones(b).any { it["id"] == r["zoneId"] } }
                    add(JsonObject().apply {
                        add("id", r["id"])
                        add("office", item(o).apply {
                            add("schedule", item(s, "startDate", "endDate", "dates").apply { add("description", r["registered"]) })
                            add("section", item(b).apply { add("zone", item(zones(b).first { it["id"] == r["zoneId"] })) })
                        })
                    })
                }
            })
        })
    }

    // action 1 reserves a place of zoneId on scheduleId (refused when the zone has none left on that
    // date); when zoneId names a site instead, it is the user's notice that no places were left.
    // action 2 cancels the user's reservationId, which frees its place.
    route("POST", GATEWAY, api + "reservation") { req ->
        val body = req.body!!.asJsonObject
        val user = body["userId"].asString
        val reservations = stored()["reservations"].asJsonArray
        when (body["action"]?.asInt) {
            1 -> {
                val scheduleId = body["scheduleId"].asInt
                val zoneId = body["zoneId"].asInt
                if (offices().any { it["id"].asInt == zoneId }) {
                    stored()["intentions"].asJsonArray.add(JsonObject().apply {
                        addProperty("userId", user); addProperty("officeId", zoneId); addProperty("scheduleId", scheduleId)
                    })
                    return@route ok(mapOf("code" to "0", "description" to "Registramos tu interés en asistir a la sede"))
                }
                val site = offices().firstOrNull { o -> schedules(o).any { it["id"].asInt == scheduleId } }
                    ?: return@route refuse(404, "La fecha elegida no existe")
                val zone = sections(site).flatMap { zones(it) }.firstOrNull { it["id"].asInt == zoneId }
                    ?: return@route refuse(404, "La zona no pertenece a la sede")
                if (freeZone(scheduleId, zone) <= 0) return@route refuse(409, "No quedan sitios en esa zona para la fecha elegida")
                val id = 500 + reservations.size() + 1
                reservations.add(JsonObject().apply {
                    addProperty("id", id); addProperty("userId", user); addProperty("scheduleId", scheduleId); addProperty("zoneId", zoneId)
                    addProperty("status", "active"); addProperty("registered", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                    addProperty("reason", "")
                })
                ok(mapOf("code" to "$id", "description" to "Reserva registrada"))
            }
            2 -> active().firstOrNull { it["id"] == body["reservationId"] && it["userId"].asString == user }?.let {
                it.addProperty("status", "cancelled"); it.add("reason", body["reason"])
                ok(mapOf("code" to it["id"].asString, "description" to "Reserva cancelada"))
            } ?: refuse(404, "No tienes esa reserva")
            else -> refuse(400, "Acción desconocida")
        }
    }
}
