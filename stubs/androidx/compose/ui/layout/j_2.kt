// Stand-in for the shrunk Compose UI ContentScale under the name the code calls.
package androidx.compose.ui.layout

/** How a painter's content is scaled into the bounds it is drawn in; the paint element records it. */
interface j_2
