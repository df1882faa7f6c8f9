/*
 * Takes a name and a mobile number and, if the stored coin balance covers the redeem cost, writes
 * a withdrawal record to Firebase Realtime Database under "MobileNumber" and deducts the cost from
 * the stored balance. The cost is the "rupee" intent extra times 10000 and is computed once in
 * findView. The balance is read from Preference again on each click. Ad setup errors are caught so
 * the form still works.
 */
package com.raltatix.scratchtowin.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.raltatix.scratchtowin.CommonClass.Preference;
import com.raltatix.scratchtowin.CommonClass.Utils;
import com.raltatix.scratchtowin.R;

import java.text.DateFormat;
import java.util.Date;

/*
 * Java class,
 * Activity name-Withdraw Activity
 *
 * */
public class WithDrawActivity extends AppCompatActivity {
    Button btnRedeem;
    EditText edtMobileNumber, edtName;
    TextView txtBack, txtTitle, txtCoin,tvAdsLoadMsg;
    /**
     * Raw "rupee" extra from the launching intent; intCoin holds the cost derived from it.
     */
    String strRupee;
    /**
     * Refreshed from Preference on every click before it is compared with the cost.
     */
    private Integer intMainCoin;
    private int intCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        setContentView(R.layout.activity_with_draw);
        findView();
    }

    void findView() {
        btnRedeem = findViewById(R.id.btnRedeem);
        edtMobileNumber = findViewById(R.id.edtMobileNumber);
        edtName = findViewById(R.id.edtName);
        txtBack = findViewById(R.id.txtBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtCoin = findViewById(R.id.txtCoin);
        tvAdsLoadMsg = findViewById(R.id.tvAdsLoadMsg);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // A NullPointerException from the ad calls shows a connection toast; other exceptions are
        // only logged, and the form setup continues in both cases.
        try {
            Utils.FBInterstitialAd(this);
            Utils.FbNativeBanner(adContainer, this,tvAdsLoadMsg);
        } catch (NullPointerException e) {
            Toast.makeText(this, "Please check you internet", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtTitle.setText("Redeem");
        //get main coin
        txtCoin.setText(Preference.getMainCoin());
        // The extra must parse as a decimal integer: "10" gives a cost of 100000 coins, while a
        // missing or non-numeric extra makes Integer.valueOf throw a NumberFormatException here.
        strRupee = getIntent().getStringExtra("rupee");
        intMainCoin = Integer.valueOf(Preference.getMainCoin());
        intCoin = Integer.valueOf(strRupee) * 10000;
        btnRedeem.setText("Redeem - " + intCoin);
        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strMobile = edtMobileNumber.getText().toString();
                String strName = edtName.getText().toString();

                // Read again here so that a balance changed since the screen opened is the one
                // used.
                intMainCoin = Integer.valueOf(Preference.getMainCoin());
                //get date and time current
                DateFormat df = DateFormat.getDateTimeInstance();
                Date date = new Date();
                String date_text = df.format(date);
                String uniqueID;

                // Checks run in a fixed order (name, then mobile, then balance), and each field is
                // only checked for being empty.
                if (strName.equals("")) {
                    Toast.makeText(WithDrawActivity.this, "Please enter valid name", Toast.LENGTH_SHORT).show();
                } else if (strMobile.equals("")) {
                    Toast.makeText(WithDrawActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                } else if (intCoin <= intMainCoin) {

                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("MobileNumber");
                    // push().getKey() makes a new unique child key on the device; the four
                    // setValue calls then write separate fields under it, and the local balance is
                    // deducted right after they are issued, without waiting for them to complete.
                    uniqueID = reference.push().getKey();
                    reference.child(uniqueID).child("Number").setValue(strMobile);
                    reference.child(uniqueID).child("Coin").setValue(String.valueOf(intCoin));
                    reference.child(uniqueID).child("Name").setValue(strName);
                    reference.child(uniqueID).child("Date").setValue(date_text);
                    // Worked example: 150000 - 100000 leaves 50000, which is shown on screen and
                    // stored as the new balance.
                    int setBalanceCoin = intMainCoin - intCoin;
                    txtCoin.setText("" + setBalanceCoin);
                    Preference.setMainCoin(String.valueOf(setBalanceCoin));
                    // Clearing the fields means another tap fails the name check until the form is
                    // filled in again.
                    edtName.setText("");
                    edtMobileNumber.setText("");
                    Toast.makeText(WithDrawActivity.this, "we pay you after some time. \n continue use app", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(WithDrawActivity.this, "Please Complete "+intCoin + " Coins", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
