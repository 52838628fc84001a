package listeners

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Handles a tap on the bottom navigation item that is already selected. [kind] names the bar it is
 * set on; on every bar a reselection is consumed, so the screen shown stays as it is instead of
 * being navigated to again.
 */
class ItemReselectListener(val kind: Int) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        // Consumed: setting this listener keeps the bar from selecting the item a second time.
    }
}
