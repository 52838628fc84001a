// Stand-in for the shrunk internal of kotlin-reflect (a Kotlin type) under the name the code
// calls.
package kotlin.reflect.jvm.internal.impl.types

import descriptors.ClassifierDesc

class w_2(private val constructor: ClassifierDesc.TypeConstructor) {
    fun P(): ClassifierDesc.TypeConstructor = constructor
}
