package drawables

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import event.state.EventState

/**
 * A spinning progress circle in the event's primary colour, already running, to stand in for an
 * image while it loads.
 */
fun Context.createProgressDrawable(): CircularProgressDrawable =
    CircularProgressDrawable(this).apply {
        strokeWidth = 5f * resources.displayMetrics.density
        centerRadius = 30f * resources.displayMetrics.density
        setColorSchemeColors(EventState.getPrimaryColor())
        start()
    }
