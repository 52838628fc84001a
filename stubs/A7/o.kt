// Stand-in for the shrunk Maps SDK listener stub (a Binder under an interface descriptor) that the
// code constructs for a map listener; [b] is which listener of the shrunk class it is.
package A7

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

open class o(descriptor: String, @JvmField val b: Int) : Binder(), IInterface {
    init {
        attachInterface(this, descriptor)
    }

    override fun asBinder(): IBinder = this
}
