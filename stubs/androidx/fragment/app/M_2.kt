// Stand-in for the shrunk AndroidX FragmentActivity under the name the code calls; it is the published type.
package androidx.fragment.app

typealias M_2 = FragmentActivity
