/*
 * Shows a list of silver prices. onCreate wires the views and listeners, calls loadSilverPrices,
 * then attaches a PriceAdapter tagged "SILVER". loadSilverPrices hides the list behind a spinner
 * and fetches the "silvers" prices. On success it fills the adapter and shows the refresh button
 * labelled with the server's last-update time; any failure reveals the error panel instead.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.PriceAdapter;
import app.model.PriceResponse;
import app.network.ApiClient;
import app.ui.SilverCloseListener;
import app.ui.SilverReloadListener;
import app.ui.SilverRetryClickListener;

import com.quavibex.saba.R;
import com.victor.loading.rotate.RotateLoading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SilverActivity extends AppCompatActivity  {

    public RecyclerView priceList;
    public AppCompatButton refreshButton, netErrorButton;
    public RotateLoading loading;
    public LinearLayout netErrorLayout;
    public TextView netErrorText;
    public PriceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_silver);

        priceList = findViewById(R.id.rv_silver_price);
        refreshButton = findViewById(R.id.btn_refresh);
        loading = findViewById(R.id.silver_Loading);
        netErrorButton = findViewById(R.id.btn_net_err);
        netErrorLayout = findViewById(R.id.ly_net_error);
        netErrorText = findViewById(R.id.txt_net_err);

        refreshButton.setOnClickListener(new SilverReloadListener(this));
        netErrorButton.setOnClickListener(new SilverRetryClickListener(this));

        // The request starts before the adapter exists. Retrofit on Android delivers callbacks on
        // the main thread, so onResponse cannot run until onCreate has returned and adapter is
        // set.
        loadSilverPrices();

        adapter = new PriceAdapter(this, "SILVER");
        priceList.setAdapter(adapter);

        // Hidden here and shown again only by a successful response, which sets its label first.
        refreshButton.setVisibility(View.GONE);

        priceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        ImageButton btn_back = findViewById(R.id.btn_back);
        TextView title = findViewById(R.id.txt_title);
        title.setText("نقره");




        btn_back.setOnClickListener(new SilverCloseListener(this));



    }

    public final void loadSilverPrices() {
        loading.start();
        // The list stays hidden while loading. Only a successful response makes it visible again,
        // so after an error it stays hidden behind the error panel.
        priceList.setVisibility(View.GONE);
        ApiClient.getInstance().createService().fetchCoins("API_ACCESS_KEY", "silvers").enqueue(new Callback<PriceResponse>() {
            @Override
            public void onFailure(Call<PriceResponse> call, Throwable t) {
                loading.stop();
                // A transport failure keeps the existing error text, while an HTTP error
                // overwrites it.
                netErrorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                loading.stop();
                if (response.isSuccessful()) {
                    priceList.setVisibility(View.VISIBLE);
                    adapter.setPrices(response.body().getPrices());
                    refreshButton.setText("آخرین به روز رسانی در "+response.body().getLastUpdate());
                    refreshButton.setVisibility(View.VISIBLE);
                } else {
                    netErrorLayout.setVisibility(View.VISIBLE);
                    netErrorText.setText("مشکلی پیش آمد");
                }
            }
        });
    }
}
