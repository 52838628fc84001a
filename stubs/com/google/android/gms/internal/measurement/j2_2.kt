// Stand-in for the shrunk statement decoder of the measurement script runtime in Play services: c
// turns a statement message into a runtime value (operations stay unevaluated for the interpreter).
package com.google.android.gms.internal.measurement

object j2_2 {
    @JvmStatic
    fun c(statement: z1_2): n_2 = when (statement.type) {
        z1_2.TYPE_NUMBER -> g_2(statement.number)
        z1_2.TYPE_LIST -> e_2(statement.children.map { c(it) })
        z1_2.TYPE_STATEMENT -> q_2(
            statement.op ?: throw IllegalArgumentException("Statement without an operation"),
            statement.children.map { c(it) },
        )
        else -> n_2.A3
    }
}
