/*
 * Reacts to selfie screen events. Index 0 opens a share chooser for an image URI, 1 posts the URI
 * to the timeline in a coroutine, and any other index pops the back stack.
 */
package selfie

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.selfie.SelfieFragment

// Observers of the selfie screen's events; [index] selects which one runs.
class SelfieEventObserver(val fragment: SelfieFragment, val index: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (index) {
            0 -> {
                val uri = value as Uri

                val intent = ShareCompat.IntentBuilder(fragment.requireActivity())
                    .setStream(uri)
                    .setChooserTitle("Select app")
                    .setType("image/*")
                    .createChooserIntent()
                // Lets the chosen app read the image behind the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                fragment.startActivity(intent)
            }
            1 -> {
                val uri = value as Uri
                val viewModel = fragment.viewModel
                // Launched in the view model scope, so the post outlives the fragment view.
                viewModel.viewModelScope.launch {
                    viewModel.postToTimeline(uri)
                }
            }
            else -> {
                fragment.router.value.popBackStack()
            }
        }
    }
}
