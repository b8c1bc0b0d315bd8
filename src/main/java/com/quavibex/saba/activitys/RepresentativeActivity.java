/*
 * Shows a paged list of representatives fetched from the content-page endpoint with the
 * "representative" type, built on BaseListActivity's list handling. onCreate builds the adapter
 * and wires the views before calling bindViews and setupList. loadFirstPage and loadNextPage each
 * request the page at pageIndex, append the returned items to the adapter and advance pageIndex.
 * They then compare pageIndex with the server's page count to decide whether a footer for another
 * page is added. The shared state (pageIndex, count, loading, hasMore, loadingView) comes from the
 * base class.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RepresentativeAdapter;
import app.model.ContentPage;
import app.model.Representative;
import app.network.ApiClient;
import app.ui.BaseListActivity;
import app.ui.RepresentativeCloseListener;
import app.ui.RepresentativeRetryListener;

import com.quavibex.saba.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RepresentativeActivity extends BaseListActivity {

    public RepresentativeAdapter adapter;
    public AppCompatButton netErrorButton;
    public TextView emptyText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns the field instead of building a new adapter, so it yields null until onCreate
        // assigns it, which onCreate does before calling bindViews and setupList.
        return adapter;
    }

    @Override
    public void loadFirstPage() {
        // Requests the page at the current pageIndex. pageIndex moves forward only in the success
        // branch, so a repeat call after a failure asks for the same page again.
        ApiClient.getInstance().createService()
                .fetchContentPage("API_ACCESS_KEY", "representative", pageIndex)
                .enqueue(new Callback<ContentPage>() {


                    @Override
                    public void onResponse(Call<ContentPage> call, Response<ContentPage> response) {

                        // A failed HTTP response shows the error panel. An empty first page shows
                        // the empty text; pageIndex is not advanced, so nothing further is requested.
                        if (!response.isSuccessful()) {
                            // The error carries only the status code, for example "HTTP 500".
                            showError(new Exception("HTTP " + response.code()));
                        } else if (response.body().getItems().isEmpty()) {
                            emptyText.setVisibility(View.VISIBLE);
                            loadingView.stop();
                        } else {
                            // Worked example: with pageIndex 0 and a page count of 3, this first
                            // page makes pageIndex 1, and since 1 < 3 a footer is added. The load
                            // that later brings pageIndex to 3 sets loading instead of adding a
                            // footer.
                            pageIndex++;
                            List<Representative> items = response.body().getItems();
                            loadingView.stop();
                            adapter.appendItems(items);
                            count=response.body().getPageCount();
                            if (pageIndex < count) {
                                adapter.addFooter();
                            } else {
                                loading = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ContentPage> call, Throwable t) {
                        t.printStackTrace();
                        showError(t);
                    }
                });

    }

    @Override
    public void loadNextPage() {
        Log.i("test485", "loadNextPage: " + pageIndex);
        ApiClient.getInstance().createService()
                .fetchContentPage("API_ACCESS_KEY", "representative", pageIndex)
                .enqueue(new Callback<ContentPage>() {
                    @Override
                    public void onResponse(Call<ContentPage> call, Response<ContentPage> response) {
                        // A non-successful HTTP response changes nothing here: the footer stays,
                        // pageIndex is not advanced and no error is shown.
                        if(response.isSuccessful()) {
                            // The old footer is removed before appending, so new rows land above
                            // it and a fresh footer is added at the end only if pages remain.
                            adapter.removeFooter();
                            pageIndex++;
                            count = response.body().getPageCount();
                            List<Representative> items = response.body().getItems();
                            adapter.appendItems(items);
                            // hasMore is set on every successful next-page load, the last one
                            // included.
                            hasMore = true;
                            // As on the first page, a footer is added only while more pages remain.
                            if (pageIndex < count) {
                                adapter.addFooter();
                            } else {
                                loading = true;
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ContentPage> call, Throwable t) {
                        t.printStackTrace();
                        showError(t);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        netErrorButton=findViewById(R.id.btn_net_err);

        adapter = new RepresentativeAdapter(this,this);
        emptyText=findViewById(R.id.txt_empety);
        ImageButton btn_back = findViewById(R.id.btn_back);
        TextView title = findViewById(R.id.txt_title);
        title.setText("نمایندگان");


        btn_back.setOnClickListener(new RepresentativeCloseListener(this));

        bindViews();
        setupList();

        netErrorButton.setOnClickListener(new RepresentativeRetryListener(this));




    }
}
