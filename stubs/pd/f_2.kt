// Stand-in for kotlin-reflect's shrunk SmartList under the name the code calls; a is its size.
package pd

class f_2<T> : ArrayList<T>() {
    val a: Int get() = size
}
