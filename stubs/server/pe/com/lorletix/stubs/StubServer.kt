/*
 * Stand-in for the company's servers, which can't be reached from here: one small HTTP server on
 * loopback that answers the endpoints the app calls, from the JSON files in stubs/data and what the
 * requests send. It keeps state while it runs: what a POST stores, the next GET returns.
 * The app reaches it through the system property lorletix.server (see application/RestAdmin): every
 * request arrives as /<original host>/<original path>.
 * Run alone: `java ... pe.com.lorletix.stubs.StubServerKt [port]` (the README's start command does).
 */
package pe.com.lorletix.stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer(private val dataDir: File = File("stubs/data"), port: Int = 0) {

    /** One request: the path after the original host, split on "/", its query and its JSON body. */
    class Request(val method: String, val host: String, val path: List<String>, val query: Map<String, String>, val body: JsonElement?)

    class Reply(val code: Int, val body: Any?)

    private class Route(val method: String, val host: String, val pattern: Regex, val handle: (Request) -> Reply)

    private val routes = mutableListOf<Route>()
    private val tables = mutableMapOf<String, JsonElement>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** The address to give the app as lorletix.server. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        loginRoutes()
        homeRoutes()
        samiRoutes()
        vacationRoutes()
        ambassadorRoutes()
        signInRoutes()
        benefitsRoutes()
        returnRoutes()
        allToFieldRoutes()
        returnOfficeRoutes()
        passV2Routes()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** [path] is a regex over the path after the host, without its leading "/". */
    fun route(method: String, host: String, path: String, handle: (Request) -> Reply) {
        routes += Route(method, host, Regex(path), handle)
    }

    /** The stored data set [name] (stubs/data/<name>.json), read once and then kept in memory. */
    fun table(name: String): JsonElement =
        tables.getOrPut(name) { JsonParser.parseString(File(dataDir, "$name.json").readText()) }

    fun ok(body: Any?) = Reply(200, body)

    /** An error answer, with the fields the app's error parsers read. */
    fun error(code: Int, message: String) = Reply(code, mapOf(
        "exceptionId" to "SVC$code", "exceptionText" to message, "moreInfo" to "", "userMessage" to message,
        "exceptionMessage" to message, "description" to message
    ))

    fun start(): StubServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val host = segments.first()
        val path = segments.drop(1).joinToString("/")
        val query = exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val (k, v) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        } ?: emptyMap()
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrNull()
        val route = routes.firstOrNull {
            it.method == exchange.requestMethod && it.host.equals(host, true) && it.pattern.matches(path)
        }
        val reply = route?.handle?.invoke(Request(exchange.requestMethod, host, path.split('/'), query, body))
            ?: error(404, "No stub for ${exchange.requestMethod} $host/$path")
        val bytes = reply.body as? ByteArray ?: gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply.body is ByteArray) "application/pdf" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val server = StubServer(port = args.firstOrNull()?.toInt() ?: 8089).start()
    println("stub server at ${server.url}")
}
