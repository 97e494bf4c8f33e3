/*
 * Stand-in routes: the ambassador channel's services (sub-modules, offers, break help, registered
 * breaks, click-to-call) and the document collections it reads (frequent questions).
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

const val AMBASSADOR = "ambassador.backend.example"

fun StubServer.ambassadorRoutes() {
    val channel = { table("ambassador-channel").asJsonObject }
    val breaks = { table("ambassador-breaks").asJsonObject }
    val benefits = { table("ambassador-benefits").asJsonObject }
    val message = mapOf("code" to "0", "description" to "OK")
    fun JsonObject.list(name: String) = getAsJsonArray(name).map { it.asJsonObject }
    fun JsonObject.text(name: String) = get(name)?.asString.orEmpty()

    route("GET", GATEWAY, "ambassador/main/submodules") { ok(mapOf("subModules" to channel()["subModules"])) }
    // home and mobile offers; the Total offer on the ambassador host
    route("GET", GATEWAY, "ambassador/benefit/(home|mobile)") { req -> ok(benefits()[req.path.last()]) }
    route("GET", AMBASSADOR, "ambassador/benefit/total") { ok(benefits()["total"]) }

    // break help: networks, then the queries of a network, then the products of both
    route("GET", AMBASSADOR, "ambassador/break/type/network") {
        ok(mapOf("message" to message, "networkTypeList" to breaks()["networks"]))
    }
    route("GET", AMBASSADOR, "ambassador/break/type/query") { req ->
        val network = req.query["codeNetwork"].orEmpty()
        ok(mapOf("message" to message, "queryTypeList" to breaks().list("queries").filter { it.text("codeNetwork") == network }))
    }
    route("GET", AMBASSADOR, "ambassador/break/type/product") { req ->
        val products = breaks().list("products").filter {
            it.text("codeNetwork") == req.query["codeNetwork"] && it.text("codeQuery") == req.query["codeQuery"]
        }
        ok(mapOf("message" to message, "productTypeList" to products))
    }
    route("GET", AMBASSADOR, "ambassador/break/registered") { ok(mapOf("message" to message, "list" to breaks()["registered"])) }

    // click-to-call: a phone of 9 digits and the offer's code; the request is stored
    route("POST", AMBASSADOR, "ambassador/clicktocall") { req ->
        val body = req.body?.asJsonObject ?: JsonObject()
        val phone = body.text("phone")
        if (!phone.matches(Regex("\\d{9}"))) return@route error(400, "El número debe tener 9 dígitos")
        val calls = channel().getAsJsonArray("calls")
        calls.add(JsonObject().apply {
            addProperty("phone", phone)
            addProperty("code", body.get("code")?.asInt ?: 0)
        })
        ok(mapOf("message" to message, "code" to "CTC-${calls.size()}"))
    }

    // the channel's document collections: one document whose "jsonValue" holds the stored content
    route("GET", "firestore.googleapis.com", "collections/embassadorQuestions") {
        ok(mapOf("questions" to mapOf("jsonValue" to gson.toJson(channel()["questions"]))))
    }
}

/** The click-to-call requests stored so far (for tests). */
fun StubServer.ambassadorCalls(): JsonArray = table("ambassador-channel").asJsonObject.getAsJsonArray("calls")
