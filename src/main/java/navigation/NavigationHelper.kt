package navigation

import androidx.navigation.NavController

/**
 * Navigates by a resource id that may name an action or a destination of the current graph.
 */
object NavigationHelper {
    /**
     * Navigates with [id] when the current destination (or the graph, before any destination is
     * shown) knows it as an action or destination; an unknown id is ignored instead of throwing.
     */
    @JvmStatic
    fun navigateTo(id: Int, navController: NavController) {
        val node = navController.currentDestination ?: navController.graph
        if (node.getAction(id) != null || navController.graph.findNode(id) != null) {
            navController.navigate(id)
        }
    }

    /** settings: navigates with [id] through the shrunk controller [navController], as [navigateTo] does. */
    @JvmStatic
    fun navigate(id: Int, navController: y2.H_2) = navigateTo(id, navController.controller)
}
