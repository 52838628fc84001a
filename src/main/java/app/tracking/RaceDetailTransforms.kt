package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The live map view model's switch-map steps: what [LivePassingMapper] of the same [kind] gives, as
 * a LiveData to follow (kinds 0, 1, 4 and 5 give one; the values of kinds 2 and 3 are wrapped).
 */
class RaceDetailTransforms(private val owner: RaceDetailViewModel, private val kind: Int) : (Any?) -> LiveData<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): LiveData<Any?> {
        // A missing race (null or the -1 sentinel) has nothing to follow.
        if (kind != 2 && kind != 3 && (arg == null || arg == -1L)) return MutableLiveData(null)
        return when (val result = LivePassingMapper(owner, kind)(arg)) {
            is LiveData<*> -> result as LiveData<Any?>
            else -> MutableLiveData(result)
        }
    }
}
