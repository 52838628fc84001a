// Stand-in for Play services' location client: a bound-service client whose service interface is
// the location manager proxy.
package locationclient

import android.os.IBinder
import android.os.IInterface
import gmsclient.BaseClient

class LocationClient : BaseClient() {
    override fun createServiceInterface(binder: IBinder): IInterface = LocationService(binder)
}
