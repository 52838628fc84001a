/*
 * Shows the system splash screen, forwards the launching intent's extras and data URI to
 * MainActivity, and finishes itself.
 */
package nu.veldezo.event_core.feature.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.feature.main.MainActivity

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    companion object {
        const val initialFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splashscreen library requires this call before super.onCreate.
        val splashScreen = installSplashScreen()

        // Returning false lets the splash screen go away at the first frame without waiting for
        // anything.
        splashScreen.setKeepOnScreenCondition { false }

        super.onCreate(savedInstanceState)

        val extras = intent

        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(extras)
        // This is null when the launch intent carries no data URI.
        intent.putExtra("extra_deep_link", extras.data)

        startActivity(intent)
        finish()
    }
}
