// Stand-in for the shrunk AndroidX Navigation NavController method (navigateUp) that the code
// calls on the published controller.
package y2

import androidx.navigation.NavController

/** Goes up one level in the navigation hierarchy (navigateUp); true when it navigated. */
fun NavController.o(): Boolean = navigateUp()
