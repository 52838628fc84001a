// Stand-in for the shrunk internal of Jackson's collection deserializer (the entry for an unresolved
// forward object id, which collects the values read after it) under the name the code calls.
package com.fasterxml.jackson.databind.deser.std

/**
 * The values that followed an unresolved forward reference in a collection. They are kept here, in
 * order, until the reference resolves, and then go to the collection after its value.
 */
class h_2 {
    @JvmField
    val c: MutableList<Any?> = ArrayList()
}
