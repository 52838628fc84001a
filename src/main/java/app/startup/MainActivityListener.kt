/*
 * Handles three kinds of activity callbacks: window insets for the bottom navigation, bottom
 * navigation item selection, and activity results. Only onActivityResult looks at caseIndex. Index
 * 2 handles a permission result, and every other index treats the value as the result of the
 * in-app update flow. Item selection first navigates to the chosen item and then pops the back
 * stack to it, so tapping an item always returns to its root.
 */
package app.startup

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.install.model.AppUpdateType
import logging.AppLogger
import mapping.ParticipantMapper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity

class MainActivityListener(
    private val activity: MainActivity,
    private val caseIndex: Int
) : OnApplyWindowInsetsListener,
    NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<Any?> {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only the left, right and top margins follow the system bars; the bottom margin is left
        // unchanged.
        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).also {
            // Keep the bottom navigation clear of the system bars
            activity.binding.bottomNavigation.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = it.left
                rightMargin = it.right
                topMargin = it.top
            }
        }
        // Returns the insets unconsumed, so they are still passed on to child views.
        return windowInsets
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val activity = activity

        when (menuItem.itemId) {
            // The scan item builds case 7 of ParticipantMapper with zero ids, instead of
            // navigating by the menu item id.
            R.id.scan -> androidx.camera.core.c_2.z(
                activity.navController,
                ParticipantMapper.createDirections(7, 0L, 0L)
            )
            else -> {
                try {
                    // Failures here are logged and not rethrown, so the back stack pop below still
                    // runs.
                    com.bumptech.glide.f_2.x(menuItem, activity.navController)
                } catch (e: Exception) {
                    AppLogger.instance.exception(e)
                }
            }
        }

        // Pop back to the selected destination, or to the start of a selected graph
        val navDestinationId = menuItem.itemId
        // findDestination returns null for an id that is not in the graph; that null is not a
        // NavGraph and goes to the plain pop.
        val destination = activity.navController.findDestination(navDestinationId)

        if (destination is NavGraph) {
            // For a nested graph, pops to its start destination and keeps it, since inclusive is
            // false.
            activity.navController.popBackStack(
                destination.findStartDestination().id,
                false
            )
        } else {
            activity.navController.popBackStack(navDestinationId, false)
        }

        // Returning true marks the tapped item as selected in every case, even if navigation
        // failed.
        return true
    }

    override fun onActivityResult(value: Any?) {
        val activity = activity
        when (caseIndex) {
            2 -> { // PermissionResultCallback
                // A denied permission (false) does nothing; a null value throws.
                if (value as Boolean)
                    activity.viewModel.onPermissionGranted()
            }
            else -> { // UpdateActivityResultCallback
                val result = value as ActivityResult
                when (val resultCode = result.resultCode) {
                    Activity.RESULT_OK ->
                        AppLogger.instance.log("MyActivity", "Update flow completed!")
                    Activity.RESULT_CANCELED -> {
                        AppLogger.instance.log("MyActivity", "User cancelled Update flow!")
                        // Cancelling an immediate update closes the app; a cancelled flexible
                        // update lets the user go on.
                        if (activity.appUpdateType == AppUpdateType.IMMEDIATE)
                            activity.finish()
                    }
                    else ->
                        AppLogger.instance.log("MyActivity", "Update flow failed with resultCode:$resultCode")
                }
            }
        }
    }
}
