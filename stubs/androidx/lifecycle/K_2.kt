// Stand-in for the shrunk AndroidX lifecycle LifecycleOwner under the name the code calls; it is the
// published type.
package androidx.lifecycle

typealias K_2 = LifecycleOwner
