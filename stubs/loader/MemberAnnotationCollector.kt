// Stand-in for the shrunk internal of kotlin-reflect (the member visitor that collects the
// annotations of each member of a binary class, keyed by member signature) under the name the
// code calls.
package loader

import kotlin.reflect.jvm.internal.impl.load.kotlin.e_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.r_2

class MemberAnnotationCollector(@JvmField val loader: e_2) {
    @JvmField
    val signatures = HashMap<r_2, List<Any?>>()
}
