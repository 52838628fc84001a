/*
 * Reports a screen_view analytics event each time the navigation controller changes destination,
 * tagged with the screen label and the current race's id and name when they are set. For
 * destinations that are not dialogs, it also shows or hides the bottom navigation and, when live
 * tracking is enabled, the live tracking button. Every destination change, dialogs included, then
 * starts a DestinationChangedCoroutine on the activity's view model scope.
 */
package app.startup

import app.dispatch.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.global.Feature
import event.state.EventState
import tracking.EventParameters

class DestinationChangedListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val activity = activity
        val viewModel = activity.viewModel
        val screenClass = destination.label.toString()
        val analytics = viewModel.analytics
        val raceId = EventState.getRaceId()
        // A race id of -1 means no race, so event_id becomes null; race 42 becomes "42".
        val eventId = (if (raceId == -1L) null else raceId)?.toString()
        val raceName = EventState.getRaceName()
        // An empty race name is sent as null instead of an empty string.
        val eventName = if (raceName.length <= 0) null else raceName
        val parameters = mapOf(
            "screen_class" to screenClass,
            "event_id" to eventId,
            "event_name" to eventName
        )
        analytics.sender.track(AnalyticsEvent("screen_view", EventParameters(parameters)))

        // Don't update the bottom navigation when the destination is a dialog
        if (destination.navigatorName != "dialog") {
            // Only destinations whose id is in bottomNavItemIds show the container; any other
            // destination hides it with GONE.
            activity.binding.bottomNavigationContainer.visibility =
                if (activity.bottomNavItemIds.contains(destination.id)) View.VISIBLE else View.GONE

            Feature.LIVE_TRACKING.applyIfEnabled {
                // Case 0 of MainViewProvider sets the live tracking button's visibility to match
                // isBottomNavVisible.
                MainViewProvider(activity, 0).invoke()
            }
        }

        val destinationViewModel = activity.viewModel
        // The view model is read again here, so the coroutine gets whatever instance the activity
        // holds at this point.
        destinationViewModel.viewModelScope.launch(block = DestinationChangedCoroutine(destinationViewModel))
    }
}
