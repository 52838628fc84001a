/*
 * Callable whose result depends on the mode given at construction. Mode 0 returns getUsableSpace
 * of the owner's e field. Any other mode returns total memory as a Long: it is read from
 * ActivityManager.MemoryInfo when an ActivityManager is available, otherwise through a reflective
 * call to Process.getTotalMemory, and is null if that fails.
 */
package com.bugsnag.android;

import android.app.ActivityManager;
import android.os.Process;

import java.util.concurrent.Callable;

import app.base.ResultFailure;
import app.result.ResultUtils;

public final class C_2 implements Callable {

  public final int a;
  public final D_2 b;

  public C_2(D_2 owner, int i) {
    this.a = i;
    this.b = owner;
  }

  @Override
  public final Object call() {
    switch (this.a) {
      case 0:
        return this.b.e.getUsableSpace();
      default:
        ActivityManager activityManager =
                l_2.e(this.b.b);
        Long obj;
        if (activityManager == null) {
          obj = null;
        } else {
          ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
          activityManager.getMemoryInfo(memoryInfo);
          obj = memoryInfo.totalMem;
        }
        if (obj == null) {
          Object obj2;
          try {
            // Any throwable, including a missing method, becomes a failure value and is then
            // mapped to null rather than rethrown.
            obj2 = (Long) Process.class.getDeclaredMethod("getTotalMemory").invoke(null);
          } catch (Throwable th) {
            obj2 = ResultUtils.createFailure(th);
          }
          obj = (Long) (obj2 instanceof ResultFailure ? null : obj2);
        }
        return obj;
    }
  }
}
