// Stand-in for Firebase Cloud Messaging (a push service; not rebuilt here): a topic subscription is
// kept on this device and reported as done; no message ever comes.
package com.google.firebase.messaging

class FirebaseMessaging {

    val topics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String): Task {
        topics += topic
        return Task(true)
    }

    class Task(val isSuccessful: Boolean) {
        fun addOnCompleteListener(listener: (Task) -> Unit): Task = also { listener(it) }
    }
}
