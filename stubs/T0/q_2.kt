// Stand-in for the shrunk Compose graphics Brush under the name the code calls: the brushes the
// code paints with are single colors.
package T0

typealias q_2 = graphics.SolidColor
