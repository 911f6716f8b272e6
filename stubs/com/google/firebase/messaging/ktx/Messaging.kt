// Stand-in for Firebase Cloud Messaging's Kotlin entry point (see FirebaseMessaging.kt).
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

private val instance = FirebaseMessaging()

val Firebase.messaging: FirebaseMessaging get() = instance
