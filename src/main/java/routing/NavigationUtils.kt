package routing

import androidx.navigation.NavController

/** Navigation by a destination or action id. */
object NavigationUtils {
    /** Opens the destination (or follows the action) [id] names in [navController]'s graph. */
    @JvmStatic
    fun navigate(id: Int, navController: NavController) {
        navController.navigate(id)
    }
}
