// Stand-in for the shrunk Compose runtime restart scope (RecomposeScopeImpl) under the name the
// code calls: endRestartGroup returns it, and its block recomposes the group.
package A0

typealias y0_2 = app.dispatch.ComposerImpl.RestartScope
