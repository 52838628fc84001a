package navigation

import androidx.navigation.NavController

/** The navigation controller as the profile setup's first-commit click listener hands it on (to utils.HashUtils.navigate). */
class NavigationBackStackEntry(val controller: NavController)
