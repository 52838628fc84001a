// Stand-in for the shrunk control-flow result of the measurement script runtime in Play services:
// a break, continue or return (op) that stops the running block, carrying its value.
package com.google.android.gms.internal.measurement

class h_2(@JvmField val op: zzbv, @JvmField val value: n_2) : n_2
