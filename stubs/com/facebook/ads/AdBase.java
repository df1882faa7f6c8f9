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

    public void loadAd() {
        load(this, placementId);
    }

    /** Reports an error for an empty placement id, else the ad loaded. */
    static void load(final Ad ad, final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = ad instanceof AdView ? ((AdView) ad).listener : ((AdBase) ad).listener;
                if (placementId.isEmpty()) {
                    listener.onError(ad, new AdError("No ad for an empty placement id"));
                } else {
                    if (ad instanceof AdBase) {
                        ((AdBase) ad).loaded = true;
                    }
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
