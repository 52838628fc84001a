// Stand-in for the shrunk fragment type a callback is hosted by under the name the code calls; it is
// the published AndroidX Fragment.
package fragment

typealias HostFragment = androidx.fragment.app.Fragment
