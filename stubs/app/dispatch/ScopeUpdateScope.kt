// Stand-in for the Compose runtime ScopeUpdateScope under the name the code calls: the scope an
// ended restart group returns, whose block recomposes the group.
package app.dispatch

typealias ScopeUpdateScope = ComposerImpl.RestartScope
