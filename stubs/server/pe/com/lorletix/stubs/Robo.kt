/* Helpers for running the app under Robolectric against the stub server (tests and the start command). */
package pe.com.lorletix.stubs

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Starts a stub server and points the app's next Application at it. */
fun startStubServer(): StubServer = StubServer().start().also {
    System.setProperty("lorletix.server", it.url)
}

/** Runs the main looper until [done] holds (network calls answer on other threads), at most [seconds]. */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** Sends [json] to the stub as the app would send it to https://[host]/[path]; returns the answer's body. */
fun StubServer.post(host: String, path: String, json: String): String {
    val connection = java.net.URL("$url/$host/$path").openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return stream.bufferedReader().use { it.readText() }
}
