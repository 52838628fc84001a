// Stand-in for the shrunk AndroidX lifecycle ViewModel under the name the code calls; it is the
// published type.
package androidx.lifecycle

typealias z0_2 = ViewModel
