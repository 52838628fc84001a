package util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R

/**
 * A distance in metres for display: metres below one kilometre, else kilometres with up to
 * [decimals] decimals; [withUnit] appends the unit. [maxLength] caps the text's length.
 */
fun formatQuantity(metres: Double, context: Context, withUnit: Boolean, decimals: Int, maxLength: Int): String {
    val text = if (metres < 1000) {
        "%d".format(metres.toInt()) + if (withUnit) " m" else ""
    } else {
        "%.${decimals}f".format(metres / 1000) + if (withUnit) " km" else ""
    }
    return text.take(maxLength)
}

/** Runs [block] in [owner]'s scope each time its lifecycle reaches [state], cancelled when it drops below. */
fun launchRepeating(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(state, block) }
