// Stand-in for the listener of Material's state-list animator under the name the code calls: it
// forgets the running animator once that one ends.
package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.sync.DispatchHolder

/**
 * Kind 5 listens for [owner], a state-list animator holder (kind 9) that keeps its running
 * animator in first; other kinds do nothing.
 */
class ChainedAnimatorListener(private val kind: Int, private val owner: DispatchHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 5 && owner.first === animation) {
            owner.first = null
        }
    }
}
