// Stand-in for the shrunk Play services result callback of a location update request under the name
// the code calls: the service's reply completes [taskSource].
package com.google.android.gms.internal.location

import android.os.Binder
import android.os.Parcel
import tasks.TaskSource

class e_2(private val taskSource: TaskSource, private val listener: i_2) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        taskSource.trySetResult(null)
        return true
    }
}
