// Stand-in for the second shrunk name of the Compose float animation spec; the same type as
// FloatAnimation.
package animation

typealias FloatSpec = FloatAnimation
