// Stand-in for AndroidX Navigation's NavDirections under the shrunk name the generated
// directions classes implement.
package navigation

import androidx.navigation.NavDirections

interface ProfileSetupNavDirections : NavDirections
