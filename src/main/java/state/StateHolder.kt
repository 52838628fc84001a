/*
 * Holds a map of keys in a volatile field and looks keys up in it, returning null for an absent
 * key; the companion prepares a field updater over current.
 */
package state

import keys.Key
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateHolder {
  @Volatile private var current: Any = emptyMap<Key, Any>()

  companion object {
    private val CURRENT =
      AtomicReferenceFieldUpdater.newUpdater(
        StateHolder::class.java,
        Object::class.java,
        "current",
      )
  }

  fun lookup(key: Key): Any? = (current as Map<*, *>)[key]
}
