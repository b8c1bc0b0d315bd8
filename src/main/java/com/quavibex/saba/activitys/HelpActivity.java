/*
 * Static help screen that only sets its title and a back button.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.HelpCloseListener;

import com.quavibex.saba.R;

public class HelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        final ImageButton backBtn = findViewById(R.id.btn_back);
        final TextView txtTitle = findViewById(R.id.txt_title);

        txtTitle.setText("راهنمای اصالت سنجی");
        backBtn.setOnClickListener(new HelpCloseListener(this));
    }
}
