// Stand-in for the shrunk Compose runtime contract (Composer) under the name the code calls: the
// object every composable function receives; the code casts it to ComposerImpl to drive it.
package app.dispatch

/** The composer a composable function receives with its change flags. */
interface Composer
