/*
 * Shows a full-screen list built from the string-array resource R.array.redeem through
 * RedeemAdapter, with the stored coin balance in the header. onCreate builds the no-internet
 * dialog before findView runs, because findView may show that dialog when the Utils ad calls throw
 * a NullPointerException. onResume reads the balance from Preference again, so the header is
 * current each time the screen comes back into view.
 */
package com.raltatix.scratchtowin.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltatix.scratchtowin.Adapter.RedeemAdapter;
import com.raltatix.scratchtowin.CommonClass.Preference;
import com.raltatix.scratchtowin.CommonClass.Utils;
import com.raltatix.scratchtowin.R;

/*
 * Java class
 * Activity name-Redeem Activity
 *
 * */

public class RedeemActivity extends AppCompatActivity {
    TextView txtTitle, txtBack, txtCoin, tvAdsLoadMsg;
    Dialog goInternetDialog;
    RecyclerView recyclerView;
    String[] arrRedeem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call and
        // the flags must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        setContentView(R.layout.activity_redeem);
        // The dialog has to exist before findView, since findView can call show() on it.
        initWantToInternetDialog();
        findView();
    }

    void findView() {
        txtBack = findViewById(R.id.txtBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtCoin = findViewById(R.id.txtCoin);
        tvAdsLoadMsg = findViewById(R.id.tvAdsLoadMsg);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // A NullPointerException from either ad call is treated as a missing connection and opens
        // the dialog; any other exception is only logged, so the list below is still built in both
        // cases.
        try {
            Utils.FBInterstitialAd(this);
            Utils.FbNativeBanner(adContainer, this,tvAdsLoadMsg);
        } catch (NullPointerException e) {
            goInternetDialog.show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtTitle.setText("Redeem");
        // Each array entry becomes one row; an empty array gives an empty list rather than an
        // error.
        arrRedeem = getResources().getStringArray(R.array.redeem);
        RedeemAdapter adapter = new RedeemAdapter(RedeemActivity.this, arrRedeem);
        // This tells the RecyclerView its own size does not depend on adapter content, so item
        // changes do not force a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this fills the header on first display as
        // well as on every return.
        super.onResume();
        //get main coin
        txtCoin.setText(Preference.getMainCoin());
    }

    void initWantToInternetDialog() {
        //for internet check dialog started
        goInternetDialog = new Dialog(RedeemActivity.this);
        goInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        goInternetDialog.setContentView(R.layout.dialog_internet_check);
        // Not cancelable: back and outside touches do not dismiss it, so the button below, which
        // leaves the screen, is the only way out.
        goInternetDialog.setCancelable(false);
        Button btnYes = goInternetDialog.findViewById(R.id.bt_yes);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
