/*
 * Connects the process lifecycle to AppOpenManager: on each ON_START it calls onMoveToForeground,
 * and it ignores all other events and the onAny pass. When a logger is given, approveCall decides
 * whether the call runs, which prevents a repeated invocation for the same event.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        manager.onMoveToForeground();
      }
      return;
    }
  }
}
