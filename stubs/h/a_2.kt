// Stand-in for the shrunk AndroidX activity context-available listener under the name the code
// calls: it runs once the activity has its context, before onCreate's own work.
package h

fun interface a_2 {
    fun a(context: g.j_2)
}
