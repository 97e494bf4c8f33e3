/*
 * Stand-in routes: the discount phones catalogue and its orders, the health benefits (dashboard,
 * sub-modules, sections, the appointment's steps) and the small PDFs these screens open.
 * Data: stubs/data/benefits-phones.json (phones and the orders stored), benefits-health.json.
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StubServer.benefitsRoutes() {
    val phones = { table("benefits-phones").asJsonObject }
    fun phone(id: String) = phones()["phones"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
    fun orders(user: Int) = phones()["orders"].asJsonArray.map { it.asJsonObject }.filter { it["id_user"].asInt == user }
    fun message(code: String, description: String) =
        JsonObject().apply { add("message", JsonObject().apply { addProperty("code", code); addProperty("description", description) }) }

    route("GET", GATEWAY, "info/equipment-rrhh/list") {
        ok(message("0", "OK").apply { add("lista", phones()["phones"]) })
    }
    route("GET", GATEWAY, "info/equipment-rrhh/list/[0-9]+") { req ->
        phone(req.path[3])?.let { ok(JsonObject().apply { add("equipo", it) }) } ?: error(404, "El equipo no existe")
    }
    // this user's orders of the phone, and of all phones
    route("GET", GATEWAY, "info/equipment-order/obtener_ordenes/user/[0-9]+/eq/[0-9]+") { req ->
        val mine = orders(req.path[4].toInt())
        ok(mapOf("cantOrderforEq" to mine.count { it["id_equipement"].asString == req.path[6] }, "totalOrder" to mine.size))
    }
    // an order: 1001 stored, 1002 no stock left, 1003 the user already ordered this phone (or holds 10 orders)
    route("POST", GATEWAY, "info/equipment-order/agregarOrder") { req ->
        val order = req.body!!.asJsonObject
        val item = phone(order["id_equipement"].asString) ?: return@route ok(message("1004", "Error al agregar la orden"))
        val mine = orders(order["id_user"].asInt)
        when {
            item["stock"].asInt <= 0 -> ok(message("1002", "No hay stock"))
            mine.size >= 10 || mine.any { it["id_equipement"] == order["id_equipement"] } -> ok(message("1003", "Excede el límite de reserva"))
            else -> {
                order.addProperty("id_order", phones()["orders"].asJsonArray.size() + 1)
                phones()["orders"].asJsonArray.add(order)
                item.addProperty("stock", item["stock"].asInt - 1)
                ok(message("1001", "Orden registrada"))
            }
        }
    }
    route("GET", GATEWAY, "info/equipment-rrhh/terms\\.pdf") { ok(document("Terminos y condiciones de la venta de equipos")) }

    val health = { table("benefits-health").asJsonObject }
    route("GET", GATEWAY, "info/health/dashboard") {
        ok(JsonObject().apply { add("title", health()["title"]); add("modules", health()["modules"]) })
    }
    route("GET", GATEWAY, "info/health/submodules/[0-9]+") { req ->
        ok(JsonObject().apply { add("submodules", health()["submodules"].asJsonObject[req.path[3]] ?: JsonArray()) })
    }
    route("GET", GATEWAY, "info/health/sections/[0-9]+") { req ->
        ok(JsonObject().apply { add("sections", health()["sections"].asJsonObject[req.path[3]] ?: JsonArray()) })
    }
    // the appointment's booking steps: one document of the collection, whose "jsonValue" holds them
    route("GET", "firestore.googleapis.com", "collections/HealthReserve") {
        // Real Firestore REST answers give each document a "fields" map of typed values such as
        // stringValue; this stub returns a plain map whose "jsonValue" holds the content as a JSON
        // string.
        ok(mapOf("reserve" to mapOf("jsonValue" to gson.toJson(mapOf("reserve" to health()["reserve"])))))
    }
    route("GET", GATEWAY, "info/health/documents/[0-9]+\\.pdf") { req -> ok(document("Documento de salud " + req.path[3].substringBefore('.'))) }
    // Real Firebase Storage serves the stored object under this path (its bytes with alt=media,
    // its metadata otherwise); this stub ignores the bucket and query and always builds a one-page
    // PDF titled with the last path segment up to its first dot.
    route("GET", "firebasestorage.googleapis.com", "v0/b/.*") { req -> ok(document(req.path.last().substringBefore('.'))) }
}

/** A one-page PDF, made when asked, that shows [title]. */
private fun document(title: String): ByteArray {
    val line = title.filter { it in ' '..'~' && it !in "()\\" }
    val page = "BT /F1 16 Tf 48 740 Td ($line) Tj ET"
    val parts = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${page.length} >>\nstream\n$page\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    val pdf = StringBuilder("%PDF-1.4\n")
    val starts = parts.mapIndexed { n, body -> pdf.length.also { pdf.append("${n + 1} 0 obj\n$body\nendobj\n") } }
    val table = pdf.length
    pdf.append("xref\n0 ${parts.size + 1}\n0000000000 65535 f \n")
    starts.forEach { pdf.append("%010d 00000 n \n".format(it)) }
    pdf.append("trailer\n<< /Size ${parts.size + 1} /Root 1 0 R >>\nstartxref\n$table\n%%EOF\n")
    return pdf.toString().toByteArray(Charsets.US_ASCII)
}
