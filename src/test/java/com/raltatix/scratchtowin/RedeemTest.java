/*
 * Robolectric checks of the redeem flow. Each test first sets the static Preference values it
 * depends on, because the activities read them while being created. The first test opens
 * RedeemActivity, then checks the title, the balance, the closed progress dialog and the filled
 * native banner. It then clicks the second row and reads back the started intent. The second test
 * opens WithDrawActivity for 1 rupee and walks the form's checks in order: name, mobile number,
 * coins. It then reads the request back from the in-process FirebaseDatabase tree.
 */
package com.raltatix.scratchtowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.raltatix.scratchtowin.ScratchTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.raltatix.scratchtowin.Activity.RedeemActivity;
import com.raltatix.scratchtowin.Activity.WithDrawActivity;
import com.raltatix.scratchtowin.CommonClass.Preference;
import com.raltatix.scratchtowin.CommonClass.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Redeem and Withdraw, with their ads. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    @Test
    public void redeemListsTheAmountsAndARowOpensWithdraw() {
        // Set before setup(), since the coin text is expected to show this balance right after
        // creation.
        Preference.setMainCoin("12345");
        // Ad ids must be non-empty, because an empty placement id makes the ad load report an
        // error instead of filling the banner checked below.
        Preference.setFBInterstitial("interstitial-id");
        Preference.setFBNativeBanner("banner-id");
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        assertEquals("Redeem", text(activity.findViewById(R.id.txtTitle)));
        assertEquals("12345", text(activity.findViewById(R.id.txtCoin)));
        assertFalse(Utils.pdialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.tvAdsLoadMsg).getVisibility());
        // The title view holds the advertiser name only if the native banner loaded and was bound.
        assertEquals("Placeholder advertiser", text(activity.findViewById(R.id.native_ad_title)));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Counted from the adapter, not from the list's children, because RecyclerView only
        // creates children for rows that fit on screen.
        assertEquals(activity.getResources().getStringArray(R.array.redeem).length, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        // Robolectric records started intents instead of opening activities, so the intent is read
        // back here.
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("2", withdraw.getStringExtra("rupee"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withdrawChecksTheFormAndTheCoinsThenWritesTheRequest() {
        // 9999 is one coin short of the 10000 that the button text shows for 1 rupee, so the coin
        // check must fail below.
        Preference.setMainCoin("9999");
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent().putExtra("rupee", "1")).setup().get();
        assertFalse(Utils.pdialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAdsLoadMsg).getVisibility());
        View redeem = activity.findViewById(R.id.btnRedeem);
        assertEquals("Redeem - 10000", text(redeem));
        EditText name = activity.findViewById(R.id.edtName), mobile = activity.findViewById(R.id.edtMobileNumber);
        // The root is a single process-wide tree, so it is cleared to drop requests written by
        // earlier tests.
        Map<String, Object> root = FirebaseDatabase.getInstance().root;
        root.clear();

        // Each click shows only the first failing check, so the fields are filled one at a time to
        // reach each next message.
        redeem.performClick();
        assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());
        name.setText("Asha");
        redeem.performClick();
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        mobile.setText("9876543210");
        redeem.performClick();
        assertEquals("Please Complete 10000 Coins", ShadowToast.getTextOfLatestToast());
        // A failed coin check writes nothing under MobileNumber.
        assertNull(root.get("MobileNumber"));

        // 10500 covers the 10000 cost and leaves 10500 - 10000 = 500, which is checked on screen
        // and in Preference below.
        Preference.setMainCoin("10500");
        redeem.performClick();
        // Requests sit under generated keys beneath MobileNumber; since the tree was cleared, the
        // first key is this request.
        Map<String, Object> requests = (Map<String, Object>) root.get("MobileNumber");
        String key = requests.keySet().iterator().next();
        Map<String, Object> request = (Map<String, Object>) requests.get(key);
        assertEquals("9876543210", request.get("Number"));
        assertEquals("10000", request.get("Coin"));
        assertEquals("Asha", request.get("Name"));
        assertEquals(4, request.size());
        assertEquals("500", text(activity.findViewById(R.id.txtCoin)));
        assertEquals("500", Preference.getMainCoin());
        // Concatenating both fields checks in one assert that each was emptied after the request.
        assertEquals("", name.getText().toString() + mobile.getText());
        assertEquals("we pay you after some time. \n continue use app", ShadowToast.getTextOfLatestToast());
    }
}
