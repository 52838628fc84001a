package nu.veldezo.eventapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import server.EventServer
import server.ChatServer
import server.GpsServer
import server.IdentityServer
import server.WeatherServer
import kotlin.system.exitProcess

/**
 * The README's start command: Robolectric's host creates the application from the manifest, as a
 * phone does, launches the manifest's launcher activity, runs the main looper until idle, then
 * starts the activity that the launcher hands over to and prints the destination and the texts
 * that it shows. The event API's stand-in server runs on loopback for it, with the events it is
 * loaded with, and the app's base-URL setting points at it.
 */
@RunWith(AppProcess::class)
class AppStart {

    @Test
    fun start() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            // The first event's home: its timeline as the server holds it.
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            System.setProperty("app.server.api.race-service.example", server.origin)
            // accounts: the identity server's stand-in, for the SportID screens.
            System.setProperty("app.server.api.identity.example", IdentityServer().start().origin)
            // chat: the chat API's stand-in, for the chats tab and its chats.
            System.setProperty("app.server.chat.race-service.example", ChatServer().start().origin)
            // tracking: the GPS server's stand-in, for the GPS tracking service.
            System.setProperty("app.server.gps.race-service.example", GpsServer().start().origin)
            // weather: the weather service's stand-in, for the forecast that the home's weather entry opens.
            System.setProperty("app.server.weatherkit.apple.com", WeatherServer().load(File("src/test/resources/server/weather.json")).start().origin)
            // plus: the billing stand-in offers the products of products.json and owns none.
            billing.BillingStore.load(*org.json.JSONArray(File("src/test/resources/server/products.json").readText()).let { a -> Array(a.length()) { a.getJSONObject(it).toString() } })
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("Launcher: ${launch.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val launcherClass = Class.forName(launch.component!!.className) as Class<Activity>
            val launcher = Robolectric.buildActivity(launcherClass, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(launcher).nextStartedActivity
            println("Handed over to: ${next.component!!.className} (launcher finishing: ${launcher.isFinishing})")

            @Suppress("UNCHECKED_CAST")
            val mainClass = Class.forName(next.component!!.className) as Class<FragmentActivity>
            val main = Robolectric.buildActivity(mainClass, next).setup().get()
            val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            // The startup state comes from the server on a background thread.
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (host.navController.currentDestination != null) break
                Thread.sleep(50)
            }
            // The home then fetches its timeline, also on a background thread.
            for (attempt in 0 until 40) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val destination = host.navController.currentDestination
            println("Destination: ${destination?.label} (${host.childFragmentManager.primaryNavigationFragment?.javaClass?.name})")
            texts(main.window.decorView).forEach { println("  $it") }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
