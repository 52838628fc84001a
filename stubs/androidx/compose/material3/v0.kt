// Stand-in for a shrunk Material 3 size token under the name the code calls: a is the size of an
// icon, 24 dp.
package androidx.compose.material3

object v0 {
    @JvmField
    val a: Float = 24f
}
