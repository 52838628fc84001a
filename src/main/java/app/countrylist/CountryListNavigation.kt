package app.countrylist

import androidx.camera.core.c_2
import androidx.navigation.NavDirections
import url.UrlLauncher

/** Navigates the country list's [launcher] with [directions] when the current screen has their action. */
fun c_2.Companion.z(launcher: UrlLauncher, directions: NavDirections) = launcher.navigate(directions)
