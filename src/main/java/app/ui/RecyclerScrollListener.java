package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paginated lists. Triggers loading of the next page when the list
 * can't scroll further down.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final BaseListActivity owner;

    public RecyclerScrollListener(BaseListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy > 0 skips upward scrolls and layout passes, which report dy == 0.
        if (dy > 0 && !recyclerView.canScrollVertically(View.FOCUS_DOWN) && !owner.loading && owner.hasMore) {
            // Cleared before loading, so further scroll events at the bottom cannot request the
            // same page again.
            owner.hasMore = false;
            owner.loadNextPage();
        }
    }
}
