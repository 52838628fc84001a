// Stand-in for the second shrunk name of the Compose density contract; the same type as
// unit.ScreenDensity.
package units

typealias ScreenDensity = unit.ScreenDensity
