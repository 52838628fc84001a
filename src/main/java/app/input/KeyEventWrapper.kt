/*
 * Wraps an Android KeyEvent so that equality, hashing and text form all defer to the wrapped
 * event.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
  override fun equals(other: Any?): Boolean = other is KeyEventWrapper && other.nativeKeyEvent == nativeKeyEvent
  override fun hashCode(): Int = nativeKeyEvent.hashCode()
  override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
