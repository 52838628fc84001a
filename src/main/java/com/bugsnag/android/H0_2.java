/*
 * R0_2 subtype that carries two strings, both fixed at construction.
 */
package com.bugsnag.android;

public final class H0_2 extends R0_2 {

  public H0_2(String str, String str2) {
    this.a = str;
    this.b = str2;
  }

  public final String a;
  public final String b;
}
