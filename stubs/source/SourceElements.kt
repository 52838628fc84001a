// Stand-in for the shrunk internal of kotlin-reflect (the "no source" element) under the name
// the code calls.
package source

import descriptors.ElementSource

object SourceElements {
    @JvmField
    val NONE: ElementSource = object : ElementSource {
        override fun toString(): String = "NO_SOURCE"
    }
}
