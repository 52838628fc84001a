package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.X_2

/** Read-only views of the view models' mutable live data. */
object LiveDataUtils {

    /**
     * A live data that follows [source] while it is observed, so observers see each value [source]
     * gets but cannot set one through the view.
     */
    @JvmStatic
    fun readOnly(source: LiveData<*>): X_2 {
        val view = X_2()
        view.addSource(source) { view.l(it) }
        return view
    }
}
