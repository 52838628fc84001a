// Stand-in for AndroidX Navigation's NavArgs under the shrunk name the generated arguments classes
// implement in Java.
package y2

import androidx.navigation.NavArgs

interface g_2 : NavArgs
