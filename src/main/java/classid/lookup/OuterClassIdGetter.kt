/*
 * Maps a class id to its outer class id, or null for a top-level class.
 */
package classid.lookup

import kotlin.reflect.jvm.internal.impl.name.ClassId

internal object OuterClassIdGetter : (ClassId) -> ClassId? {
    override fun invoke(classId: ClassId): ClassId? {
        return classId.outerClassId
    }
}
