/* Stand-in routes: the vacation services (balance, requests, register, report, approve, reschedule, team). */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Registers handlers on StubServer for two hosts, all reading and changing the employee balances
 * and vacation requests that `table` gives back. Dates arrive as dd-MM-yyyy and are kept as
 * yyyy-MM-dd, and a request's day count includes both ends, so 01-03-2024 to 05-03-2024 counts 5.
 * The POST handler creates a request in state E and takes its days off the balance, refusing
 * reversed dates, too many days or dates that overlap a request that is not R. The PATCH handler
 * turns E into A or R, and R gives the days back. The PUT handler moves an A request to new dates
 * of the same length and sets it back to E.
 */
const val VACATIONS = "gateway-b.example"
const val VACATIONS_OLD = "vacation.backend.example"

fun StubServer.vacationRoutes() {
    val balances = { table("vacations-balances").asJsonArray.map { it.asJsonObject } }
    val requests = { table("vacations-requests").asJsonArray }
    val app = SimpleDateFormat("dd-MM-yyyy").apply { isLenient = false }
    val stored = SimpleDateFormat("yyyy-MM-dd")
    fun parse(text: String?): Date? = text?.let { runCatching { app.parse(it) }.getOrNull() }
    fun balanceOf(id: String?) = balances().firstOrNull { it["idEmpleado"].asString == id }
    fun add(balance: JsonObject, field: String, days: Int) = balance.addProperty(field, balance[field].asInt + days)
    // the gateway's error body: the app reads exceptionText, moreInfo and userMessage
    fun fail(code: Int, message: String) = StubServer.Reply(code, mapOf("exceptionText" to message, "moreInfo" to "", "userMessage" to message))
    fun answer(state: String, message: String, id: Int = 0) = ok(mapOf("errors" to "", "state" to state, "id" to id, "message" to message, "type" to 0))
    // requests of the employee (idempleadogoce) or, with none, of the team led by idempleado
    fun owners(q: Map<String, String>): List<String> = q["idempleadogoce"].orEmpty().ifEmpty { null }?.let { listOf(it) }
        ?: balances().filter { it["jefe"].asString == q["idempleado"] }.map { it["idEmpleado"].asString }
    fun overlaps(employee: String, start: Date, end: Date, except: String? = null) = requests().map { it.asJsonObject }.any {
        it["idEmpleado"].asString == employee && it["codigoSolicitud"].asString != except && it["estadoSolicitud"].asString != "R" &&
            !stored.parse(it["fechaInicio"].asString).after(end) && !stored.parse(it["fechaFin"].asString).before(start)
    }
    fun days(start: Date, end: Date) = (TimeUnit.MILLISECONDS.toDays(end.time - start.time) + 1).toInt()

    route("GET", VACATIONS, "saldovacacional/v1/saldovacacional") { req ->
        ok(mapOf("sources" to owners(req.query).mapNotNull { balanceOf(it) }))
    }
    route("GET", VACATIONS, "solicitudvacacional/v1/solicitudvacacional") { req ->
        val who = owners(req.query)
        val from = parse(req.query["periododesde"])
        val to = parse(req.query["periodohasta"])
        val state = req.query["estado"].orEmpty()
        ok(mapOf("sources" to requests().map { it.asJsonObject }.filter {
            it["idEmpleado"].asString in who && (state.isEmpty() || it["estadoSolicitud"].asString == state) &&
                (from == null || !stored.parse(it["fechaFin"].asString).before(from)) &&
                (to == null || !stored.parse(it["fechaInicio"].asString).after(to))
        }))
    }
    route("POST", VACATIONS, "solicitudvacacional/v1/solicitudvacacionalP") { req ->
        val body = req.body?.asJsonObject ?: return@route fail(400, "Solicitud vacía")
        val balance = balanceOf(body["idEmpleado"]?.asString) ?: return@route fail(404, "Empleado no encontrado")
        val start = parse(body["fechainicio"]?.asString)
        val end = parse(body["fechafin"]?.asString)
        if (start == null || end == null) return@route fail(400, "Elige las fechas de inicio y fin")
        val employee = balance["idEmpleado"].asString
        val count = days(start, end)
        when {
            end.before(start) -> answer("ERROR", "La fecha de fin es anterior a la de inicio")
            count > balance["cantDiasPendientes"].asInt ->
                answer("ERROR", "Pides $count días y solo tienes ${balance["cantDiasPendientes"].asInt} pendientes")
            overlaps(employee, start, end) -> answer("ERROR", "Las fechas se cruzan con otra solicitud tuya")
            else -> {
                val id = 500 + requests().size() + 1
                val leader = balanceOf(balance["jefe"].asString)
                requests().add(JsonObject().apply {
                    addProperty("codigoSolicitud", id.toString()); addProperty("idEmpleado", employee)
                    addProperty("nombreApellidoEmpleado", balance["nombreApellidoEmpleado"].asString); addProperty("tipoEmpleado", "E")
                    addProperty("fechaSolicitud", stored.format(Date())); addProperty("fechaInicio", stored.format(start))
                    addProperty("fechaFin", stored.format(end)); addProperty("cantidadDias", count); addProperty("estadoSolicitud", "E")
                    addProperty("gerencia", ""); addProperty("departamento", "")
                    addProperty("mandoResponsable", leader?.get("nombreApellidoEmpleado")?.asString ?: ""); addProperty("tipoSolicitud", "V")
                })
                add(balance, "cantDiasPendientes", -count); add(balance, "cantDiasDisponibles", -count); add(balance, "vacPendAprobacion", 1)
                answer("OK", "Tu solicitud de $count días fue enviada a tu jefe aprobador", id)
            }
        }
    }
    // the leader approves (A) or rejects (R) pending requests; a rejection gives the days back
    route("PATCH", VACATIONS, "solicitudvacacional/v1/solicitudvacacionalP") { req ->
        val list = req.body as? JsonArray ?: return@route fail(400, "Solicitud vacía")
        for (item in list.map { it.asJsonObject }) {
            val request = requests().map { it.asJsonObject }.firstOrNull { it["codigoSolicitud"].asString == item["codigosolicitud"]?.asString }
                ?: return@route fail(404, "Solicitud no encontrada")
            val balance = balanceOf(request["idEmpleado"].asString)!!
            if (balance["jefe"].asString != item["idempleado"]?.asString) return@route fail(403, "No eres el jefe aprobador de esta solicitud")
            if (request["estadoSolicitud"].asString != "E") return@route answer("ERROR", "La solicitud ya fue atendida")
            val state = item["estadosolicitud"]?.asString
            if (state != "A" && state != "R") return@route fail(400, "Estado no válido")
            request.addProperty("estadoSolicitud", state)
            add(balance, "vacPendAprobacion", -1)
            if (state == "R") request["cantidadDias"].asInt.let { add(balance, "cantDiasPendientes", it); add(balance, "cantDiasDisponibles", it) }
        }
        answer("OK", "Solicitud atendida")
    }
    // new dates for the same number of days; the request waits for approval again
    route("PUT", VACATIONS, "solicitudvacacional/v1/solicitudvacacionalP") { req ->
        val list = req.body as? JsonArray ?: return@route fail(400, "Solicitud vacía")
        for (item in list.map { it.asJsonObject }) {
            val request = requests().map { it.asJsonObject }.firstOrNull { it["codigoSolicitud"].asString == item["codigosolicitud"]?.asString }
                ?: return@route fail(404, "Solicitud no encontrada")
            val start = parse(item["fechainicio"]?.asString)
            val end = parse(item["fechafin"]?.asString)
            if (start == null || end == null) return@route fail(400, "Elige las fechas de inicio y fin")
            when {
                request["idEmpleado"].asString != item["idempleado"]?.asString -> return@route fail(403, "La solicitud no es tuya")
                request["estadoSolicitud"].asString != "A" -> return@route answer("ERROR", "Solo se reprograman vacaciones aprobadas")
                days(start, end) != request["cantidadDias"].asInt ->
                    return@route answer("ERROR", "Elige ${request["cantidadDias"].asInt} días")
                overlaps(request["idEmpleado"].asString, start, end, request["codigoSolicitud"].asString) ->
                    return@route answer("ERROR", "Las fechas se cruzan con otra solicitud tuya")
            }
            request.addProperty("fechaInicio", stored.format(start)); request.addProperty("fechaFin", stored.format(end))
            request.addProperty("estadoSolicitud", "E")
            add(balanceOf(request["idEmpleado"].asString)!!, "vacPendAprobacion", 1)
        }
        answer("OK", "Reprogramación enviada a tu jefe aprobador")
    }
    route("POST", VACATIONS, "reportevacacional/v1/reportevacacional") { req ->
        val id = req.body?.asJsonObject?.get("idempleado")?.asString
        if (balanceOf(id) == null) fail(404, "Empleado no encontrado") else answer("OK", "Se ha enviado el reporte a su correo")
    }
    // the older screen: days of an employee, and the next vacation not yet taken
    route("GET", VACATIONS_OLD, "vacaciones/goce/[^/]+") { req ->
        val id = req.path.last()
        val balance = balanceOf(id) ?: return@route fail(404, "Empleado no encontrado")
        val own = requests().map { it.asJsonObject }.filter { it["idEmpleado"].asString == id }
        fun sum(state: String) = own.filter { it["estadoSolicitud"].asString == state }.sumOf { it["cantidadDias"].asInt }
        ok(mapOf("diasDisponibles" to balance["cantDiasDisponibles"].asInt, "diasGozados" to sum("G"), "diasPendientes" to sum("E")))
    }
    route("GET", VACATIONS_OLD, "vacaciones/goce/info/[^/]+") { req ->
        val today = stored.format(Date())
        requests().map { it.asJsonObject }.filter {
            it["idEmpleado"].asString == req.path.last() && it["estadoSolicitud"].asString in listOf("A", "E") && it["fechaInicio"].asString >= today
        }.minByOrNull { it["fechaInicio"].asString }?.let {
            ok(mapOf("fechaInicio" to app.format(stored.parse(it["fechaInicio"].asString)),
                "fechaFin" to app.format(stored.parse(it["fechaFin"].asString)), "cantidadDias" to it["cantidadDias"].asInt))
        } ?: fail(404, "No tienes vacaciones programadas")
    }
}
