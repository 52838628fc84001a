// Stand-in for the shrunk Guava Function (com.google.common.base.Function) under the name the code calls.
package com.google.common.base

fun interface n_2 {
    fun apply_2(input: Any?): Any?
}
