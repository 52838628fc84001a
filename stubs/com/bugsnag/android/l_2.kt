// Stand-in for the shrunk internal of Bugsnag's static facade (the Bugsnag class and its manifest
// config loader) under the name the code calls: it reads the configuration from the manifest
// meta-data and holds the one client of the process.
package com.bugsnag.android

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

object l_2 {

    /** Guards starting the client, so only one client is ever created. */
    @JvmField
    val a: Any = Any()

    /** The started client, or null before the start. */
    @JvmField
    var b: o? = null

    private const val API_KEY = "com.bugsnag.android.API_KEY"
    private const val RELEASE_STAGE = "com.bugsnag.android.RELEASE_STAGE"
    private const val PROJECT_PACKAGES = "com.bugsnag.android.PROJECT_PACKAGES"

    /**
     * Builds a configuration from the application's manifest meta-data. The API key is required;
     * the release stage and the comma-separated project packages are taken when present.
     */
    @JvmStatic
    fun j(data: Bundle?): s_2 {
        val apiKey = data?.getString(API_KEY)
        if (data == null || apiKey.isNullOrEmpty()) {
            throw IllegalArgumentException("No Bugsnag API key set")
        }
        val configuration = s_2(apiKey)
        val internal = configuration.b as r_2
        data.getString(RELEASE_STAGE)?.let { internal.h = it }
        data.getString(PROJECT_PACKAGES)?.let { packages ->
            internal.D = packages.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        }
        return configuration
    }

    /** True when the collection is missing or holds a null element, so it must not be applied. */
    @JvmStatic
    fun b(values: Collection<*>?): Boolean = values == null || values.any { it == null }

    /** The started client; using the facade before the start is an error. */
    @JvmStatic
    fun f(): o = b ?: throw IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods")

    /** The activity manager, or null where the system refuses it. */
    @JvmStatic
    fun e(context: Context): ActivityManager? = try {
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    } catch (e: RuntimeException) {
        null
    }
}
