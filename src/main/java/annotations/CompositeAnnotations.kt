/*
 * Implements Annotations in three shapes chosen by kind, with elements holding a descriptor list,
 * a list of Annotations, or one FqName. The joined shape answers iteration and lookup lazily
 * through sequences over its parts, stopping at the first part that answers.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName
import resolve.UnresolvedAnnotation

/**
 * Kind 0 holds a list of descriptors, kind 1 joins several [Annotations], any other kind matches a
 * single [FqName].
 */
@Suppress("UNCHECKED_CAST")
class CompositeAnnotations : Annotations {
  @JvmField val kind: Int

  @JvmField val elements: Any

  constructor(elements: List<*>, kind: Int) {
    this.kind = kind
    this.elements = elements
  }

  constructor(vararg annotations: Annotations) {
    kind = 1
    this.elements = annotations.asList()
  }

  constructor(fqNameToMatch: FqName) {
    kind = 2
    elements = fqNameToMatch
  }

  override fun isEmpty(): Boolean = when (kind) {
    0 -> (elements as List<*>).isEmpty()
    // A join of no parts, or of parts that are all empty, counts as empty.
    1 -> (elements as Iterable<Annotations>).all { it.isEmpty() }
    else -> false
  }

  override fun iterator(): Iterator<AnnotationDescriptor> {
    return when (kind) {
      0 ->
        (elements as List<AnnotationDescriptor>).iterator()
      1 ->
        ((elements as Iterable<Annotations>).asSequence()
          .flatMap(AsSequenceFunction)).iterator()
      else -> emptyList<AnnotationDescriptor>().iterator()
    }
  }

  override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = when (kind) {
    0 -> super.findAnnotation(fqName)
    // Parts are asked in order and the first non-null descriptor wins.
    1 -> (elements as Iterable<Annotations>).asSequence()
      .mapNotNull(AnnotationFilter(fqName, 0))
      .firstOrNull() as AnnotationDescriptor?
    else -> {
      // This shape reports an unresolved annotation for its one exact name, while still iterating
      // nothing and never counting as empty.
      if (fqName == elements) UnresolvedAnnotation else null
    }
  }

  override fun hasAnnotation(fqName: FqName): Boolean = when (kind) {
    0 -> super.hasAnnotation(fqName)
    1 -> (elements as Iterable<Annotations>)
      .asSequence().any { it.hasAnnotation(fqName) }
    else -> super.hasAnnotation(fqName)
  }

  override fun toString(): String = if (kind == 0) {
    (elements as List<*>).toString()
  } else {
    super.toString()
  }
}
