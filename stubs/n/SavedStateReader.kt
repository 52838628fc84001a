// Stand-in for the shrunk AndroidX saved-state registry under the shape the code calls: a() takes
// the state restored under a key, once.
package n

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class SavedStateReader(private val registry: SavedStateRegistry) {
    fun a(key: String): Bundle? = registry.consumeRestoredStateForKey(key)
}
