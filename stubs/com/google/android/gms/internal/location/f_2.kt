// Stand-in for the shrunk Play services status callback (IStatusCallback.Stub) under the name the
// code calls: the service's reply completes [taskSource] with its [result] kind.
package com.google.android.gms.internal.location

import android.os.Binder
import android.os.Parcel
import tasks.TaskSource

class f_2(private val listener: Any?, private val taskSource: TaskSource, private val result: Int) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        taskSource.trySetResult(null)
        return true
    }
}
