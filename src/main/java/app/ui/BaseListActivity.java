/*
 * Base for paginated list screens. Subclasses supply the layout, adapter and page loaders, and
 * onCreate sets the layout. bindViews has to run before setupList, because setupList uses the
 * views it finds. setupList attaches a vertical layout manager, the adapter and a
 * RecyclerScrollListener that requests later pages, and it loads the first page when autoLoad is
 * set. The fields loading and hasMore are state shared with the scroll listener.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.api.LoadMoreListener;
import app.network.ApiClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.quavibex.saba.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.concurrent.TimeoutException;

/**
 * Base class for paginated list screens. Handles recycler setup, scroll pagination,
 * and loading/error display.
 */
public abstract class BaseListActivity extends AppCompatActivity implements LoadMoreListener {

    public RecyclerView recyclerView;
    public RotateLoading loadingView;
    public ApiService repository;
    public int count;
    /**
     * RecyclerScrollListener clears this as it requests the next page, and it requests no further
     * page until this is true again.
     */
    public boolean hasMore = true;
    /**
     * While this is true, scrolling to the bottom requests no page.
     */
    public boolean loading = false;
    public int pageIndex = 0;
    public LinearLayout errorLayout;
    public TextView errorText;
    public Button retryButton;
    public boolean autoLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    public abstract void loadFirstPage();

    public abstract void loadNextPage();

    public abstract RecyclerView.Adapter createAdapter();

    public void bindViews() {
        recyclerView = findViewById(R.id.main_recycler);
        loadingView = findViewById(R.id.paging_loading);
        errorLayout = findViewById(R.id.ly_net_error);
        retryButton = findViewById(R.id.btn_net_err);
        errorText = findViewById(R.id.txt_net_err);
        repository = ApiClient.getInstance().createService();
    }

    public void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(createAdapter());
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        // With autoLoad false, the list starts empty and the spinner stays idle until a load is
        // started elsewhere.
        if (autoLoad) {
            loadFirstPage();
            loadingView.start();
        }
        retryButton.setOnClickListener(new ToggleVisibilityClickListener(this));
    }

    public void showError(Throwable t) {
        // Only an error that arrives while the panel is hidden updates it; later errors are
        // ignored until the panel is hidden again.
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            loadingView.stop();
            // A TimeoutException selects the first message; any other throwable selects the
            // second.
            errorText.setText(t instanceof TimeoutException ? "خطایی در سرور رخ داد" : "مشکلی پیش آمد");
        }
    }
}
