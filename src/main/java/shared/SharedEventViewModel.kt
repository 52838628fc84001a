package shared

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model that MainActivity's screens share.
 */
class SharedEventViewModel : ViewModel()
