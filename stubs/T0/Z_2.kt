// Stand-in for the shrunk Compose graphics SolidColor under the name the code calls.
package T0

typealias Z_2 = graphics.SolidColor
