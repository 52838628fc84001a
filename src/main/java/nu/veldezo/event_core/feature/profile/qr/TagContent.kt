package nu.veldezo.event_core.feature.profile.qr

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import network.ApiResponse
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile

/**
 * Shows the id of the loaded profile as the tag the QR code encodes; hidden while no profile is
 * loaded. The change animates inside [root].
 */
fun TextView.setTagContent(root: View, resources: Resources, profile: ApiResponse<Profile>?) {
    val id = profile?.data?.id
    (root as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    isVisible = id != null
    text = id?.let { resources.getString(R.string.profile_qr_tag_id, it) }
}
