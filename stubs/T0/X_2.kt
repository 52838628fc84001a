// Stand-in for the shrunk Compose graphics Shape under the name the code calls.
package T0

typealias X_2 = graphics.AreaShape
