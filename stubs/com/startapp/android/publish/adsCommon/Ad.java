// Plain stand-in for the StartApp ad service, which is not served here (see README): only what the
// app calls. With no ad service behind it, no ad is ever displayed.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
