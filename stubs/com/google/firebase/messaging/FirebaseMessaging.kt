// Stand-in for Firebase Messaging, which is not served here: the registration token is made and
// kept on the device, and nothing is sent over the network.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {

    /**
     * The registration token of this app instance. It is made on first use and stays the same
     * until the app's data is cleared.
     */
    val token: Task<String>
        get() = Tasks.forResult(storedToken())

    private fun storedToken(): String = synchronized(this) {
        val preferences = com.bumptech.glide.f_2.q(context)
        preferences.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_TOKEN, it).apply()
        }
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private var instance: FirebaseMessaging? = null

        /**
         * The messaging instance of the default Firebase app; throws IllegalStateException when
         * that app has not been initialized in this process.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseMessaging {
            val app = synchronized(C8.g_2.j) { C8.g_2.k["[DEFAULT]"] }
                ?: throw IllegalStateException(
                    "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
                )
            return instance ?: FirebaseMessaging(app.a).also { instance = it }
        }
    }
}
