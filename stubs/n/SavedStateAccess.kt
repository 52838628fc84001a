// Stand-in for the shrunk AndroidX saved-state controller of an activity under the shape the code
// calls: b is the registry it controls.
package n

class SavedStateAccess(@JvmField val b: SavedStateReader)
