package app.lifecycle

import android.view.View
import app.binding.BindingHolder

/**
 * The click listener a binding's views get: kind 0 passes the clicked view to [onClick], kind 1
 * (set on the binding's root) passes the binding's root.
 */
class BindingClickListener(
    private val binding: BindingHolder,
    private val onClick: (View) -> Unit,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> onClick.invoke(view)
            else -> onClick.invoke(binding.root)
        }
    }
}
