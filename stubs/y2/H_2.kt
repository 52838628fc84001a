// Stand-in for the shrunk AndroidX Navigation NavController under the name the code calls: the
// shrunk method names over the published controller.
package y2

import androidx.navigation.NavController

class H_2(val controller: NavController) {
    /** Goes up one level in the navigation hierarchy (navigateUp); true when it navigated. */
    fun o(): Boolean = controller.navigateUp()

    /** settings: the back stack entry of the destination [destinationId] (getBackStackEntry). */
    fun g(destinationId: Int) = controller.getBackStackEntry(destinationId)
}
