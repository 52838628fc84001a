// Stand-in for the shrunk Compose UI Velocity under the name the code calls.
package unit

/** A velocity in pixels per second, packed as Compose packs it: x's float bits high, y's low. */
data class PackedVelocity(@JvmField val packed: Long)
