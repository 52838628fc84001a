package extensions

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [action] once this view has been laid out (at once when it already is), so its measured size is known. */
fun View.doOnLayoutReady(action: () -> Unit) = doOnLayout { action() }
