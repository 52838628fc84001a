// Stand-in for the shrunk internal of kotlin-reflect (an annotation used as a constant value,
// e.g. an element of an annotation array argument) under the name the code calls.
package kotlin.reflect.jvm.internal.impl.resolve.constants

import annotations.AnnotationInfo

data class a_2(val value: AnnotationInfo)
