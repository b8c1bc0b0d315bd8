/*
 * Shows a paged list of posts. The base list activity supplies the page state (pageIndex, count,
 * loading, hasMore), loadingView, showError, bindViews and setupList. This class supplies the
 * layout, the adapter and the two page loaders. Each successful load advances pageIndex and
 * appends items. A footer row is kept at the end of the list only while pageIndex is below the
 * server's page count.
 */
package com.quavibex.saba.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NewsAdapter;
import app.model.NewsItem;
import app.model.PostPage;
import app.network.ApiClient;
import app.ui.BaseListActivity;
import app.ui.ContentFinishClickListener;
import app.ui.ContentRefreshClickListener;

import com.quavibex.saba.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class ContentActivity extends BaseListActivity {
    public NewsAdapter adapter;
    public AppCompatButton netErrButton;
    /**
     * Shown only when the first page comes back with no items.
     */
    public TextView emptyTxt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        netErrButton = findViewById(R.id.btn_net_err);

        adapter = new NewsAdapter(this, this);

        emptyTxt = findViewById(R.id.txt_empety);
        final ImageButton backBtn = findViewById(R.id.btn_back);
        final TextView txtTitle = findViewById(R.id.txt_title);

        txtTitle.setText("مطالب");
        backBtn.setOnClickListener(new ContentFinishClickListener(this));

        // Views must be bound before setupList, which attaches the adapter created above.
        bindViews();

        setupList();

        // The error button's listener is given the activity so it can retry the load.
        netErrButton.setOnClickListener(new ContentRefreshClickListener(this));

    }

    /**
     * Must return the same layout that onCreate passes to setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_content;
    }

    /**
     * Returns the adapter built in onCreate, so this is non-null only after that line has run.
     */
    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    /**
     * Requests the page at the current pageIndex from the "posts" section. Failures of any kind go
     * to showError.
     */
    @Override
    public void loadFirstPage() {
        // Fetch content from your API
        ApiClient.getInstance()
                .createService()
                .fetchPricePage("YOUR_API_TOKEN", "posts", pageIndex)
                .enqueue(new Callback<PostPage>() {
                    @Override
                    public void onResponse(Call<PostPage> call, Response<PostPage> response) {
                        // A failed HTTP response shows the error panel. An empty first page shows
                        // the empty message and stops the spinner without advancing pageIndex.
                        if (!response.isSuccessful()) {
                            showError(new Exception("HTTP " + response.code()));
                        } else if (response.body().getItems().isEmpty()) {
                            emptyTxt.setVisibility(View.VISIBLE);
                            loadingView.stop();
                        } else {
                            // pageIndex is advanced before it is compared with the page count. For
                            // example, from pageIndex 0 with a page count of 3 it becomes 1, and 1
                            // < 3 adds a footer. From pageIndex 2 it becomes 3, so no footer is
                            // added and loading is set instead.
                            pageIndex++;
                            List<NewsItem> news = response.body().getItems();
                            loadingView.stop();
                            adapter.appendItems(news);
                            // The page count is refreshed on every response, so the server's
                            // latest value decides whether more pages remain.
                            count = response.body().getPageCount();
                            if (pageIndex < count) {
                                adapter.addFooter();
                            } else {
                                loading = true; // No more pages
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<PostPage> call, Throwable e) {
                        e.printStackTrace();
                        showError(e);
                    }
                });
    }

    /**
     * Called for later pages. It requests the same endpoint at the current pageIndex.
     */
    @Override
    public void loadNextPage() {
        ApiClient.getInstance()
                .createService()
                .fetchPricePage("YOUR_API_TOKEN", "posts", pageIndex)
                .enqueue(new Callback<PostPage>() {
                    @Override
                    public void onResponse(Call<PostPage> call, Response<PostPage> response) {
                        if (response.isSuccessful()) {
                            // The adapter's footer flag is cleared before the footer row itself is
                            // removed.
                            adapter.showFooter = false;
                            // The footer is the blank, non-null entry that addFooter put at the end
                            // of the list; it is removed and the removal is notified before new
                            // items are appended, so positions stay consistent.
                            int lastIndex = adapter.items.size() - 1;
                            if (adapter.items.get(lastIndex) != null) {
                                adapter.items.remove(lastIndex);
                                adapter.notifyItemRangeRemoved(lastIndex,1);
                            }

                            pageIndex++;
                            count = response.body().getPageCount();
                            List<NewsItem> news = response.body().getItems();
                            adapter.appendItems(news);

                            // Marks that more items may follow after this append.
                            hasMore = true;

                            // As on the first page, a footer is added only while more pages remain.
                            if (pageIndex < count) {
                                adapter.addFooter();
                            } else {
                                loading = true; // No more pages
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PostPage> call, Throwable e) {
                        e.printStackTrace();
                        // Show error message
                        showError(e);
                    }
                });
    }
}
