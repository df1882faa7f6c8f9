/*
 * Keeps the running Application object in a static field so static helpers such as Preference can
 * reach a Context, and sets up OneSignal push handling at startup. Both the constructor and
 * onCreate store the instance, so getInstance and getApp see it once the object has been
 * constructed.
 */
package com.raltatix.scratchtowin.CommonClass;

import android.app.Application;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class Appcontroller extends Application {

    public static Appcontroller application;

    /**
     * Registers the receive handler, shows notifications as system notifications while the app is
     * in the foreground, and unsubscribes the device when notifications are turned off; init
     * applies the settings chained before it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        application = this;
    }

    public Appcontroller() {
        application = this;
    }

    /**
     * Logs each received notification's ID. The value under "customkey" is logged only when the
     * payload has extra data and that key is present, because optString returns the null default
     * for a missing key.
     */
    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        /**
         * Called when a notification is received while the app is running.
         *
         * @param notification The notification received object
         */
        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;
            String notificationID = notification.payload.notificationID;
            Log.d("OneSignalExample", "NotificationID received: " + notificationID);

            if (data != null) {
                String customKey = data.optString("customkey", null);

                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
    }

    public static synchronized Appcontroller getInstance() {
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns the stored instance, and constructs a new one only when none has been stored; the
     * constructor stores that new object itself.
     */
    public static Appcontroller getApp() {
        if (application == null) {
            application = new Appcontroller();
        }
        return application;
    }
}
