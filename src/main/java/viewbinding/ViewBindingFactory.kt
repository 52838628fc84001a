package viewbinding

import android.app.Activity
import databinding.ActivityMainBinding

/**
 * Inflates the view binding of an activity's layout from the activity's own layout inflater; it is
 * the initializer of the activity's lazy binding property. [kind] picks the layout: 3 is the main
 * screen.
 */
class ViewBindingFactory(private val kind: Int, private val activity: Activity) : () -> ActivityMainBinding {
    override fun invoke(): ActivityMainBinding =
        when (kind) {
            3 -> ActivityMainBinding.inflate(activity.layoutInflater)
            else -> throw IllegalArgumentException("No view binding of kind $kind")
        }
}
