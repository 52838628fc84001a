package overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The explore list's rows: the overview and the promotion. */
class ExploreItemsViewModel : ViewModel() {
    val items = MutableLiveData<List<Any>>(emptyList())
}
