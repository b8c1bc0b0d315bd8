/*
 * Runs a scan-then-confirm screen. A CodeScanner in the barcode layout passes decoded codes to
 * ValidateResultCallback. loadGoldInfo then swaps to the gold-information layout and queries the
 * syncCoins endpoint with userCode. Depending on the reply it closes the screen and clears the
 * stored "type" flag, shows a barcode error, or fills the list and enables the validate button.
 * The listener, callback and timer classes receive this activity and reach its public views and
 * fields. The scanner preview follows the activity's resume and pause.
 */
package com.quavibex.saba.activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.Messages;

import app.adapters.GoldInfoAdapter;
import app.api.ApiService;
import app.model.OtpResponse;
import app.network.ApiClient;
import app.ui.SetValidateCountdownTimer;
import app.ui.SetValidatelyFinishListener;
import app.ui.SetValidatelyHideClickListener;
import app.ui.SetValidatelySendOtpListener;
import app.ui.SetValidatelyViewClickListener;
import app.ui.ValidateConfirmClickListener;
import app.ui.ValidateResultCallback;

import com.quavibex.saba.R;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.victor.loading.rotate.RotateLoading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetValidatelyActivity extends AppCompatActivity {

    public RelativeLayout barcodeLayout, goldInfoLayout;
    public LinearLayout phoneLayout, verifyLayout, netErrorLayout;
    public AppCompatButton phoneButton, verifyButton, againButton, validateButton, netErrorButton;
    public TextView helpText, netErrorText, barcodeErrorText;
    public EditText phoneInput, verifyInput;
    public RotateLoading phoneLoading, verifyLoading, goldInfoLoading, againLoading;
    public RecyclerView goldInfoList;
    public GoldInfoAdapter goldInfoAdapter;
    public CodeScanner codeScanner;
    /**
     * Sent to the server by loadGoldInfo. It stays null until something assigns it, because
     * onCreate does not.
     */
    public String userCode;
    /**
     * Cleared by startCountdown; nothing in this class sets it back to true.
     */
    public boolean canResend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_validately);
        barcodeLayout = findViewById(R.id.ly_barcode);
        phoneLayout = findViewById(R.id.ly_phone);
        verifyLayout = findViewById(R.id.ly_verify);
        netErrorLayout = findViewById(R.id.ly_net_error);
        goldInfoLayout = findViewById(R.id.ly_gold_information);
        phoneButton = findViewById(R.id.btn_phone);
        verifyButton = findViewById(R.id.btn_verify);
        againButton = findViewById(R.id.btn_again);
        helpText = findViewById(R.id.txt_help);
        netErrorText = findViewById(R.id.txt_net_err);
        barcodeErrorText = findViewById(R.id.txt_barcode_err);
        phoneInput = findViewById(R.id.ed_phone);
        verifyInput = findViewById(R.id.ed_verify);
        phoneLoading = findViewById(R.id.btn_phone_loading);
        verifyLoading = findViewById(R.id.btn_verify_loading);
        helpText.setVisibility(View.GONE);
        goldInfoLoading = findViewById(R.id.gold_inf_Loading);
        againLoading = findViewById(R.id.btn_again_loading);
        validateButton = findViewById(R.id.btn_validate);
        netErrorButton = findViewById(R.id.btn_net_err);
        goldInfoList = findViewById(R.id.rv_gold_inf);

        ImageButton btn_back = findViewById(R.id.btn_back);
        TextView title = findViewById(R.id.txt_title);
        btn_back.setOnClickListener(new SetValidatelyFinishListener(this));

        title.setText("تخصیص اصالت");

        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        codeScanner = new CodeScanner(this, scannerView);
        // Decoded codes go to ValidateResultCallback, which holds this activity and so can reach
        // its public fields such as userCode.
        codeScanner.setDecodeCallback(new ValidateResultCallback(this));
        scannerView.setOnClickListener(new SetValidatelyViewClickListener(this));

        goldInfoAdapter = new GoldInfoAdapter(this);
        goldInfoList.setAdapter(goldInfoAdapter);
        goldInfoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));

        netErrorButton.setOnClickListener(new SetValidatelyHideClickListener(this));
        validateButton.setOnClickListener(new ValidateConfirmClickListener(this));
        againButton.setOnClickListener(new SetValidatelySendOtpListener(this));

    }

    public final void loadGoldInfo() {
        // Hides the scanner area and shows the gold-information panel with its spinner before the
        // request, so the panel is already visible while the reply is pending.
        barcodeLayout.setVisibility(View.GONE);
        goldInfoLayout.setVisibility(View.VISIBLE);
        goldInfoLoading.start();
        ApiService service = ApiClient.getInstance().createService();
        // userCode is read at call time; the other arguments are fixed strings.
        service.syncCoins("API_ACCESS_KEY", "get_info", "16", "",
                userCode, "", "16").enqueue(new Callback<OtpResponse>() {
            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                goldInfoLoading.stop();
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                goldInfoLoading.stop();
                if (response.isSuccessful()) {
                    // A "no_agent" status shows a message and sets the "type" preference in
                    // shared_pref to false. It writes with apply(), which saves asynchronously,
                    // and then closes the activity.
                    if (response.body().getStatus().equals("no_agent")) {
                        Messages.show("متاسفانه دسترسی شما از طرف مدیریت سلب شده است", SetValidatelyActivity.this);
                        SharedPreferences.Editor editor = getSharedPreferences("shared_pref", MODE_PRIVATE).edit();
                        editor.putBoolean("type", false);
                        editor.apply();
                        finish();
                    } else {
                        // An empty item list shows the barcode error text and leaves the validate
                        // button untouched. Only a non-empty list enables the button and sets it
                        // fully opaque.
                        if (response.body().getItems().size() == 0) {
                            barcodeErrorText.setVisibility(View.VISIBLE);
                        } else {
                            goldInfoAdapter.setItems(response.body().getItems());
                            validateButton.setAlpha(1f);
                            validateButton.setEnabled(true);
                        }
                    }
                } else {
                    netErrorLayout.setVisibility(View.VISIBLE);
                    netErrorText.setText("مشکلی پیش آمد");
                }
            }
        });
    }

    /**
     * Takes the activity as a parameter. It clears the resend button's text, disables the button
     * and clears canResend, then starts a SetValidateCountdownTimer with 60000 and 1000 that also
     * holds the activity.
     */
    public static void startCountdown(SetValidatelyActivity setValidatelyActivity) {
        setValidatelyActivity.againButton.setText("");
        setValidatelyActivity.againButton.setEnabled(false);
        setValidatelyActivity.canResend = false;
        new SetValidateCountdownTimer(setValidatelyActivity, 60000L, 1000L).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera preview is active only while the activity is in the foreground: it starts
        // here and is released in onPause before super.onPause.
        codeScanner.startPreview();
    }

    @Override
    public void onPause() {
        codeScanner.releaseResources();
        super.onPause();
    }
}
