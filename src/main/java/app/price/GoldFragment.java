/*
 * Shows a list of gold prices with the same load, refresh and retry flow as the coin screen, but
 * requests action "golds" and tags its PriceAdapter "GOLD". onCreateView binds views and
 * listeners, then queues the first load before creating the adapter and hiding the refresh button.
 * loadPrices hides the list and runs the spinner while the request is pending. A successful
 * response fills the adapter and shows the refresh button with the last update time; an error
 * status or failed call shows the error layout.
 */
package app.price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PriceAdapter;
import app.model.PriceResponse;
import app.network.ApiClient;

import com.quavibex.saba.R;
import com.victor.loading.rotate.RotateLoading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoldFragment extends Fragment {

    public RecyclerView recyclerView;
    public PriceAdapter adapter;
    public AppCompatButton refreshButton;
    public RotateLoading loading;
    public AppCompatButton netErrorButton;
    public TextView netErrorText;
    public LinearLayout netErrorLayout;


    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gold, container, false);
        recyclerView = rootView.findViewById(R.id.rv_gold_price);
        refreshButton = rootView.findViewById(R.id.btn_refresh);
        loading = rootView.findViewById(R.id.gold_Loading);
        netErrorButton = rootView.findViewById(R.id.btn_net_err);
        netErrorLayout = rootView.findViewById(R.id.ly_net_error);
        netErrorText = rootView.findViewById(R.id.txt_net_err);
        refreshButton.setOnClickListener(new GoldRefreshListener(this));
        netErrorButton.setOnClickListener(new GoldNetErrorListener(this));
        // The request is only queued here; Retrofit on Android delivers its callback on the main
        // thread after onCreateView returns, by which time the adapter below has been assigned.
        loadPrices();
        adapter = new PriceAdapter(requireContext(), "GOLD");
        recyclerView.setAdapter(adapter);
        // The refresh button starts hidden and appears only after a successful response sets its
        // label.
        refreshButton.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return rootView;
    }

    public final void loadPrices() {
        loading.start();
        recyclerView.setVisibility(View.GONE);
        String globalPassKey = "YOUR_GLOBAL_PASS_KEY";
        ApiClient.getInstance().createService().fetchCoins(globalPassKey, "golds").enqueue(new Callback<PriceResponse>() {
            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                loading.stop();
                if (response.isSuccessful()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setPrices(response.body().getPrices());
                    refreshButton.setText("آخرین به روز رسانی در " + response.body().getLastUpdate());
                    refreshButton.setVisibility(View.VISIBLE);
                } else {
                    netErrorLayout.setVisibility(View.VISIBLE);
                    netErrorText.setText("مشکلی پیش آمد");
                }
            }

            @Override
            public void onFailure(Call<PriceResponse> call, Throwable t) {
                // A failed call leaves the error text untouched; only an error status sets the
                // fixed message.
                loading.stop();
                netErrorLayout.setVisibility(View.VISIBLE);

            }
        });
    }
}
