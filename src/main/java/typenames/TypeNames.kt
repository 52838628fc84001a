package typenames

import kotlin.reflect.KClass
import org.koin.ext.getFullName

/** The names Koin's log prints for types. */
object TypeNames {
    /** The full class name of [type], as Koin names it. */
    fun nameOf(type: KClass<*>): String = type.getFullName()
}
