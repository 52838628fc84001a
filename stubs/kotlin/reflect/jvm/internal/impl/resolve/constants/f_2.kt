// Stand-in for the shrunk internal of kotlin-reflect (a class literal argument value: the class
// and how many array levels wrap it, e.g. Array<Array<String>>::class has 2) under the name the
// code calls.
package kotlin.reflect.jvm.internal.impl.resolve.constants

import kotlin.reflect.jvm.internal.impl.name.b_2

data class f_2(val classId: b_2, val arrayNestedness: Int)
