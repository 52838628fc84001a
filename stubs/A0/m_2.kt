// Stand-in for the shrunk Compose runtime contract (Composer) under the name the code calls: the
// object every composable function receives.
package A0

typealias m_2 = app.dispatch.Composer
