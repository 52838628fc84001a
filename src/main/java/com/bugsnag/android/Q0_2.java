/*
 * R0_2 subtype that wraps a single c1_2 value given to its constructor.
 */
package com.bugsnag.android;

public final class Q0_2 extends R0_2 {

  public Q0_2(c1_2 state) {
    this.a = state;
  }

  public final c1_2 a;
}
