package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.adsclass;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Forwards ON_STOP events to AdsClassesAppOpenAds. */
public class AdsClassesAppOpenAds_LifecycleAdapter implements GeneratedAdapter {
  public final AdsClassesAppOpenAds owner;

  public AdsClassesAppOpenAds_LifecycleAdapter(AdsClassesAppOpenAds owner) {
    this.owner = owner;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
    MethodCallsLogger logger) {
    // With onAny set this returns at once; otherwise a present logger's approveCall decides
    // whether onAppBackgrounded runs.
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    // Only ON_STOP is forwarded; every other event is ignored.
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        owner.onAppBackgrounded();
      }
    }
  }
}
