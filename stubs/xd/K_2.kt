// Stand-in for the shrunk companion of kotlinx.coroutines' SharingStarted under the name the code
// calls: a(kind) gives the start policy of a shared flow.
package xd

import kotlinx.coroutines.flow.SharingStarted

object K_2 {
    /** 0 starts sharing at once, 1 on the first subscriber, 2 while there are subscribers. */
    @JvmStatic
    fun a(kind: Int): SharingStarted = when (kind) {
        0 -> SharingStarted.Eagerly
        1 -> SharingStarted.Lazily
        else -> SharingStarted.WhileSubscribed()
    }
}
