// Stand-in for the shrunk AndroidX Fragment under the name the code calls; it is the published type.
package androidx.fragment.app

typealias H_2 = Fragment
