/*
 * Hosts a camera code scanner next to phone and verify input panels. Each click and decode
 * listener is handed this activity and works through its public fields. The scanner is built in
 * onCreate, its preview starts in onResume and its resources are freed in onPause, so the camera
 * is held only while the screen is in front. startResendTimer locks the resend button and starts a
 * countdown that is also given the activity.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BarcodeCountdownTimer;
import app.ui.BarcodeFinishListener;
import app.ui.BarcodeHelpClickListener;
import app.ui.BarcodeResultListener;
import app.ui.BarcodeSendOtpListener;
import app.ui.BarcodeViewClickListener;

import com.quavibex.saba.R;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.victor.loading.rotate.RotateLoading;

public class BarcodeActivity extends AppCompatActivity{

    public RotateLoading phoneLoading;
    public RotateLoading againLoading;
    public LinearLayout phoneLayout;
    public LinearLayout verifyLayout;
    public RotateLoading verifyLoading;
    public AppCompatButton verifyButton;
    public AppCompatButton phoneButton;
    public AppCompatButton againButton;

    public CodeScanner scanner;

    public RelativeLayout barcodeLayout;
    public EditText phoneInput;
    public EditText verifyInput;
    /**
     * Cleared by startResendTimer while the countdown runs.
     */
    public boolean resendEnabled;
    public String verifyCode;
    public String phoneNumber;
    /**
     * Default Persian error text. As a public field, any class holding the activity can read or
     * replace it.
     */
    public String errorMessage = "اصالت سکه معتبر نمی باشد\n" +
            "کارشناسان زرتاب به صورت آنلاین آماده ی پشتیبانی می باشند";

    /**
     * Static and takes the activity so listeners can call it. The button text is blanked, the
     * button is disabled and resendEnabled is cleared before the timer starts.
     * BarcodeCountdownTimer is given the activity so it can reach these same fields as it ticks.
     */
    public static void startResendTimer(BarcodeActivity barcodeActivity) {
        barcodeActivity.againButton.setText("");
        barcodeActivity.againButton.setEnabled(false);
        barcodeActivity.resendEnabled = false;

        // Countdown timer object
        // 60 s in total, one tick per second
        new BarcodeCountdownTimer(barcodeActivity, 60000, 1000).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        barcodeLayout = findViewById(R.id.ly_barcode);
        phoneLayout = findViewById(R.id.ly_phone);
        verifyLayout = findViewById(R.id.ly_verify);

        phoneButton = findViewById(R.id.btn_phone);
        verifyButton = findViewById(R.id.btn_verify);
        againButton = findViewById(R.id.btn_again);
        TextView helpTxt = findViewById(R.id.txt_help);

        phoneInput = findViewById(R.id.ed_phone);
        verifyInput = findViewById(R.id.ed_verify);

        phoneLoading = findViewById(R.id.btn_phone_loading);
        againLoading = findViewById(R.id.btn_again_loading);
        verifyLoading = findViewById(R.id.btn_verify_loading);


        final ImageButton backBtn = findViewById(R.id.btn_back);
        final TextView txtTitle = findViewById(R.id.txt_title);

        txtTitle.setText("اصالت سنجی");
        backBtn.setOnClickListener(new BarcodeFinishListener(this));

        CodeScannerView scannerView = findViewById(R.id.scanner_view);

        // The scanner is bound to the view found above. Decoded results go to
        // BarcodeResultListener and taps on the view go to BarcodeViewClickListener.
        scanner = new CodeScanner(this, scannerView);

        scanner.setDecodeCallback(new BarcodeResultListener(this));
        scannerView.setOnClickListener(new BarcodeViewClickListener(this));


       helpTxt.setOnClickListener(new BarcodeHelpClickListener(this));

      againButton.setOnClickListener(new BarcodeSendOtpListener(this));

    }

    @Override

    public void onPause() {

        // The camera is released before super.onPause. onResume restarts the preview only after
        // super.onResume.
        scanner.releaseResources();

        super.onPause();

    }

    @Override

    public void onResume() {

        super.onResume();

        scanner.startPreview();

    }
}
