// Stand-in for AndroidX Navigation's NavArgs under the shrunk name the generated arguments classes
// implement.
package navargs

import androidx.navigation.NavArgs

interface ProfileSetupNavArgs : NavArgs
