// Stand-in for the shrunk name of Kotlin's lazy() builder.
package N4

import Yb.m_2

object e_2 {
    @JvmStatic
    fun <T> S(initializer: () -> T): m_2<T> = m_2(initializer)
}
