/*
 * Holder extending i_2 that stores six constructor arguments in single-letter fields, set once.
 * The fields do not follow parameter order: config lands in a, payloadStore in b, deviceMetadata
 * in c, logger in d, client in e and notifier in f.
 */
package com.bugsnag.android;

import app.crash.CrashConfig;
import app.crash.ReportOptions;

public final class A_2 extends i_2 {
  public final CrashConfig c;
  public final m_2 e;
  public final q0_2 d;
  public final ReportOptions f;
  public final i0_2 a;
  public final V_2 b;

  public A_2(i0_2 config,
             V_2 payloadStore,
             CrashConfig deviceMetadata,
             m_2 client,
             q0_2 logger,
             ReportOptions notifier) {
    this.a = config;
    this.b = payloadStore;
    this.c = deviceMetadata;
    this.e = client;
    this.d = logger;
    this.f = notifier;
  }
}
