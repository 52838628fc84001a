/*
 * Opens a private shared preferences file for the given context; the field stays null if
 * getSharedPreferences throws a RuntimeException.
 */
package com.bugsnag.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class A0_2 {
  public final SharedPreferences a;

  public A0_2(Context context) {
    SharedPreferences prefs = null;
    try {
      prefs = context.getSharedPreferences("com.bugsnag.android", Context.MODE_PRIVATE);
    } catch (RuntimeException ignored) {
    }

    this.a = prefs;
  }
}
