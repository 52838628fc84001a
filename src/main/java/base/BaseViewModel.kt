package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the chat library's screen view models: [error] carries a failure of the screen's
 * background work to the fragment, which shows it (see [BaseFragment.subscribeUi]).
 */
open class BaseViewModel : ViewModel() {
    val error = MutableLiveData<Throwable?>()
}
