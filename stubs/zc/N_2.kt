// Stand-in for a kotlin-reflect declaration descriptor under its shrunk name: n_4() is the
// declaration that contains it.
package zc

interface N_2 {
    fun n_4(): Any?
}
