// Stand-in for kotlin-reflect's receiver value (ReceiverValue: a value with a type) under the name
// the code implements.
package app.descriptor

import kotlin.reflect.jvm.internal.impl.types.w_2

interface TypeHolder {
    fun getType(): w_2
}
