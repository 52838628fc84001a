// Stand-in for the shrunk internal of Jackson's map deserializer (the entry for an unresolved forward
// object id, which collects the entries read after it) under the name the code calls.
package com.fasterxml.jackson.databind.deser.std

/**
 * The entries that followed an unresolved forward reference in a map. They are kept here, in order,
 * until the reference resolves, and then go to the map after its entry.
 */
class C_2 {
    @JvmField
    val c: MutableMap<Any?, Any?> = LinkedHashMap()
}
