/*
 * Stand-in for the company's token service (sign-in): a one-time code for a known employee, its
 * validation, the session and its end. The code is "sent by mail": the stub prints it and keeps it.
 */
package pe.com.lorletix.stubs

import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

private fun StubServer.employees() = table("employees").asJsonArray.map { it.asJsonObject }

private fun JsonObject.text(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

/** The code last sent to [user] (DNI or e-mail), or null. */
fun StubServer.codeFor(user: String): String? =
    employees().firstOrNull { it.text("nationalID") == user || it.text("email") == user }?.text("pendingCode")?.ifEmpty { null }

private fun StubServer.account(employee: JsonObject, token: String) = mapOf(
    "id" to employee.text("id"), "href" to "/employees/${employee.text("id")}", "token" to token,
    "relatedParty" to mapOf(
        "id" to employee.text("id"), "name" to employee.text("name"), "email" to employee.text("email"),
        "legalId" to listOf(mapOf(
            "country" to employee.text("country"), "legalEntity" to employee.text("legalEntity"),
            "nationalIDType" to employee.text("nationalIDType"), "nationalID" to employee.text("nationalID")
        ))
    )
)

fun StubServer.signInRoutes() {
    // ask for a code: {sendToEmail, typeValidate: nationalId|email, user}
    route("POST", GATEWAY, "hrmanagement/v1/token") { req ->
        val body = req.body?.asJsonObject ?: JsonObject()
        val user = body.text("user")
        val key = if (body.text("typeValidate") == "email") "email" else "nationalID"
        val employee = employees().firstOrNull { user.isNotEmpty() && it.text(key).equals(user, ignoreCase = true) }
            ?: return@route error(404, "No encontramos un colaborador con ese documento")
        val code = "%05d".format(Random.nextInt(100000))
        employee.addProperty("pendingCode", code)
        println("stub: code for $user is $code")
        ok(mapOf("code" to employee.text("legalEntity"), "message" to "Código enviado a ${employee.text("email")}", "token" to UUID.randomUUID().toString()))
    }
    // check a code: whose code it is tells who signs in
    route("GET", GATEWAY, "hrmanagement/v1/token/validate/[^/]+") { req ->
        val code = req.path.last()
        val employee = employees().firstOrNull { it.text("pendingCode") == code }
            ?: return@route error(401, "Código incorrecto")
        employee.remove("pendingCode")
        employee.addProperty("validated", true)
        ok(account(employee, ""))
    }
    // open the session of a validated employee: {device, password, user}
    route("POST", GATEWAY, "hrmanagement/v1/login") { req ->
        val user = req.body?.asJsonObject?.text("user").orEmpty()
        val employee = employees().firstOrNull { it.text("nationalID") == user && it.get("validated")?.asBoolean == true }
            ?: return@route error(401, "Sesión no autorizada")
        val session = UUID.randomUUID().toString()
        employee.addProperty("session", session)
        ok(account(employee, session))
    }
    // close it: {token, user}
    route("POST", GATEWAY, "hrmanagement/v1/logout") { req ->
        val token = req.body?.asJsonObject?.text("token").orEmpty()
        val employee = employees().firstOrNull { token.isNotEmpty() && it.text("session") == token }
            ?: return@route error(401, "Sesión no encontrada")
        employee.remove("session")
        employee.remove("validated")
        ok(mapOf("code" to "0", "message" to "Sesión cerrada"))
    }
}
