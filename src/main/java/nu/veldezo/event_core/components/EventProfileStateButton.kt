package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

/**
 * A button that shows whether the user follows a participant: selected and reading "Following"
 * when they do, "Follow" when they don't.
 */
class EventProfileStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : EventButton(context, attrs, defStyleAttr) {

    /** Shows the follow state of [participant]. */
    fun setProfileState(participant: Participant) {
        isSelected = participant.isFollowing
        setText(if (participant.isFollowing) R.string.participant_following else R.string.participant_follow)
    }

    /** While [loading], the follow request runs and the button takes no taps. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
    }
}
