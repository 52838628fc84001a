// Stand-in for the shrunk Compose UI ContentScale.Fit under the name the code calls.
package androidx.compose.ui.layout

/** Scales the content uniformly, keeping its aspect ratio, so that it fits inside the bounds. */
object L_2 : j_2 {
    override fun toString(): String = "ContentScale.Fit"
}
