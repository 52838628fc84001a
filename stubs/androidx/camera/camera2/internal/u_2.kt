// Stand-in for a shrunk outlined helper under the name the code calls: the body of Compose's
// Updater.set once its caller has found the value new or changed.
package androidx.camera.camera2.internal

import app.dispatch.ComposerImpl

object u_2 {
    /** Remembers [remembered] in the slot just read and applies [value] to the current node through [setter]. */
    @JvmStatic
    fun <N, V> u(remembered: Int, composer: ComposerImpl, value: V, setter: (N, V) -> Unit) {
        composer.updateRememberedValue(remembered)
        composer.apply(value, setter)
    }
}
