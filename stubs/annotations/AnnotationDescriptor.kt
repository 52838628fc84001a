// Stand-in for kotlin-reflect's AnnotationDescriptor: one annotation, its type, name, arguments and source.
package annotations

import descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface AnnotationDescriptor {
    val type: KotlinType
    val fqName: FqName?
    val allValueArguments: Map<Name, ConstantValue<*>>
    val source: SourceElement
}
