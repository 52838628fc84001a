/*
 * Collects a preference store, the config's deviceIdEnabled flag and two TaggedHolder instances.
 * The holders point at files named device-id and internal-device-id in the context's files
 * directory, and each is paired with its own G_2 constant and the logger.
 */
package com.bugsnag.android;

import android.content.Context;

import java.io.File;

import app.core.TaggedHolder;
import app.crash.CrashConfig;

public final class H_2 {

  public final A0_2 a;
  public final boolean d;
  public final TaggedHolder b;
  public final TaggedHolder c;

  public H_2(Context context, A0_2 preferenceStore, CrashConfig config, i0_2 logger) {
    File deviceIdFile = new File(context.getFilesDir(), "device-id");
    G_2 deviceIdKind = G_2.b;
    File internalDeviceIdFile = new File(context.getFilesDir(), "internal-device-id");
    G_2 internalDeviceIdKind = G_2.c;

    this.a = preferenceStore;
    this.d = config.deviceIdEnabled;
    this.b = new TaggedHolder(deviceIdFile,
            deviceIdKind,
            logger
    );
    this.c = new TaggedHolder(internalDeviceIdFile,
            internalDeviceIdKind,
            logger
    );
  }

}
