/*
 * Stand-in for Firebase Cloud Messaging, a Google service that can't be reached from here: the
 * members the app calls. The device's registration token is made once per install and kept; the
 * topics it subscribes to are kept in memory.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val topics = mutableSetOf<String>()

    val token: Task<String> get() = Tasks.forResult(registrationToken)

    fun subscribeToTopic(topic: String): Task<Void> {
        topics += topic
        return Tasks.forResult(null)
    }

    companion object {
        private val registrationToken = UUID.randomUUID().toString()
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
