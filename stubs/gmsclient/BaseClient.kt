// Stand-in for Play services' base client of a bound service (GmsClient): once connected to the
// service's binder it hands out the service interface built for that binder.
package gmsclient

import android.os.DeadObjectException
import android.os.IBinder
import android.os.IInterface

abstract class BaseClient {
    @Volatile
    private var service: IInterface? = null

    /** Called with the binder of the bound service. */
    fun onServiceConnected(binder: IBinder) {
        service = createServiceInterface(binder)
    }

    protected abstract fun createServiceInterface(binder: IBinder): IInterface

    @Throws(DeadObjectException::class)
    fun getService(): IInterface =
        service ?: throw DeadObjectException("Not connected. Call connect() and wait for onConnected() to be called.")
}
