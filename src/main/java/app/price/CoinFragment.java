/*
 * Shows a list of coin prices and reloads it on demand. onCreateView binds the views, attaches the
 * refresh and retry listeners, builds a PriceAdapter tagged "COIN" and starts the first load.
 * loadPrices queues an asynchronous fetchCoins request with action "coins". A successful response
 * fills the list and puts the last update time on the refresh button, while an error status or a
 * failed call reveals the error layout.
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

public class CoinFragment extends Fragment {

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
        rootView = inflater.inflate(R.layout.fragment_coin, container, false);
        recyclerView = rootView.findViewById(R.id.rv_coin_price);
        refreshButton = rootView.findViewById(R.id.btn_refresh);
        loading = rootView.findViewById(R.id.coin_Loading);
        netErrorButton = rootView.findViewById(R.id.btn_net_err);
        netErrorLayout = rootView.findViewById(R.id.ly_net_error);
        netErrorText = rootView.findViewById(R.id.txt_net_err);
        refreshButton.setOnClickListener(new CoinRefreshListener(this));
        netErrorButton.setOnClickListener(new CoinNetErrorListener(this));
        // The adapter is created before loadPrices, so it already exists when the response
        // callback fills it.
        adapter = new PriceAdapter(requireContext(), "COIN");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        loadPrices();
        return rootView;
    }

    public final void loadPrices() {
        loading.start();
        // The list stays hidden while the spinner runs and is shown again only by a successful
        // response.
        recyclerView.setVisibility(View.GONE);
        // Sent as the mikhay field of the request.
        String globalPassKey = "YOUR_GLOBAL_PASS_KEY";
        ApiClient.getInstance().createService().fetchCoins(globalPassKey, "coins").enqueue(new Callback<PriceResponse>() {

            @Override
            public void onResponse(Call<PriceResponse> call, Response<PriceResponse> response) {
                loading.stop();
                if (response.isSuccessful()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setPrices(response.body().getPrices());
                    // The label is a fixed prefix followed by the server's lastUpdate value, so
                    // the refresh button also shows the data's age.
                    refreshButton.setText("آخرین به روز رسانی در " + response.body().getLastUpdate());
                    refreshButton.setVisibility(View.VISIBLE);
                } else {
                    // A non-2xx status shows the error layout with a fixed message while the list
                    // stays hidden.
                    netErrorLayout.setVisibility(View.VISIBLE);
                    netErrorText.setText("مشکلی پیش آمد");

                }
            }

            @Override
            public void onFailure(Call<PriceResponse> call, Throwable t) {
                loading.stop();
                // netErrorText is not set on this path, so it keeps its layout text or the message
                // from an earlier error response.
                netErrorLayout.setVisibility(View.VISIBLE);

            }
        });
    }
}
