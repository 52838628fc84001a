/*
 * Annotation descriptor with a fixed name and arguments and no source, whose type is an error type
 * built from the name on first read. PUBLICATION mode lets concurrent first reads each compute it,
 * and all of them then see the first value published.
 */
package annotations

import descriptors.SourceElement
import storage.StorageManager
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

public class LazyAnnotationDescriptor(
  public val storageManager: StorageManager,
  public override val fqName: FqName,
  public override val allValueArguments: Map<Name, ConstantValue<*>>,
) : AnnotationDescriptor {
  override val source: SourceElement
    get() = SourceElement.NO_SOURCE

  public override val type: KotlinType
    get() = lazyType.value

  public val lazyType: Lazy<KotlinType> =
    lazy(LazyThreadSafetyMode.PUBLICATION) {
      storageManager.createErrorType(fqName.toString())
    }
}
