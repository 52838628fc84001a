/*
 * R0_2 subtype holding a boolean in a and a string in b.
 */
package com.bugsnag.android;

public final class M0_2 extends R0_2 {

  public M0_2(String str, boolean z) {
    this.a = z;
    this.b = str;
  }

  public final boolean a;
  public final String b;
}
