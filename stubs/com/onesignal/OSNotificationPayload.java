// Plain stand-in for the OneSignal 3 push service, whose served release needs dependencies that are
// not served (see README): only what the app calls.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String notificationID;
    public JSONObject additionalData;
}
