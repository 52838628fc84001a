// Stand-in for kotlin-reflect's ClassDescriptor under its shrunk name: q = getDefaultType.
package zc

import kotlin.reflect.jvm.internal.impl.types.w_2

interface e_2 {
    fun q(): w_2
}
