package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; their work runs in viewModelScope, which is cancelled when the
 * view model is cleared.
 */
abstract class ScopedViewModel : ViewModel()
