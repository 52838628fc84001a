// Stand-in for Play services' Gservices query failure (zzhd) under the name the code calls.
package com.google.android.gms.internal.measurement

class zzhd(message: String?) : Exception(message)
