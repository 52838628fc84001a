// Stand-in for Play services' RemoteCall: runs a call on a connected client (o1) and completes the
// task source (o2) with its result.
package googleapi

import android.os.RemoteException

interface RemoteCall {
    @Throws(RemoteException::class)
    fun accept(o1: Any?, o2: Any?)
}
