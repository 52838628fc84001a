// Stand-in for the shrunk background detector of Play services (BackgroundDetector) under the name
// the code calls: it tracks activity and memory callbacks and tells its listeners when the process
// moves between foreground and background.
package h7

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

class d_2 private constructor() : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /** Told when the process moves between foreground and background. */
    fun interface Listener {
        fun onBackgroundStateChanged(background: Boolean)
    }

    private val inBackground = AtomicBoolean(false)
    private var initialized = false

    /** The listeners; callers add to it while holding the detector's lock. */
    @JvmField
    val c: ArrayList<Listener> = ArrayList()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        moveToForeground()
    }

    override fun onActivityResumed(activity: Activity) {
        moveToForeground()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in the platform")
    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {
        // UI_HIDDEN is sent when the last visible activity goes away.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) {
            notifyListeners(true)
        }
    }

    private fun moveToForeground() {
        if (inBackground.compareAndSet(true, false)) {
            notifyListeners(false)
        }
    }

    private fun notifyListeners(background: Boolean) {
        val listeners = synchronized(this) { ArrayList(c) }
        for (listener in listeners) {
            listener.onBackgroundStateChanged(background)
        }
    }

    companion object {
        /** The one detector. */
        @JvmField
        val e: d_2 = d_2()

        /** Registers the detector with [application] once; later calls do nothing. */
        @JvmStatic
        fun a(application: Application) {
            synchronized(e) {
                if (!e.initialized) {
                    application.registerActivityLifecycleCallbacks(e)
                    application.registerComponentCallbacks(e)
                    e.initialized = true
                }
            }
        }
    }
}
