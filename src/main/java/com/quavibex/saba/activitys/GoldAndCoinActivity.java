/*
 * Switches one container between a gold price fragment and a coin price fragment. Both fragments
 * are created once in onCreate and reused, and gold is shown first. Each tab's click listener gets
 * the activity and its fragment and calls showFragment with it.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;

import app.price.CoinFragment;
import app.price.GoldFragment;
import app.ui.GoldAndCoinCloseListener;
import app.ui.GoldAndCoinShowFirstListener;
import app.ui.GoldAndCoinShowSecondListener;

import com.quavibex.saba.R;

public class GoldAndCoinActivity extends AppCompatActivity {

    /**
     * Public so the tab listeners, which hold the activity, can reach the tab layouts and views.
     */
    public RelativeLayout goldLayout;
    public RelativeLayout coinLayout;
    public View coinView;
    public View goldView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_and_coin);

        coinLayout = findViewById(R.id.rel_coin);
        goldLayout = findViewById(R.id.rel_gold);
        coinView = findViewById(R.id.view_coin);
        goldView = findViewById(R.id.view_gold);

        final GoldFragment goldFragment = new GoldFragment();
        final CoinFragment coinFragment = new CoinFragment();
        showFragment(goldFragment);

        goldLayout.setOnClickListener(new GoldAndCoinShowFirstListener(this, goldFragment));
        coinLayout.setOnClickListener(new GoldAndCoinShowSecondListener(this, coinFragment));
        final ImageButton backBtn = findViewById(R.id.btn_back);
        final TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText("سکه و طلا");
        backBtn.setOnClickListener(new GoldAndCoinCloseListener(this));
    }

    /**
     * replace removes whatever fragment is in frame_main and adds the given one. commit schedules
     * the transaction rather than running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_main, fragment);
        fragmentTransaction.commit();
    }

}
