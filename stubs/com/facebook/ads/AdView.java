// Plain stand-in for the Facebook Audience Network ad service, whose SDK cannot run on the JVM
// (see README): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final AdBase loader;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        loader = new AdBase(placementId) {
            @Override
            Ad reported() {
                return AdView.this;
            }
        };
    }

    public void setAdListener(AdListener listener) {
        loader.listener = listener;
    }

    public void loadAd() {
        loader.loadAd();
    }
}
