/*
 * Loads and shows Facebook Audience Network banners, native banners, native ads and interstitials,
 * plus StartApp full-screen ads, using placement IDs read from Preference. Ad objects, views and
 * the loading dialog sit in static fields shared by all callers, so each new load replaces the
 * previous object. The load listeners compare the incoming ad with the current field and ignore
 * stale callbacks. The interstitial and StartApp paths first show a blocking progress dialog
 * through ProgressDialog, and their display or failure callbacks close it. FbFail records whether
 * the last interstitial load failed.
 */
package com.raltatix.scratchtowin.CommonClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.raltatix.scratchtowin.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    public static NativeAd nativeAd;
    public static AdChoicesView adChoicesView;
    public static LinearLayout adChoicesContainer;
    public static RelativeLayout adView;
    public static AdView fbAdview;
    public static InterstitialAd interstitialAd;
    public static NativeBannerAd nativeBannerAd;
    public static Dialog pdialog;
    /**
     * Set to "fbFail" when an interstitial load errors and back to "" when one loads, so other
     * code can tell whether the last attempt failed.
     */
    public static String FbFail = "";
    public static boolean conFlag = true;
    public static boolean scrFlag = true;

    /**
     * Adds a 50dp banner to the layout right away, then hides or shows the layout once loading
     * fails or succeeds; each call replaces fbAdview.
     */
    public static void FBBanner(final LinearLayout ll, Context context) {
        fbAdview = new AdView(context, Preference.getFBBanner(), AdSize.BANNER_HEIGHT_50);
        ll.addView(fbAdview);
        final AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Error: ", adError.getErrorMessage());
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        fbAdview.setAdListener(listener);
        fbAdview.loadAd();
    }

    /**
     * Clears the container and starts loading a native banner; the TextView is a fallback, shown
     * on error and hidden when an ad arrives. Any exception during setup is printed and swallowed,
     * leaving the container empty.
     */
    public static void FbNativeBanner(final LinearLayout ll, final Context context, final TextView tv) {
        try {
            ll.removeAllViews();
            nativeBannerAd = new NativeBannerAd(context, Preference.getFBNativeBanner());
            nativeBannerAd.loadAd();

            final NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    tv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    tv.setVisibility(View.GONE);
                    // Guards against callbacks from an earlier call: the static field points to
                    // the newest request, so an older ad reaching this listener is not inflated.
                    if (nativeBannerAd != null && nativeBannerAd == ad)
                        // Inflate Native Banner Ad into Container
                        inflateAd(nativeBannerAd, ll, context);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }

            };

            nativeBannerAd.setAdListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the ad's previous views, then replaces the container's content with a fresh
     * native_banner layout filled from the ad's metadata. Only the title and call-to-action button
     * are registered as clickable, and the icon view receives the ad icon. The call-to-action
     * stays INVISIBLE, not GONE, when the ad has none, so the layout keeps its space.
     */
    public static void inflateAd(NativeBannerAd nativeBannerAd, LinearLayout ll, Context context) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the container with attachToRoot false applies its layout params without adding
        // the view; it is added explicitly after removeAllViews.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner, ll, false);

        ll.removeAllViews();
        ll.addView(adView);

        // Clear the AdChoices container
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Shows the progress dialog, then loads an interstitial and displays it as soon as it loads.
     * The dialog is dismissed either when the ad appears or when loading fails. Callbacks act on
     * whatever pdialog and interstitialAd hold at that moment, so a second call before these fire
     * replaces both.
     */
    public static void FBInterstitialAd(final Activity activity) {

        ProgressDialog(activity);

        interstitialAd = new InterstitialAd(activity, Preference.getFBInterstitial());
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                if (pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                Log.e("FacebookAds", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("FacebookAds", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                Log.e("FacebookAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // Lets other code see the failure, since the dialog simply closes and nothing else
                // reports it.
                FbFail = "fbFail";
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FacebookAds", "Interstitial ad is loaded and ready to be displayed!");
                FbFail = "";
                // Re-checks the load state before show, which the SDK requires for a successful
                // display.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FacebookAds", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d("FacebookAds", "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Builds a dialog with no title, a transparent background and the custom_progress layout, and
     * shows it at once. It cannot be cancelled with back or an outside tap, so only an ad callback
     * that calls dismiss removes it.
     */
    public static void ProgressDialog(Activity activity) {
        pdialog = new Dialog(activity);
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pdialog.setContentView(R.layout.custom_progress);
        pdialog.setCancelable(false);
        pdialog.show();
    }

    /**
     * Inflates the native_ad layout into the container but keeps the container GONE until an ad
     * loads, so no empty frame appears on error. Errors are only logged and the container stays
     * hidden.
     */
    public static void loadNativeAds(final Activity activity, final LinearLayout nativeAdContainer) {
        try {
            adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad, nativeAdContainer, false);
            nativeAdContainer.addView(adView);
            nativeAdContainer.setVisibility(View.GONE);
            // Create a native ad request with the stored placement ID.
            nativeAd = new NativeAd(activity, Preference.getFBNative());

            // Set a listener to get notified when the ad was loaded.
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    Log.d("checkErroror", "" + error.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // Skips callbacks from an ad object that a later call has replaced, and
                        // skips any call where the layout was never inflated.
                        if (nativeAd == null || nativeAd != ad) {
                            return;
                        }
                        if (adView == null) {
                            return;
                        }

                        // Unregister last ad
                        nativeAd.unregisterView();

                        // Add the AdChoices icon
                        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                        adChoicesView = new AdChoicesView(activity, nativeAd, true);
                        // Index 0 puts the AdChoices icon first in its container, before any views
                        // the layout already holds there.
                        adChoicesContainer.addView(adChoicesView, 0);
                        nativeAdContainer.setVisibility(View.VISIBLE);
                        viewNative(nativeAd, adView, activity);
                        // Returns false so the touch is never consumed and the SDK's own click
                        // handling still runs; the ACTION_DOWN branch has no effect on the result.
                        nativeAd.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {

                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    view.getId();
                                }
                                return false;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            };
            nativeAd.setAdListener(nativeAdListener);
            nativeAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the native_ad layout's title, body, social context, sponsored label and call-to-action
     * from the ad. It registers the icon, media view and button as clickable, then tags every
     * component with its role. Any failure, such as a view id missing from the layout, is printed
     * and leaves the view partly filled.
     */
    public static void viewNative(NativeAd nativeAd, View adView, final Context context) {
        try {
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            // Every media callback is empty, so video events have no effect on the app.
            nativeAdMedia.setListener(new MediaViewListener() {
                @Override
                public void onVolumeChange(MediaView mediaView, float v) {

                }

                @Override
                public void onPause(MediaView mediaView) {

                }

                @Override
                public void onPlay(MediaView mediaView) {

                }

                @Override
                public void onComplete(MediaView mediaView) {

                }

                @Override
                public void onEnterFullscreen(MediaView mediaView) {

                }

                @Override
                public void onExitFullscreen(MediaView mediaView) {

                }

                @Override
                public void onFullscreenBackground(MediaView mediaView) {

                }

                @Override
                public void onFullscreenForeground(MediaView mediaView) {

                }
            });
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);

            // Register the icon, media and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
            // Tag the views explicitly to avoid ad network's click handlers conflict
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the blocking dialog, waits 2000 ms, then asks StartApp to show a full-screen ad. The
     * dialog closes whether the ad is displayed or not. The Handler binds to the calling thread's
     * Looper, so this must be called from a thread that has one, normally the main thread.
     */
    public static void StartAppFull(final Activity activity) {
        ProgressDialog(activity);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StartAppAd startAppAd = new StartAppAd(activity);
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                        // The isShowing check stops a second dismiss when pdialog has already been
                        // closed.
                        if (pdialog.isShowing()) {
                            pdialog.dismiss();
                        }
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        if (pdialog.isShowing()) {
                            pdialog.dismiss();
                        }
                    }
                });
            }
        }, 2000);
    }
}
