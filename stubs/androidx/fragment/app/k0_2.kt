// Stand-in for the shrunk AndroidX FragmentManager under the name the code calls; it is the published type.
package androidx.fragment.app

typealias k0_2 = FragmentManager
