// Stand-in for the proxy of Play services' location manager binder interface.
package locationclient

import android.os.IBinder
import com.google.android.gms.internal.location.a_2

class LocationService(binder: IBinder) : a_2(binder, DESCRIPTOR) {
    companion object {
        const val DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
    }
}
