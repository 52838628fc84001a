// Stand-in for the shrunk Compose UI LayoutCoordinates under the name the code calls.
package androidx.compose.ui.layout

/**
 * The placement of a laid-out element in the window; the pointer tracker hands the root's down
 * its hit path.
 */
interface q_2
