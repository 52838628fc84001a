// Stand-in for the shrunk internal of kotlin-reflect (the helpers that turn name indexes of a
// proto into names and class IDs) under the name the code calls.
package names

import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.h_2
import nametable.NameLookup

object NameResolving {
    /** "a/b/Outer.Inner" gives package "a.b" and class "Outer.Inner". */
    @JvmStatic
    fun classId(nameResolver: NameLookup, index: Int): b_2 {
        val qualified = nameResolver.getQualifiedClassName(index)
        val slash = qualified.lastIndexOf('/')
        return b_2(qualified.substring(0, maxOf(slash, 0)).replace('/', '.'), qualified.substring(slash + 1))
    }

    @JvmStatic
    fun name(nameResolver: NameLookup, index: Int): h_2 = h_2(nameResolver.getString(index))
}
