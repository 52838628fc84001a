/*
 * Wrapper around a P_2 event. The long constructor builds the P_2 from a throwable and its
 * surrounding objects, and toStream delegates to that event. The a method forwards a key and value
 * to the event's c field with the fixed first argument BugsnagDiagnostics, and does not use its
 * own first parameter.
 */
package com.bugsnag.android;

import app.crash.CrashConfig;

public final class N_2 implements c0_2 {
  public final P_2 a;

  public N_2(
      final Throwable th,
      final CrashConfig config,
      final z0_2 clientState,
      final m0_2 eventRepository,
      final Z_2 threads,
      final i0_2 logger) {
    this(new P_2(th,
                    config,
                    clientState,
                    eventRepository,
                    threads),
        logger);
  }

  public N_2(
      final P_2 event,
      final i0_2 logger) {
    this.a = event;
  }

  public final void a(String str, String str2, Object obj) {
    this.a.c.a("BugsnagDiagnostics", str2, obj);
  }

  @Override
  public final void toStream(d0_2 stream) {
    this.a.toStream(stream);
  }
}
