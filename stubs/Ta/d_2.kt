// Stand-in for Hilt's shrunk ActivityRetainedComponentViewModel under the name the code calls: the
// view model that keeps the activity-retained component and its saved-state holder across
// configuration changes.
package Ta

import androidx.lifecycle.ViewModel

class d_2(
    /** The activity-retained component. */
    @JvmField val b: Any,
    /** The saved-state holder of the retained component. */
    @JvmField val c: T4.x_2,
) : ViewModel()
