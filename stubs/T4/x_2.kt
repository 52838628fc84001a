// Stand-in for Hilt's shrunk SavedStateHandleHolder under the name the code calls: it keeps the
// creation extras of the activity currently attached to the retained component.
package T4

import u2.c_2

class x_2 {
    /** The attached activity's creation extras; null while no activity is attached. */
    @JvmField
    var b: c_2? = null
}
