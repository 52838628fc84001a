/*
 * Value object extending R0_2 that holds two strings, a BreadcrumbType and a map, each set once in
 * the constructor.
 */
package com.bugsnag.android;

import java.util.Map;

public final class D0_2 extends R0_2 {

  public D0_2(String str, BreadcrumbType breadcrumbType, String str2,
                  Map map) {
    this.a = str;
    this.b = breadcrumbType;
    this.c = str2;
    this.d = map;
  }

  public final String a;
  public final String c;
  public final Map d;
  public final BreadcrumbType b;
}
