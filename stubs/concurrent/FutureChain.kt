// Stand-in for CameraX's FutureChain under the name the code calls: a future whose result is set
// through the one completer attached to it.
package concurrent

import futures.Completer

class FutureChain {
    /** The completer that sets this chain's result; null until one is attached. */
    var completer: Completer? = null
}
