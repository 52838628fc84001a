// Stand-in for Compose UI's InspectorValueInfo under the shrunk name the code calls: the base of
// modifiers that describe themselves to the layout inspector (no inspector runs here).
package app.ui.lambdas

open class K_2
