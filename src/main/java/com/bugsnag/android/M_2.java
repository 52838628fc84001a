/*
 * Holds four boolean flags with value equality; only b can be reassigned after construction.
 */
package com.bugsnag.android;

import app.util.HashUtils;

public final class M_2 {
  public final boolean a;
  public boolean b;
  public final boolean c;
  public final boolean d;

  public M_2(boolean a, boolean b, boolean c, boolean d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  public final boolean equals(Object obj) {
    if (obj instanceof M_2) {
      M_2 other = (M_2)obj;
      return this.a == other.a && this.b == other.b && this.c == other.c && this.d == other.d;
    }

    return false;
  }

  public final int hashCode() {
    // a, b and c are folded through HashUtils.combine with multiplier 31, starting from a's hash
    // times 31, and d's hash is added last.
    int hash = HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.a) * 31, 31, this.b), 31, this.c);
    return Boolean.hashCode(this.d) + hash;
  }
}
