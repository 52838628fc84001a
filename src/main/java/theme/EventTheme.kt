package theme

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import event.state.EventState
import nu.veldezo.event_core.data.model.Event

/**
 * The look of the main screen taken from the selected event, as [EventState] keeps it.
 */
object EventTheme {
    /** Alpha of the ripple drawn over bottom navigation items: 20 % of the primary colour. */
    private const val RIPPLE_ALPHA = 0x33

    /** The selected event, or null while none is shown. */
    val currentEvent: LiveData<Event?>
        get() = EventState.currentEvent

    /** Whether an event is shown at the moment. */
    fun hasActiveEvent(): Boolean = EventState.currentEvent.value != null

    /** The primary colour of the selected event, or the app's default one. */
    @ColorInt
    fun primaryColor(): Int = EventState.getPrimaryColor()

    /** The ripple colour of touched bottom navigation items: the primary colour, faded. */
    fun rippleColor(): ColorStateList =
        ColorStateList.valueOf(ColorUtils.setAlphaComponent(primaryColor(), RIPPLE_ALPHA))

    /** The primary colour as a tint list. */
    fun primaryColorStateList(): ColorStateList = EventState.getPrimaryColorStateList()

    /** The tint of the icons of the settings rows: the accent colour of the selected event. */
    @JvmStatic
    fun iconColorStateList(): ColorStateList = EventState.getAccentColorStateList()
}
