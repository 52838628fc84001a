// Stand-in for Guava's shrunk CollectPreconditions under the name the code calls.
package com.google.common.collect

object t_2 {
    /** checkNonnegative: refuses a negative [value] named [name]. */
    @JvmStatic
    fun b(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
