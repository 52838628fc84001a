// Stand-in for the shrunk Compose MeasurePolicy under the name the code calls: what a layout node
// measures its children with.
package androidx.compose.ui.layout

interface G_2
