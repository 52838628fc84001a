/*
 * Wraps a PorterDuff mode so it can be compared, hashed and printed as a value, using only the
 * mode.
 */
package app.shader

import android.graphics.PorterDuff

class PorterDuffModeWrapper(val mode: PorterDuff.Mode) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PorterDuffModeWrapper) return false
    return mode == other.mode
  }

  override fun hashCode(): Int {
    return mode.hashCode()
  }

  override fun toString(): String {
    return "PorterDuff(mode=$mode)"
  }
}
