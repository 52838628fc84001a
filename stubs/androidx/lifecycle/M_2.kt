// Stand-in for the shrunk AndroidX lifecycle LifecycleRegistry under the name the code calls; it is
// the published type.
package androidx.lifecycle

typealias M_2 = LifecycleRegistry
