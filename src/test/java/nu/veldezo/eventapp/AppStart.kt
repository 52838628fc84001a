package nu.veldezo.eventapp

import android.app.NotificationManager
import android.content.Context
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import kotlin.system.exitProcess

/**
 * The README's start command: Robolectric's host creates the application from the manifest, as a
 * phone does, and this prints what its start set up.
 */
@RunWith(AppProcess::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (channel in manager.notificationChannels) {
            println("Notification channel ${channel.id}: ${channel.name} - ${channel.description}")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
