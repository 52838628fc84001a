// Stand-in for the shrunk AndroidX CreationExtras under the name the code calls: the extras a view
// model is created with.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package u2

import androidx.lifecycle.viewmodel.CreationExtras

abstract class b_2 : CreationExtras()
