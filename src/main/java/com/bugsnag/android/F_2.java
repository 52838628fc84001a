/*
 * Writes one string under the key "id": toStream passes that key and the stored value between the
 * stream's g and o calls.
 */
package com.bugsnag.android;

public final class F_2 implements c0_2 {
  public static final E_2 b = new E_2();
  public final String a;

  public F_2(String str) {
    this.a = str;
  }

  @Override
  public final void toStream(d0_2 stream) {
    stream.g();
    stream.q("id");
    stream.I(this.a);
    stream.o();
  }
}
