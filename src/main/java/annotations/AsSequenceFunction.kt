/*
 * Wraps asSequence as a function value so flatMap can merge annotation sets.
 */
package annotations

object AsSequenceFunction : (Annotations) -> Sequence<AnnotationDescriptor> {
  override operator fun invoke(p1: Annotations): Sequence<AnnotationDescriptor> = p1.asSequence()
}
