// Stand-in for a shrunk lambda class under the name the code calls: the class source of the
// deserialized class finder, which gives the source element of a class id (none for classes read
// from metadata).
package androidx.compose.ui.layout

import kotlin.reflect.jvm.internal.impl.name.b_2
import source.SourceElements

class z_2 : (b_2) -> Any? {
    override fun invoke(classId: b_2): Any? = SourceElements.NONE
}
