// Stand-in for the shrunk Kotlin function type without arguments (Function0) under the name the map
// marker layer calls: get() runs it.
package block

fun interface DrawBlock {
    fun get(): Any?
}
