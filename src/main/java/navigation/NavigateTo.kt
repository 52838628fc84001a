package navigation

import androidx.navigation.NavController

/** Navigates with [id] when the current graph knows it; see [NavigationHelper.navigateTo]. */
fun navigateTo(id: Int, navController: NavController) = NavigationHelper.navigateTo(id, navController)
