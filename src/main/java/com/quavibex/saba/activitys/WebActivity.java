/*
 * Shows a web page in a WebView, taking the URL from the "link" extra and the heading from the
 * "title" extra, with a back button wired to WebCloseListener.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.WebCloseListener;
import app.ui.WebProgressClient;

import com.quavibex.saba.R;
import com.victor.loading.rotate.RotateLoading;

public class WebActivity extends AppCompatActivity {

    public RotateLoading loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        loading = findViewById(R.id.web_loading);
        // The spinner starts before the page load. WebProgressClient receives this activity and,
        // with it, access to the public loading field.
        loading.start();
        WebView web = findViewById(R.id.web_rules);
        web.setWebViewClient(new WebProgressClient(this));
        web.loadUrl(getIntent().getStringExtra("link"));

        ImageButton btn_back = findViewById(R.id.btn_back);
        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText(getIntent().getStringExtra("title"));

        btn_back.setOnClickListener(new WebCloseListener(this));
    }
}
