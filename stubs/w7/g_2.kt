// Stand-in for the shrunk Play services parcel helper of the Maps SDK's binder calls under the name
// the code calls: d writes an interface's binder.
package w7

import android.os.IInterface
import android.os.Parcel

object g_2 {
    /** Writes [value]'s binder (null for none) into [parcel] (writeStrongInterface). */
    @JvmStatic
    fun d(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
