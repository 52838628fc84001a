// Stand-in for the Compose UI IntRect under the name the code calls: a rectangle in whole pixels.
package app.geometry

typealias Rect = androidx.compose.ui.unit.IntRect
