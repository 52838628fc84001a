// Stand-in for the shrunk Play services location service proxy (IGoogleLocationManagerService) under
// the name the code calls.
package com.google.android.gms.internal.location

import android.os.IBinder

class z_2(binder: IBinder) : a_2(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService")
