// Stand-in for the shrunk callable value of the measurement script runtime in Play services: a
// value that yields its result only when it is evaluated against a scope.
package com.google.android.gms.internal.measurement

interface o : n_2 {
    /** The value of calling this with [args] in [scope]. */
    fun a(scope: scopes.EvalScope, args: List<n_2>): n_2
}
