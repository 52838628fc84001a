package theme

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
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

    /** Composed content in the selected event's colours, which it reads from [LocalEventColor]. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalEventColor provides Color(primaryColor())) {
            content()
        }
    }
}

/** The primary colour of the event whose [EventTheme] the content is in. */
val LocalEventColor = staticCompositionLocalOf { Color(0xFF3F51B5) }
