// Stand-in for the shrunk internal of kotlin-reflect (the visitor that reads one annotation of a
// binary class into a descriptor) under the name the code calls.
package visitors

import annotations.AnnotationInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.d_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.o
import kotlin.reflect.jvm.internal.impl.load.kotlin.p_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.h_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.a_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2

/** Collects the arguments of an annotation of classId; at its end the annotation joins result. */
class AnnotationVisitorImpl(private val classId: b_2, private val result: List<*>) : o {

    private val arguments = LinkedHashMap<h_2, Any?>()

    /** The results of nested annotation arguments, each holding one annotation once it ended. */
    private val nested = LinkedHashMap<h_2, List<*>>()

    override fun M(name: h_2?): p_2 = d_2().also { if (name != null) arguments[name] = it.a }

    override fun h() {
        for ((name, annotations) in nested) {
            arguments[name] = a_2(annotations.single() as AnnotationInfo)
        }
        @Suppress("UNCHECKED_CAST")
        (result as MutableList<Any?>).add(AnnotationInfo(classId, LinkedHashMap(arguments)))
    }

    override fun l(name: h_2?, value: f_2) {
        if (name != null) arguments[name] = value
    }

    override fun u(name: h_2?, value: Any?) {
        if (name != null) arguments[name] = value
    }

    override fun v(name: h_2?, classId: b_2): o {
        val annotations = ArrayList<Any?>()
        if (name != null) nested[name] = annotations
        return AnnotationVisitorImpl(classId, annotations)
    }

    override fun w(name: h_2?, enumClassId: b_2, enumEntryName: h_2) {
        if (name != null) arguments[name] = enumClassId to enumEntryName
    }
}
