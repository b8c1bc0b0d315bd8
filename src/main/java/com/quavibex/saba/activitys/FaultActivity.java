/*
 * Shows a failure message taken from the launching intent, with one button that closes the screen
 * and one that goes to the barcode check.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.FaultFinishClickListener;
import app.ui.FaultToBarcodeClickListener;

import com.quavibex.saba.R;

import me.grantland.widget.AutofitTextView;

public class FaultActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault);
        AutofitTextView des = findViewById(R.id.txt_des);
        // Expects the launching intent to carry extras with a "text" string. An absent key gives
        // null, and the view then shows nothing.
        String extraD = getIntent().getExtras().getString("text");
        des.setText(extraD);

        AppCompatButton exitBtn = findViewById(R.id.btn_exit);
        AppCompatButton verifyBtn = findViewById(R.id.btn_verify_gold);

        exitBtn.setOnClickListener(new FaultFinishClickListener(this));
        verifyBtn.setOnClickListener(new FaultToBarcodeClickListener(this));


    }
}
