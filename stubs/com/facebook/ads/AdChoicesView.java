// Plain stand-in for the Facebook Audience Network ad service, whose SDK cannot run on the JVM
// (see README): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
