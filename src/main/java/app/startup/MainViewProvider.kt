/*
 * Gives out one of three results depending on the caseIndex fixed at construction. Case 0 syncs
 * the live tracking button with the bottom navigation's visibility and returns Unit. Case 1
 * replaces the whole content view with a persistent full-screen loader and returns it. Every other
 * index returns the NavController of the main navigation host fragment.
 */
package app.startup

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import app.crop.ImageCaptureUtils

class MainViewProvider(
    private val activity: MainActivity,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val activity = activity
        when (caseIndex) {
            0 -> { // HandleBottomNavVisibility
                activity.binding.liveTrackingButton.visibility =
                    if (!activity.isBottomNavVisible()) View.GONE else View.VISIBLE
                return Unit
            }
            1 -> { // SetupFullScreenLoader
                val root = activity.findViewById<ViewGroup>(android.R.id.content)

                // Clear any existing views
                root.removeAllViews()

                val loadingDialog = ImageCaptureUtils.createLoadingDialog(root)
                val view = loadingDialog.view
                val label = view.context.getString(R.string.report_loading)
                val binding = loadingDialog.binding
                // The label is made visible and filled with the loading text before updateLayout
                // is called.
                val labelView = binding.label as TextView
                labelView.visibility = View.VISIBLE
                labelView.text = label
                loadingDialog.updateLayout()
                val color = view.context.getColor(R.color.white)
                (binding.icon as ImageView).setColorFilter(color)
                // Marks the loader as persistent before handing it back to the caller.
                loadingDialog.persistent = true
                return loadingDialog
            }
            else -> { // NavController
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainActivityNavHost)
                // Throws if no fragment with this id exists or it is not a NavHostFragment, so
                // this must run after the layout has added the host.
                return (fragment as NavHostFragment).navController
            }
        }
    }
}
