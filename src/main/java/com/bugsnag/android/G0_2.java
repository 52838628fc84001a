/*
 * R0_2 subtype that carries one string, fixed at construction.
 */
package com.bugsnag.android;

public final class G0_2 extends R0_2 {

  public G0_2(String str) {
    this.a = str;
  }

  public final String a;
}
