package callbacks

import android.view.View

/**
 * A callback on a view, picked by [kind]:
 * - 2: lays the view out again, as a Flow does once its referenced views changed.
 */
class ViewCallback(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> view.requestLayout()
            else -> throw IllegalArgumentException("Unknown view callback kind $kind")
        }
    }
}
