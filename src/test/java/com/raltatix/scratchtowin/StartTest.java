/*
 * Robolectric checks of the launcher buttons, the daily counter reset and the push notification
 * handler. launch() resolves the launcher activity from the manifest's launch intent instead of
 * naming a class. Because of that, both these tests and AppStart follow whatever the manifest
 * declares. The reset test writes the date straight into the preference file, calls CheckDate
 * twice and reads the counters through Preference. The notification test builds OneSignal
 * notifications by hand and reads Robolectric's captured log.
 */
package com.raltatix.scratchtowin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.raltatix.scratchtowin.Activity.RedeemActivity;
import com.raltatix.scratchtowin.Activity.ScratchActivity;
import com.raltatix.scratchtowin.CommonClass.PrefManager;
import com.raltatix.scratchtowin.CommonClass.Preference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The launcher, the daily reset and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher activity that the manifest's MAIN/LAUNCHER filter names, opened as the phone opens it. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER entry of the manifest; it gives null when there is none, and
        // the next line would then throw a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity; the same
        // intent is handed to the activity, as a phone's launch would.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void launcherButtonsOpenScratchAndRedeem() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.btnScratch).performClick();
        // Each click records one intent, and getNextStartedActivity returns them in order.
        assertEquals(ScratchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnRedeem).performClick();
        assertEquals(RedeemActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkDateResetsOnANewDayOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so CheckDate sees the value at once. The test relies on
        // PrefManager keeping its date in file "polyspintowin" under key "date".
        app.getSharedPreferences("polyspintowin", Context.MODE_PRIVATE).edit().putString("date", "000101").commit();
        // Non-default values, so a reset shows in each of the three counters.
        Preference.setScratchPosition(7);
        Preference.setTotalScratch(29);
        Preference.setCompleteScratch("complete");
        new PrefManager(app).CheckDate();
        // The reset gives position 0, 36 scratches and an empty completion string.
        assertEquals(0, Preference.getScratchPosition());
        assertEquals(36, Preference.getTotalScratch());
        assertEquals("", Preference.getCompleteScratch());

        // 3 survives the second call, so the first call stored the current date and a same-day
        // call changes nothing.
        Preference.setScratchPosition(3);
        new PrefManager(app).CheckDate();
        assertEquals(3, Preference.getScratchPosition());
    }

    @Test
    public void receivedNotificationLogsItsIdAndCustomKey() throws Exception {
        deliver("{\"customkey\":\"bonus\"}");
        deliver("{}");
        // Three lines in total: both deliveries log their id, and only the first, which has a
        // customkey, adds the key line at index 1.
        assertEquals(3, ShadowLog.getLogsForTag("OneSignalExample").size());
        // Index 2 is the second delivery's id line; the id ends with the JSON text, here "{}".
        assertEquals("NotificationID received: id-{}", ShadowLog.getLogsForTag("OneSignalExample").get(2).msg);
        assertEquals("customkey set with value: bonus", ShadowLog.getLogsForTag("OneSignalExample").get(1).msg);
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("OneSignalExample").get(1).type);
    }

    private static void deliver(String data) throws Exception {
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        // Embedding the data text makes each delivery's id line distinguishable in the log.
        notification.payload.notificationID = "id-" + data;
        notification.payload.additionalData = new JSONObject(data);
        OneSignal.deliver(notification);
    }
}
