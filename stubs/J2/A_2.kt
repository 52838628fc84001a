// Stand-in for the shrunk name of Room's RoomTrackingLiveData: the LiveData a generated DAO returns
// for an observed query. It follows the published tracker's LiveData.
package J2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class A_2<T>(source: LiveData<T>) : MediatorLiveData<T>() {
    init {
        addSource(source) { value = it }
    }
}
