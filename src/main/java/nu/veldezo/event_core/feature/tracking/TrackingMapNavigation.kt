package nu.veldezo.event_core.feature.tracking

import app.tracking.TrackingMapFragmentListener
import com.google.android.material.navigation.NavigationBarView

/**
 * Hands the bottom navigation's selected items to the tracking map's menu listener, which handles
 * them as it handles the toolbar's items.
 */
fun NavigationBarView.setOnItemSelectedListener(listener: TrackingMapFragmentListener) {
    setOnItemSelectedListener { item -> listener.onMenuItemClick(item) }
}
