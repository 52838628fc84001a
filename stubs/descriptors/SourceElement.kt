// Stand-in for kotlin-reflect's SourceElement: where a descriptor comes from; NO_SOURCE when nowhere.
package descriptors

interface SourceElement {
    companion object {
        @JvmField
        val NO_SOURCE: SourceElement = object : SourceElement {
            override fun toString(): String = "NO_SOURCE"
        }
    }
}
