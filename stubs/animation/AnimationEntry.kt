// Stand-in for Material's state-list animator entry (StateListAnimator.Tuple) under the name the
// code calls: one state of the animator's list, the state set it matches and the animator it runs.
package animation

import android.animation.ValueAnimator

class AnimationEntry(@JvmField val specs: IntArray?, @JvmField val animator: ValueAnimator)
