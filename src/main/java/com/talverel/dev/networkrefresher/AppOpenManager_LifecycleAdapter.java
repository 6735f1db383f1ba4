/*
 * Forwards lifecycle events from an observed owner to the wrapped AppOpenManager: it calls onStart
 * when ON_START arrives and ignores every other event, including the catch-all ON_ANY pass.
 */
package com.talverel.dev.networkrefresher;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for {@link AppOpenManager}.
 *
 * @see Lifecycle
 * @see GeneratedAdapter
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager mReceiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is supplied, onStart runs only if the logger approves the call, which lets
      // it suppress a repeat call for the same event.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
