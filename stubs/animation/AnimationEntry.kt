// Stand-in for Material's state-list animator entry (StateListAnimator.Tuple) under the name the
// code calls: one state of the animator's list; the code only counts the entries it adds.
package animation

class AnimationEntry
