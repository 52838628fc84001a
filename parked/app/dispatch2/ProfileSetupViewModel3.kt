/*
 * Holds the flags for one profile setup page. isLastPage is read once from the saved state. Two
 * mutable busy and submitting flags start false. state is built from the combined pair of those
 * flags through ProfileCallbacks(20, this).
 */
package app.dispatch2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.coroutine2.ScopedViewModel
import app.livedata.LiveDataCombiner
import timeline.ProfileCallbacks

public class ProfileSetupViewModel3 : ScopedViewModel {
  public val isLastPage: Boolean

  public val isBusy: MutableLiveData<Boolean>

  public val isSubmitting: MutableLiveData<Boolean>

  public val state: LiveData<Boolean>

  public constructor(handle: SavedStateHandle) : super() {
    val it = handle.get<Boolean>("extra_is_last_page")
    // A missing or null saved value means the page is not the last one.
    this.isLastPage = it ?: false
    this.isBusy = MutableLiveData(false)
    this.isSubmitting = MutableLiveData(false)
    this.state = androidx.lifecycle.s0_2.o(LiveDataCombiner.combineTwoLiveData(this.isBusy, this.isSubmitting), ProfileCallbacks(20, this))
  }
}
