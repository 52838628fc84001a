package mainscreen

import androidx.lifecycle.lifecycleScope
import app.startup.CompleteUpdateCoroutine
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Follows a flexible in-app update: once Play has downloaded it, [CompleteUpdateCoroutine] installs
 * it, which restarts the app.
 */
class UpdateInstallListener(private val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.lifecycleScope.launch(block = CompleteUpdateCoroutine(activity))
        }
    }
}
