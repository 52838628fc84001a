// Stand-in for the Kotlin standard library's shrunk collection helper under the name the code
// calls: listOf(element), an immutable one-element list.
package mapper

import java.util.Collections

object ParticipantMapper {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)
}
