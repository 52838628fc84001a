package routing

import androidx.navigation.NavController

/** Follows the graph's action [actionId] from where [navController] is. */
fun navigateTo(actionId: Int, navController: NavController) = navController.navigate(actionId)
