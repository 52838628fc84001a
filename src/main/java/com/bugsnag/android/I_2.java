/*
 * Extends B_2 with four extra values and writes them after the superclass's output. The
 * constructor forwards the binding, its abis array and five more arguments to B_2, and keeps two
 * Longs, a string and a date. In a, freeDisk, freeMemory and orientation are passed to the stream
 * whatever their values; time is written only when the date is non-null.
 */
package com.bugsnag.android;

import app.chat.holder.MessageBinding;

import java.util.Date;
import java.util.LinkedHashMap;

public final class I_2 extends B_2 {
  public final Long j;
  public final Long k;
  public final Date m;
  public final String l;

  public I_2(MessageBinding messageBinding, Boolean bool, String str, String str2, Long l, LinkedHashMap linkedHashMap, Long l2, Long l3, String str3, Date date) {
    super(messageBinding, (String[]) messageBinding.abis, bool, str, str2, l, linkedHashMap);
    this.j = l2;
    this.k = l3;
    this.l = str3;
    this.m = date;
  }

  @Override
  public final void a(d0_2 stream) {
    super.a(stream);
    stream.q("freeDisk");
    stream.E(this.j);
    stream.q("freeMemory");
    stream.E(this.k);
    stream.q("orientation");
    stream.I(this.l);
    Date date = this.m;
    if (date != null) {
      stream.q("time");
      stream.H(date, false);
    }
  }
}
