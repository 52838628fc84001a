// Stand-in for kotlinx.coroutines' shrunk MutableSharedFlow of floats under the name the code calls:
// q emits without suspending (tryEmit). kotlinx.coroutines does the work.
package xd

import kotlinx.coroutines.flow.MutableSharedFlow

class H_2(val flow: MutableSharedFlow<Float>) {
    fun q(value: Float): Boolean = flow.tryEmit(value)
}
