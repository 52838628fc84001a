package environment

import android.content.Context
import android.provider.Settings

/** Checks on the device the app runs on. */
object EnvironmentChecks {

  /**
   * True on a Firebase Test Lab device, which marks itself with the system setting
   * "firebase.test.lab"; analytics from such runs is not collected.
   */
  @JvmStatic
  fun isAnalyticsExcluded(context: Context): Boolean =
    Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"
}
