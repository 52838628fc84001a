package nav

import androidx.navigation.NavController

/** Opens screens by their destination or action id. */
object NavigateHelper {

    /**
     * Opens [id] (an action of the current destination or a destination of the graph) from
     * [navController]; an id that the graph does not hold is left unopened.
     */
    fun newNavigate(id: Int, navController: NavController) {
        if (navController.currentDestination?.getAction(id) != null || navController.graph.findNode(id) != null) {
            navController.navigate(id)
        }
    }
}
