// Stand-in for Play services' ListenerHolder.ListenerKey under the name the code calls; it is the key
// type of the API clients here.
package listeners

typealias ListenerKey = googleapi.ListenerKey
