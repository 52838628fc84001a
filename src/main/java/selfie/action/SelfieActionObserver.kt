/*
 * One observer class for two kinds of LiveData on the selfie action sheet, chosen by type: type 0
 * dismisses the sheet on any Boolean, and any other type shares the received image URI through a
 * chooser.
 */
package selfie.action

import androidx.core.app.ShareCompat.IntentBuilder as AnalyticsEvent
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment

class SelfieActionObserver(
    val fragment: SelfieActionBottomSheetFragment,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Only the type is checked; the value is not read, so false dismisses the sheet
                // too.
                value as Boolean
                fragment.dismiss()
            }
            else -> {
                val uri = value as Uri
                val activity = fragment.requireActivity()
                val builder = AnalyticsEvent(activity)
                builder.setStream(uri)
                builder.setChooserTitle(activity.getText(2132017588))
                (builder.intent as Intent).type = "image/*"
                val chooserIntent = builder.createChooserIntent()
                // Lets the chosen app read the shared image URI.
                chooserIntent.addFlags(1)
                fragment.startActivity(chooserIntent)
            }
        }
    }
}
