/*
 * Annotations with nothing in it: iteration yields nothing, lookup gives null, and hasAnnotation
 * falls back to the interface default.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

object EmptyAnnotations : Annotations {
  override fun isEmpty(): Boolean = true

  override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

  override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

  override fun hasAnnotation(fqName: FqName): Boolean = super.hasAnnotation(fqName)

  override fun toString(): String = "EMPTY"
}
