// Stand-in for the shrunk internal of kotlin-reflect (the binary class annotation loader) under
// the name the code calls.
package kotlin.reflect.jvm.internal.impl.load.kotlin

import kotlin.reflect.jvm.internal.impl.name.b_2
import sources.AnnotationSource

interface e_2 {
    /**
     * Returns the visitor that reads the arguments of one annotation of class [classId]; the
     * loaded annotation is added to [result] when the visitor ends.
     */
    fun p(classId: b_2, source: AnnotationSource, result: List<*>): visitors.AnnotationVisitorImpl
}
