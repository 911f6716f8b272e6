// Stand-in for Firebase (a push service; not rebuilt here): the entry point that `Firebase.messaging` hangs on.
package com.google.firebase.ktx

object Firebase
