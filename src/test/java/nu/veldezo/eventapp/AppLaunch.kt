package nu.veldezo.eventapp

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer

/**
 * Launches the app as a phone does, against [server]: the launcher SplashActivity, then MainActivity
 * with the intent it hands over (with [extras] put on it), the main looper run until the navigation
 * graph shows a destination; unless [returning] is false, as a user who saw the events' welcome before.
 */
fun launchMain(server: EventServer, vararg extras: Pair<String, String>, returning: Boolean = true): ActivityController<MainActivity> {
    System.setProperty("app.server.api.race-service.example", server.origin)
    // home: a returning user has seen the welcome overlay of each event (saved under "welcome_shown" once shown)
    // and the feature discovery that follows it ("feature_discovery_shown").
    if (returning) preferences.AppPreferences.defaultPreferences.edit().putString("welcome_shown", server.eventIds.joinToString(";")).putBoolean("feature_discovery_shown", true).commit()
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    val next = shadowOf(splash).nextStartedActivity
    for ((key, value) in extras) next.putExtra(key, value)
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    openScreens.add(main)
    awaitDestination(main.get())
    return main
}

/** The main screens that tests launched, which [closeScreens] ends after each test. */
val openScreens = ArrayList<ActivityController<out android.app.Activity>>()

/**
 * Ends the main screens that a test left open, as a phone's process ends with its activities: their
 * observers of the process-wide event state go with them, so the next test's start does not
 * update them.
 */
fun closeScreens() {
    for (screen in openScreens) if (!screen.get().isDestroyed) screen.pause().stop().destroy()
    openScreens.clear()
}

/** The main screen's navigation host, once the main looper has run until it shows a destination. */
fun awaitDestination(main: MainActivity, until: () -> Boolean = { true }): NavHostFragment {
    val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    for (attempt in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (host.navController.currentDestination != null && until()) break
        Thread.sleep(50)
    }
    return host
}

/**
 * accounts: signs a user in as a login does: [identity] (the identity server's stand-in, which the
 * app is pointed at) stores the user and hands out a session token, and the app keeps it under
 * "token" in its default preferences, where the SportID calls read the token they carry.
 */
fun signIn(identity: server.IdentityServer, email: String, password: String, firstName: String = "Ana", lastName: String = "Runner") {
    System.setProperty("app.server.api.identity.example", identity.origin)
    com.google.common.util.concurrent.b_2.a.edit().putString("token", identity.addUser(email, password, firstName, lastName)).commit()
}

/** Runs the main looper until [condition] holds, failing with [describe]'s text when it never does. */
fun waitFor(describe: () -> String = { "" }, condition: () -> Boolean) {
    for (attempt in 0 until 400) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(50)
    }
    org.junit.Assert.assertTrue("condition not met in time: ${describe()}", condition())
}

/** Taps the bottom navigation's tab [id] once the bar shows it (the bar is built again whenever the event arrives). */
fun openTab(main: android.app.Activity, id: Int) {
    waitFor({ "tab ${main.resources.getResourceEntryName(id)} shown" }) { main.window.decorView.findViewById<android.view.View>(id) != null }
    main.window.decorView.findViewById<android.view.View>(id).performClick()
}

/**
 * Lets the profile tab's list apply its last diff while the tab shows: the first-commit commit
 * callback of that list reads the tab's view, which leaving the tab destroys.
 */
fun settleProfileTab() = repeat(10) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
}
