/*
 * Builds an insets controller for a window and picks its implementation by the running Android API
 * level. When the window is null, no controller is made. Otherwise an InsetsControllerCompat is
 * given a delegate that receives the window and a ProfileInstallerBridge built from the view.
 */
package app.insets

import android.os.Build
import android.view.View
import android.view.Window
import app.controller.InsetsControllerCompat
import app.util.ProfileInstallerBridge
import app.window.InsetsControllerApi26
import app.window.InsetsControllerApi30
import app.window.InsetsControllerApi35
import app.window.InsetsControllerBase

class WindowInsetsHolder(
    val view: View,
    val window: Window?
) {

    val insetsController: InsetsControllerCompat?

    init {
        insetsController = if (window == null) {
            null
        } else {
            InsetsControllerCompat().apply {
                delegate = ProfileInstallerBridge(view).run {
                    // The checks run from the highest API level down, so the first match wins. For
                    // example, API 33 skips the API 35 branch and gets the API 30 variant, while
                    // anything below O falls to the base class.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                            InsetsControllerApi35(window, this)
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            InsetsControllerApi30(window, this)
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            InsetsControllerApi26(window, this)
                        }

                        else -> {
                            InsetsControllerBase(window, this)
                        }
                    }
                }
            }
        }
    }
}
