// Stand-in for the shrunk copy of Moshi's parameterized type (a raw type with its type arguments).
// It equals any ParameterizedType with the same parts, so adapters cached by type are found again.
package Ba

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class c_2(private val rawType: Class<*>, typeArguments: Array<out Type>) : ParameterizedType {

    private val typeArguments: Array<Type> = arrayOf(*typeArguments)

    override fun getRawType(): Type = rawType

    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getOwnerType(): Type? = rawType.enclosingClass

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && other.rawType == rawType && other.ownerType == ownerType &&
            other.actualTypeArguments.contentEquals(typeArguments)

    override fun hashCode(): Int = typeArguments.contentHashCode() xor rawType.hashCode() xor (ownerType?.hashCode() ?: 0)

    override fun toString(): String = rawType.name + typeArguments.joinToString(", ", "<", ">") { it.typeName }
}
