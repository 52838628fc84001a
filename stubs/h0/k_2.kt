// Stand-in for Compose's shrunk animation spec under the name the code calls; Compose does the work.
package h0

typealias k_2 = androidx.compose.animation.core.AnimationSpec<Float>
