/*
 * Writes an error entry between the stream's g and o calls, with errorClass, message, the type's
 * description and the stacktrace list in that order. The list is taken from the C0_2 argument's b
 * field at construction.
 */
package com.bugsnag.android;

import java.util.List;

public final class K_2 implements c0_2 {

  public K_2(String str, String str2, C0_2 stacktraceSource, ErrorType errorType) {
    this.a = str;
    this.b = str2;
    this.c = errorType;
    this.d = stacktraceSource.b;
  }

  public String a;
  public String b;
  public ErrorType c;
  public final List d;

  @Override
  public final void toStream(d0_2 stream) {
    stream.g();
    stream.q("errorClass");
    stream.I(this.a);
    stream.q("message");
    stream.I(this.b);
    stream.q("type");
    stream.I(this.c.getDesc$bugsnag_android_core_release());
    stream.q("stacktrace");
    stream.H(this.d, false);
    stream.o();
  }
}
