package app

import android.app.Application

/** The application and its version code, set at start-up. */
object AppInfo {
    lateinit var application: Application
    var versionCode: Long = 0L
}
