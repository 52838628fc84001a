// Stand-in for the shrunk internal of kotlin-reflect (a finder of class data by class ID) under
// the name the code calls.
package metadata

import kotlin.reflect.jvm.internal.impl.name.b_2

interface ClassDataSource {
    fun findClassData(classId: b_2): ClassData?
}
