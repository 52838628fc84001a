// Stand-in for the shrunk internal of kotlin-reflect (the name resolver built from a proto's
// string table and qualified-name table) under the name the code calls.
package resolver

import nametable.NameLookup

class NameTable(private val strings: List<String>, private val qualifiedNames: List<QualifiedName>) : NameLookup {

    /** A name segment: its parent entry (-1 for none), its string index and whether it is a package. */
    data class QualifiedName(val parent: Int, val shortName: Int, val isPackage: Boolean)

    override fun getString(index: Int): String = strings[index]

    /** Package segments are joined by "/", class segments by ".", and the two parts by "/". */
    override fun getQualifiedClassName(index: Int): String {
        val packageParts = ArrayList<String>()
        val classParts = ArrayList<String>()
        var current = index
        while (current != -1) {
            val name = qualifiedNames[current]
            if (name.isPackage) {
                packageParts.add(strings[name.shortName])
            } else {
                classParts.add(strings[name.shortName])
            }
            current = name.parent
        }
        val className = classParts.asReversed().joinToString(".")
        if (packageParts.isEmpty()) {
            return className
        }
        return packageParts.asReversed().joinToString("/") + "/" + className
    }
}
