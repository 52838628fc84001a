package extensions

import androidx.lifecycle.MutableLiveData

/** Fires the one-shot flag: its observers receive true. */
fun MutableLiveData<Boolean>.trigger() {
    value = true
}
