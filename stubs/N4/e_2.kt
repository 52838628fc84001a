// Stand-in for the shrunk name of Kotlin's lazy() builder.
package N4

import Yb.m_2

object e_2 {
    /** The Kotlin class of a Java class, as kotlin.jvm.JvmClassMappingKt.getKotlinClass. */
    @JvmStatic
    fun G(javaClass: Class<*>): kotlin.reflect.KClass<*> = javaClass.kotlin

    @JvmStatic
    fun <T> S(initializer: () -> T): m_2<T> = m_2(initializer)

    /** lazy() over the shrunk Function0 a factory is handed as: b() runs once, on the first getValue(). */
    @JvmStatic
    fun S(initializer: lc.a_2): ProvidedLazy = ProvidedLazy(initializer)
}
