/*
 * Pairs a Java Type, a KClass and an optional KType, with equality over all three.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(
    val reifiedType: Type,
    val type: KClass<*>,
    val kotlinType: KType?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false
        if (type != other.type) return false
        if (reifiedType != other.reifiedType) return false
        if (kotlinType != other.kotlinType) return false
        return true
    }

    /**
     * Null kotlinType counts as 0. For example, hashes 1 and 2 with a null KType give
     * (1*31+2)*31+0 = 1023.
     */
    override fun hashCode(): Int =
        (type.hashCode() * 31 + reifiedType.hashCode()) * 31 + (kotlinType?.hashCode() ?: 0)

    override fun toString(): String =
        "TypeInfo(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
}
