/*
 * Stand-in for Cloud Firestore, a Google database service that can't be reached from here: the
 * members the app calls. A collection's documents are fetched over HTTP from
 * https://firestore.googleapis.com/collections/<name> (a JSON object: document id -> fields), which
 * the system property lorletix.server sends to the stub server like every other request.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import java.net.URL

class FirebaseFirestore private constructor() {

    fun collection(path: String) = CollectionReference(path)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val path: String) {

    fun get(): Task<QuerySnapshot> {
        val source = TaskCompletionSource<QuerySnapshot>()
        Thread {
            try {
                val server = System.getProperty("lorletix.server")
                val url = if (server.isNullOrBlank()) "https://$HOST/collections/$path" else "$server/$HOST/collections/$path"
                val connection = URL(url).openConnection() as HttpURLConnection
                if (connection.responseCode != 200) throw FirebaseFirestoreException("HTTP ${connection.responseCode}")
                val text = connection.inputStream.bufferedReader().use { it.readText() }
                val documents: Map<String, Map<String, Any>> =
                    Gson().fromJson(text, object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, Any>>>() {}.type)
                source.setResult(QuerySnapshot(documents.map { (id, data) -> QueryDocumentSnapshot(id, data) }))
            } catch (e: Exception) {
                source.setException(e)
            }
        }.start()
        return source.task
    }

    private companion object {
        const val HOST = "firestore.googleapis.com"
    }
}

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    fun size() = documents.size
    override fun iterator() = documents.iterator()
}

class QueryDocumentSnapshot internal constructor(val id: String, val data: Map<String, Any>)

class FirebaseFirestoreException(message: String) : Exception(message)
