// Stand-in for the second shrunk name of the Compose per-component spec provider; the same type as
// FloatAnimations.
package animation

typealias SpecProvider = FloatAnimations
