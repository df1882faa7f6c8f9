// Plain stand-in for the Facebook Audience Network ad service, whose SDK cannot run on the JVM
// (see README): only what the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** The load that every ad shares: answered later on the main thread, as the service answers. */
abstract class AdBase implements Ad {
    private final String placementId;
    AdListener listener;
    boolean loaded;

    AdBase(String placementId) {
        this.placementId = placementId;
    }

    /** Reports an error for an empty placement id, else the ad loaded. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId.isEmpty()) {
                    listener.onError(reported(), new AdError("No ad for an empty placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(reported());
                }
            }
        });
    }

    /** The ad that the callbacks name: this one, or the view that loads through it. */
    Ad reported() {
        return this;
    }
}
