// Stand-in for the shrunk holder of an isolated Koin context (the application it was started
// with) together with the LiveData value setter the shrinker merged into it.
package app.factories

import androidx.lifecycle.MutableLiveData
import app.koin.KoinContextGetter

object ViewModelFactories {
    /** The started context's application; null until it has been started. */
    @Volatile
    @JvmField
    var koinApplication: KoinContextGetter? = null

    /** Sets [value] as the current value of [liveData]; call on the main thread. */
    @JvmStatic
    fun <T> setInitialValue(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
    }
}
