// Stand-in for kotlin-reflect's shared descriptor of an annotation that could not be resolved.
package resolve

import annotations.AnnotationDescriptor
import descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object UnresolvedAnnotation : AnnotationDescriptor {
    override val type: KotlinType by lazy { ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_TYPE, "annotation") }
    override val fqName: FqName? get() = null
    override val allValueArguments: Map<Name, ConstantValue<*>> get() = emptyMap()
    override val source: SourceElement get() = SourceElement.NO_SOURCE
}
