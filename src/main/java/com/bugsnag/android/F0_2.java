/*
 * R0_2 subtype holding two strings and an arbitrary object, all fixed at construction.
 */
package com.bugsnag.android;

public final class F0_2 extends R0_2 {

  public F0_2(String str, String str2, Object obj) {
    this.a = str;
    this.b = str2;
    this.c = obj;
  }

  public final String b;
  public final String a;
  public final Object c;
}
