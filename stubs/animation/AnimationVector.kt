// Stand-in for the second shrunk name of the Compose animation vector; the same type as AnimVector.
package animation

typealias AnimationVector = AnimVector
