// Stand-in for the shrunk internal of kotlin-reflect (an annotation descriptor: the annotation
// class and its argument values by name) under the name the code calls.
package annotations

import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.h_2

data class AnnotationInfo(val classId: b_2, val arguments: Map<h_2, Any?>)
