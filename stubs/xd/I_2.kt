// Stand-in for kotlinx.coroutines' shrunk MutableSharedFlow factory under the name the code calls;
// a null overflow is SUSPEND, its default. kotlinx.coroutines does the work.
package xd

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object I_2 {
    @JvmStatic
    fun a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?): H_2 =
        H_2(MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow ?: BufferOverflow.SUSPEND))
}
