/*
 * Serialises by delegating toStream entirely to the K_2 held in a; the second argument is kept in
 * b.
 */
package com.bugsnag.android;

public final class J implements c0_2 {

  public final K_2 a;
  public final i0_2 b;

  public J(K_2 errorJson, i0_2 writer) {
    this.a = errorJson;
    this.b = writer;
  }

  @Override
  public final void toStream(d0_2 stream) {
    this.a.toStream(stream);
  }
}
