// Stand-in for the shrunk Koin view-model owner (ViewModelOwner: a view-model store and the
// component that holds it) under the name the code calls.
package Vh

import androidx.lifecycle.ViewModelStore

class a_2(@JvmField val a: ViewModelStore, @JvmField val b: Any?)
