package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

/** The button with which a participant is followed, an [EventButton]. */
class EventProfileStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : EventButton(context, attrs, defStyleAttr) {

    /**
     * Shows whether [participant] is followed ("Following") or not ("Follow"); a participant who
     * cannot be followed leaves the button disabled.
     */
    fun setProfileState(participant: Participant) {
        setText(if (participant.isFollowing) R.string.profile_state_following else R.string.profile_state_follow)
        isEnabled = participant.canBeFollowed != false
    }

    /** race: shows [style]'s icon in its tint (the race list's rows). */
    fun setProfileState(style: app.event.ui.TintedStyle) {
        setIconResource(style.iconRes)
        iconTint = style.tint
    }

    /** plus: tints the button with [color]. */
    fun setColor(color: Int) {
        backgroundTintList = android.content.res.ColorStateList.valueOf(color)
    }

    /** While [loading], the button waits for the follow change and takes no taps. */
    fun setLoading(loading: Boolean) {
        isClickable = !loading
    }
}
