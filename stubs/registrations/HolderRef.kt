// Stand-in for the shrunk Play services reference to a listener holder under the name the code
// calls; it is the listener state of the API clients here.
package registrations

typealias HolderRef = fragment.ListenerState
