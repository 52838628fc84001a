// Stand-in for Compose runtime-saveable's SaveableStateHolderImpl under its shrunk name: holds the saved states
// by key that it was restored from (or a new empty map).
package state2

class StateMap(@JvmField val relatedModels: Map<Any?, Any?>)
