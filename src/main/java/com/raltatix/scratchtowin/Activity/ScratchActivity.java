/*
 * Runs a scratch card game that shows one card per launch: the coin value at the stored position
 * in arrCoin sits under a ScratchTextView. Revealing a card adds its value to the stored balance,
 * lowers the stored remaining count and advances the stored position. Next relaunches this same
 * activity so that findView reads the new position and count back from Preference. When the stored
 * flag equals "complete" or the position is past the array, the non-cancelable complete dialog is
 * shown instead, and its button leaves the screen. Ad loading alternates between two Utils calls
 * through the static Utils.scrFlag.
 */
package com.raltatix.scratchtowin.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cooltechworks.views.ScratchTextView;
import com.raltatix.scratchtowin.CommonClass.Preference;
import com.raltatix.scratchtowin.CommonClass.Utils;
import com.raltatix.scratchtowin.R;

/*
 * Java class
 * Activity name-Scratch Activity
 *
 * */
public class ScratchActivity extends AppCompatActivity {
    TextView txtTitle, txtCoin, txtCountScratch;
    ScratchTextView scratchTextView;
    Button btnNext;
    Dialog goCompleteDialog;
    /**
     * Created in findView and released in onDestroy; it plays once on each reveal.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Card values in play order, 36 entries; position indexes into this array and each value is
     * parsed as an int when revealed.
     */
    String[] arrCoin = {"100", "300", "400","200","300", "200","100","500", "300","400","100","200","100",
            "100","400","200","300","100","500","200","300","100","300","400","200","100","500","300",
            "200","400", "300", "100", "100", "200", "300", "400",};
    /**
     * Remaining count read from Preference and shown on screen; each reveal lowers it by one and
     * writes it back.
     */
    int totalScratch = 0;
    /**
     * Index of the current card in arrCoin, persisted so that a relaunch resumes at the next card.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        setContentView(R.layout.activity_scratch_screen);
        findView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    void findView() {
        scratchTextView = findViewById(R.id.scratch_view);
        txtCountScratch = findViewById(R.id.txtCountScratch);
        mediaPlayer = MediaPlayer.create(this, R.raw.reward);
        btnNext = findViewById(R.id.btnNext);
        txtTitle = findViewById(R.id.txtTitle);
        txtCoin = findViewById(R.id.txtCoin);
        // Next stays disabled until onRevealed enables it, so the player cannot move on before
        // scratching.
        btnNext.setEnabled(false);
        txtTitle.setText("Scratch & Earn");
        //complete scratch dialog init
        initWantToCompleteDialog();
        txtCoin.setText(Preference.getMainCoin());

        position = Preference.getScratchPosition();
        totalScratch = Preference.getTotalScratch();

        txtCountScratch.setText("Scratch left - " + totalScratch);

        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        Utils.loadNativeAds(this, adContainer);
        // The flag flips on every launch, so launches alternate between the two ad calls: if it is
        // true, FBInterstitialAd runs and the flag becomes false, so the next launch runs
        // StartAppFull. Being static, it keeps its value across relaunches within the process.
        if (Utils.scrFlag) {
            Utils.scrFlag = false;
            Utils.FBInterstitialAd(this);
        } else {
            Utils.scrFlag = true;
            Utils.StartAppFull(this);
        }

        // The length test keeps arrCoin[position] in range: with 36 entries, a stored position of
        // 36 shows the dialog instead of setting the card text.
        if (Preference.getCompleteScratch().equals("complete") || position >= arrCoin.length) {
            goCompleteDialog.show();
        } else {
            scratchTextView.setText(arrCoin[position]);
        }

        ClickEvent();
    }

    void ClickEvent() {
        if (scratchTextView != null) {
            scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealed(ScratchTextView sTV) {
                    btnNext.setVisibility(View.VISIBLE);
                    mediaPlayer.start();
                    // Worked example: a stored balance of "1200" and a card of "300" give 1500,
                    // which is saved back as the string "1500".
                    int coin = Integer.parseInt(Preference.getMainCoin()) + Integer.parseInt(arrCoin[position]);
                    Preference.setMainCoin(String.valueOf(coin));
                    txtCoin.setText("" + coin);
                    // Count and position are saved at reveal time, not when Next is pressed, so
                    // leaving the screen after scratching still keeps the reward and moves on to
                    // the next card.
                    totalScratch = totalScratch - 1;
                    btnNext.setEnabled(true);
                    Preference.setTotalScratch(totalScratch);
                    position = position + 1;
                    Preference.setScratchPosition(position);
                }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnNext.isEnabled()) {
                        // position was already advanced in onRevealed: after revealing the card at
                        // index 35 it is 36, which fails this test, so the game is marked complete
                        // instead of relaunching.
                        if (position < arrCoin.length) {
                            Intent intent = new Intent(ScratchActivity.this,ScratchActivity.class);
                            // With CLEAR_TOP and no single-top flag, the running instance is
                            // finished and a new one is created, so onCreate and findView run
                            // again with the saved position.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // Persisting "complete" makes later launches go straight to the dialog
                            // through the check in findView.
                            Preference.setCompleteScratch("complete");
                            goCompleteDialog.show();
                        }
                    } else {
                        Toast.makeText(ScratchActivity.this, "Please first scratch than click on scratch again button", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //complete dialog init
    void initWantToCompleteDialog() {
        goCompleteDialog = new Dialog(ScratchActivity.this);
        goCompleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goCompleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        goCompleteDialog.setContentView(R.layout.dialog_complete_task);
        // Not cancelable, so only its button, which calls onBackPressed, closes it.
        goCompleteDialog.setCancelable(false);
        TextView txtClaim = goCompleteDialog.findViewById(R.id.txtClaimText);
        txtClaim.setText("Today's Scratch completed,try tomorrow");
        Button btnYes = goCompleteDialog.findViewById(R.id.bt_yes);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
