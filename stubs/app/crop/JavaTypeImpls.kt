// Stand-ins for the Java reflection type implementations that the Kotlin-type-to-Java-type
// conversion builds (internal classes of Moshi / the Kotlin standard library), under the names the
// code calls: a wildcard, a type variable, a generic array and a parameterized type.
package app.crop

import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.KTypeParameter

/** A wildcard with at most one upper and one lower bound; no bound means `?`. */
class WildcardTypeImpl(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)

    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${lowerBound.typeToString()}"
        upperBound != null && upperBound != Any::class.java -> "? extends ${upperBound.typeToString()}"
        else -> "?"
    }

    override fun equals(other: Any?): Boolean =
        other is WildcardType && upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = getTypeName()

    companion object {
        /** The star projection, `?`. */
        val STAR = WildcardTypeImpl(null, null)
    }
}

/** A type variable named after a Kotlin type parameter. */
class TypeVariableImpl(private val typeParameter: KTypeParameter) : TypeVariable<GenericDeclaration> {
    override fun getName(): String = typeParameter.name

    override fun getGenericDeclaration(): GenericDeclaration =
        throw UnsupportedOperationException("getGenericDeclaration() is not supported for $typeParameter")

    override fun getBounds(): Array<Type> =
        typeParameter.upperBounds.map { toJavaType(it, mapPrimitiveToBox = true) }.toTypedArray()

    override fun getTypeName(): String = name

    override fun getAnnotatedBounds(): Array<java.lang.reflect.AnnotatedType> = emptyArray()

    override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>): T? = null

    override fun getAnnotations(): Array<Annotation> = emptyArray()

    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun equals(other: Any?): Boolean = other is TypeVariable<*> && name == other.name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = getTypeName()
}

/** An array whose element type is not a plain class. */
class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = "${elementType.typeToString()}[]"

    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && genericComponentType == other.genericComponentType

    override fun hashCode(): Int = genericComponentType.hashCode()

    override fun toString(): String = getTypeName()
}

/** A class with type arguments, owned by [ownerType] when it is an inner or nested class. */
class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>,
) : ParameterizedType {
    private val typeArguments: Array<Type> = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(ownerType.typeToString())
            append("$")
            append(rawType.simpleName)
        } else {
            append(rawType.typeToString())
        }
        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, prefix = "<", postfix = ">", transform = Type::typeToString)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType &&
            getActualTypeArguments().contentEquals(other.actualTypeArguments)

    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString(): String = getTypeName()
}
