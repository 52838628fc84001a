package selection

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the selected item; null when nothing is selected. */
open class SelectionViewModel : ViewModel() {
    val selected = MutableStateFlow<Any?>(null)
}
