/*
 * Stand-in for Cloud Firestore, a Google service that can't be reached from here: the members the
 * app calls (read a whole collection). It reads the collection through Firestore's REST API
 * (GET .../documents/<collection>); the system property lorletix.server sends the request to that
 * server instead, with the original host as the first path segment, as the app's own client does.
 * String, integer, double and boolean fields are read.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import kotlin.concurrent.thread

class FirebaseFirestore private constructor() {

    private val client = OkHttpClient()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun read(collectionPath: String): Task<QuerySnapshot> {
        val source = TaskCompletionSource<QuerySnapshot>()
        val path = "/v1/projects/default/databases/(default)/documents/$collectionPath"
        val server = System.getProperty("lorletix.server")
        val url = if (server.isNullOrBlank()) "https://$HOST$path" else "${server.trimEnd('/')}/$HOST$path"
        thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val text = response.body()?.string() ?: ""
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}: $text")
                    val documents = JsonParser.parseString(text).asJsonObject.getAsJsonArray("documents")
                    source.setResult(QuerySnapshot(documents?.map { document(it.asJsonObject) } ?: emptyList()))
                }
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun document(json: JsonObject): QueryDocumentSnapshot {
        val fields = json.getAsJsonObject("fields") ?: JsonObject()
        val data = fields.entrySet().associate { (name, value) ->
            val typed = value.asJsonObject.entrySet().first()
            name to when (typed.key) {
                "integerValue" -> typed.value.asLong
                "doubleValue" -> typed.value.asDouble
                "booleanValue" -> typed.value.asBoolean
                else -> typed.value.asString
            }
        }
        return QueryDocumentSnapshot(json.get("name").asString.substringAfterLast('/'), data)
    }

    companion object {
        private const val HOST = "firestore.googleapis.com"
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun get(): Task<QuerySnapshot> = firestore.read(path)
}

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    fun size() = documents.size
    override fun iterator() = documents.iterator()
}

class QueryDocumentSnapshot internal constructor(val id: String, val data: Map<String, Any>)
