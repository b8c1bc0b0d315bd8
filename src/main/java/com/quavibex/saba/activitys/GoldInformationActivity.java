/*
 * Result screen for a gold check. It plays a coin sound as it opens, shows the result, count and
 * type passed in as intent extras, and offers exit and barcode-check buttons.
 */
package com.quavibex.saba.activitys;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.GoldInfoCloseListener;
import app.ui.GoldInfoToBarcodeListener;

import com.quavibex.saba.R;

public class GoldInformationActivity extends AppCompatActivity {

    public TextView numsTxt;
    public TextView typeTxt;
    public MediaPlayer mp;
    public TextView resTxt;
    public AppCompatButton button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_information);
        // Status and navigation bars are tinted white to match this screen.
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));


        button = findViewById(R.id.btn_exit);
        typeTxt = findViewById(R.id.txt_type);
        numsTxt = findViewById(R.id.txt_nums);
        resTxt = findViewById(R.id.txt_res);

        // The player is created from a raw resource and started at once. It is kept in a field.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.coinsound);

        mp.start();

        button.setOnClickListener(new GoldInfoCloseListener(this));
        Bundle extras = getIntent().getExtras();

        resTxt.setText(extras.getString("res"));
        // A Persian count word is appended after the number taken from the "nums" extra.
        numsTxt.setText(extras.getString("nums") + " عدد");
        typeTxt.setText(extras.getString("type_gold"));

        AppCompatButton verifyBtn = findViewById(R.id.btn_verify_gold);

        verifyBtn.setOnClickListener(new GoldInfoToBarcodeListener(this));
    }
}
