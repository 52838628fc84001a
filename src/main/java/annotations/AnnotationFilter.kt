package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Kind 0 looks [fqName] up in the given [Annotations]; any other kind tells whether the given
 * [FqName] is a direct child of [fqName].
 */
class AnnotationFilter(
  @JvmField val fqName: FqName,
  @JvmField val kind: Int,
) : (Any?) -> Any? {
  override operator fun invoke(p1: Any?): Any? =
    when (kind) {
      0 -> (p1 as Annotations).findAnnotation(fqName)
      else -> {
        val name = (p1 as FqName)
        // The root has no parent, so it is excluded first. "a.b" is a direct child of "a", while
        // "a.b.c" is not.
        !name.isRoot && name.parent() == fqName
      }
    }
}
