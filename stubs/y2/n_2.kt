// Stand-in for the shrunk NavBackStackEntry of AndroidX Navigation (a back stack entry is the
// owner of the view models scoped to its graph): the published class.
package y2

typealias n_2 = androidx.navigation.NavBackStackEntry
