/*
 * Receives activity results for the settings screen and applies window insets to its content. Kind
 * 0 turns an OK result carrying an email extra into navigation to the email-changed destination,
 * and any other kind refreshes the profile after an OK result.
 */
package app.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import navigation.EmailChangedDirection
import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsCallback(val fragment: SettingsFragment, val kind: Int) :
    ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                val email = result.data?.getStringExtra("extra_email")
                // A cancelled result, or an OK one without the extra, causes no navigation.
                if (email != null) {
                    androidx.camera.core.c_2.z(fragment.navController, EmailChangedDirection(email))
                }
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                val viewModel = fragment.viewModel
                // Kind 0 of SettingsProvider calls refreshPushToken on the fragment's
                // settingsViewModel, and that provider is what gets handed to refreshProfile.
                val callback = SettingsProvider(0, fragment)
                if (com.google.common.util.concurrent.b_2.C()) {
                    viewModel.viewModelScope.launch { viewModel.refreshProfile(callback) }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val content = fragment.binding.content
        val params = content.layoutParams as ViewGroup.MarginLayoutParams
        // Only the left, right and top margins follow the system bars; the bottom margin is kept,
        // and the insets are returned unconsumed.
        params.leftMargin = systemBars.left
        params.rightMargin = systemBars.right
        params.topMargin = systemBars.top
        content.layoutParams = params
        return insets
    }

}
