// Stand-in for the shrunk internal of kotlin-reflect (the name resolver of a metadata proto:
// names are stored once and referenced by index) under the name the code calls.
package nametable

interface NameLookup {
    fun getString(index: Int): String

    /** The class name in internal form, e.g. "a/b/Outer.Inner". */
    fun getQualifiedClassName(index: Int): String
}
