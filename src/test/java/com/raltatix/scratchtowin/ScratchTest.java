/*
 * Robolectric checks of ScratchActivity: revealing a card, moving to the next card, finishing the
 * day's cards, and the ads it alternates. setUp runs before each test and registers the reward
 * sound. It also sets the ad ids and sets Utils.scrFlag to true. scratch() sends real touch events
 * to the card, so its reveal listener fires as it would from a finger. The counters live in
 * Preference and persist between activity instances within a test. That is why the card opened
 * from the first one sees the new position.
 */
package com.raltatix.scratchtowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raltatix.scratchtowin.Activity.ScratchActivity;
import com.raltatix.scratchtowin.CommonClass.Preference;
import com.raltatix.scratchtowin.CommonClass.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Scratch & Earn, with the ads it alternates. */
@RunWith(RobolectricTestRunner.class)
public class ScratchTest {

    /** Media info for the reward sound, as the phone's decoder would give it. */
    static void registerRewardSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.reward), new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Before
    public void setUp() {
        registerRewardSound();
        Preference.setFBInterstitial("interstitial-id");
        Preference.setFBNative("native-id");
        // The alternation test shows that consecutive opens switch between the native ad and the
        // progress-dialog path. Resetting the flag to true makes the first open in each test take
        // the native ad path.
        Utils.scrFlag = true;
    }

    private static ScratchActivity open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and can receive touches.
        return Robolectric.buildActivity(ScratchActivity.class, intent).setup().get();
    }

    static String text(View view) {
        // Casts, so it throws ClassCastException for a view that is not a TextView; RedeemTest
        // imports it as well.
        return ((TextView) view).getText().toString();
    }

    /** Three finger strokes across the card, top to bottom. */
    private static void scratch(View card) {
        // Strokes run at 20%, 50% and 80% of the card height; scaling y changes only the loop's
        // local copy.
        for (float y : new float[]{0.2f, 0.5f, 0.8f}) {
            y *= card.getHeight();
            // Arguments are downTime, eventTime, action, x, y and metaState; each stroke goes from
            // the left edge to the right edge.
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
    }

    @Test
    public void revealAddsTheCardsCoinsAndNextOpensTheNextCard() {
        Preference.setMainCoin("50");
        ScratchActivity activity = open(null);
        // With no stored counters, the screen shows 36 scratches left and a 100-coin first card.
        assertEquals("Scratch left - 36", text(activity.findViewById(R.id.txtCountScratch)));
        assertEquals("100", text(activity.findViewById(R.id.scratch_view)));
        View next = activity.findViewById(R.id.btnNext);
        assertFalse(next.isEnabled());

        scratch(activity.findViewById(R.id.scratch_view));
        // 50 + 100 = 150: the card's value is added on screen and in Preference. Meanwhile the
        // scratches left drop from 36 to 35 and the position moves from 0 to 1.
        assertEquals("150", text(activity.findViewById(R.id.txtCoin)));
        assertEquals("150", Preference.getMainCoin());
        assertEquals(35, Preference.getTotalScratch());
        assertEquals(1, Preference.getScratchPosition());
        assertTrue(next.isEnabled() && next.getVisibility() == View.VISIBLE);

        next.performClick();
        // The recorded intent is replayed into a new activity, which reads position 1 and shows a
        // 300-coin card.
        ScratchActivity nextCard = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("300", text(nextCard.findViewById(R.id.scratch_view)));
        assertEquals("Scratch left - 35", text(nextCard.findViewById(R.id.txtCountScratch)));
    }

    @Test
    public void nextAfterTheLastCardAndOpeningWhenDoneShowTheCompletedDialog() {
        // After position 35, Next starts no activity and shows the completed dialog instead.
        Preference.setScratchPosition(35);
        ScratchActivity activity = open(null);
        scratch(activity.findViewById(R.id.scratch_view));
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Today's Scratch completed,try tomorrow", text(dialog.findViewById(R.id.txtClaimText)));
        // The dialog's yes button finishes the activity.
        dialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());

        // A fresh open shows the completed dialog at once, so the completion outlives the finished
        // activity.
        open(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Today's Scratch completed,try tomorrow", text(ShadowDialog.getLatestDialog().findViewById(R.id.txtClaimText)));
    }

    @Test
    public void visitsAlternateTheInterstitialAndTheStartAppAd() {
        ScratchActivity first = open(null);
        assertFalse(Utils.pdialog.isShowing());
        // With scrFlag true, the first open shows no progress dialog and the native ad shows its
        // body text.
        assertEquals(View.VISIBLE, first.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals("Placeholder ad text", text(first.findViewById(R.id.native_ad_body)));

        open(null);
        assertTrue(Utils.pdialog.isShowing());
        // Robolectric's paused looper runs delayed posts only when the clock is moved; idleFor
        // advances it 2000 ms, after which the dialog must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(Utils.pdialog.isShowing());
    }
}
