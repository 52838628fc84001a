/*
 * Shows the stored popup menu when a view is clicked, first hiding the keyboard through the
 * fragment. Every value of type takes the same steps, and the clicked view must not be null
 * because of the !! operator.
 */
package register.listeners

import android.view.View
import android.widget.PopupMenu
import extensions.hideKeyboard
import nu.veldezo.sportid.register.MaterialRegisterFragment

class PopupMenuClickListener(
    private val fragment: MaterialRegisterFragment,
    private val menu: PopupMenu,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                fragment.hideKeyboard(p0!!)
                menu.show()
            }
            else -> {
                fragment.hideKeyboard(p0!!)
                menu.show()
            }
        }
    }
}
