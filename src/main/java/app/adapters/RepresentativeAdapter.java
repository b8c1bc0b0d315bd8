/*
 * Shows a paged list of representatives whose last row can be a load-more footer, and each row
 * opens a map. appendItems adds pages. addFooter appends a blank placeholder and sets showFooter,
 * so the last position is drawn with the progress layout, and removeFooter takes it out. While the
 * footer is shown, showRetry picks between a running spinner and a retry button. Tapping retry
 * clears the flag, rebinds the footer and asks the LoadMoreListener for the next page.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.LoadMoreListener;
import app.model.Representative;

import com.quavibex.saba.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

public class RepresentativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    public Context context;
    public List<Representative> items;
    /**
     * Set by addFooter and cleared by removeFooter; while it is true, the last entry is drawn as
     * the footer.
     */
    public boolean showFooter = false;
    /**
     * True shows the retry button in the footer and false shows the spinner; it is read only when
     * the footer position is bound.
     */
    public boolean showRetry = false;
    public LoadMoreListener callback;

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be LOADING, and only while showFooter is true. For example,
        // with 21 entries, position 20 is the footer.
        return (position == items.size() - 1 && showFooter) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                View v1 = inflater.inflate(R.layout.item_representative, parent, false);
                viewHolder = new RepresentativeItemViewHolder(v1);
                break;

            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new RepresentativeLoadMoreViewHolder(v2);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:
                RepresentativeItemViewHolder itemViewHolder = (RepresentativeItemViewHolder) holder;
                Representative representative = items.get(position);

                itemViewHolder.titleView.setText(representative.getTitle());
                itemViewHolder.phoneView.setText(representative.getPhone());
                itemViewHolder.cityView.setText(representative.getCity());
                itemViewHolder.addressView.setText(representative.getAddress());

                // A new MapClickListener is made on every bind, so a recycled row opens the map
                // for the representative it now shows.
                itemViewHolder.itemView.setOnClickListener(new MapClickListener(this, representative));

                break;

            case LOADING:
                RepresentativeLoadMoreViewHolder loadMoreViewHolder = (RepresentativeLoadMoreViewHolder) holder;

                if (showRetry) {
                    loadMoreViewHolder.retryButton.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressView.setVisibility(View.GONE);
                    // The spinner animation is stopped while it is hidden, and the other branch
                    // restarts it each time the footer is bound as loading.
                    loadMoreViewHolder.progressView.stop();
                } else {
                    loadMoreViewHolder.retryButton.setVisibility(View.GONE);
                    loadMoreViewHolder.progressView.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressView.start();
                }


                break;
        }

    }

    /**
     * Each entry is inserted and notified on its own. With a footer still in place, the new rows
     * come after it.
     */
    public void appendItems(List<Representative> appendItems) {
        for (Representative representative : appendItems) {
            items.add(representative);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * The placeholder is a blank Representative. It is not bound as a representative row, because
     * its position maps to LOADING.
     */
    public void addFooter() {
        showFooter = true;

        Representative footer = new Representative();
        items.add(footer);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Takes the footer row out again before the next page is appended.
     */
    public void removeFooter() {
        // The flag is cleared first so that, once the last slot is gone, the new last row is not
        // drawn as a footer. The blank placeholder from addFooter is non-null, so it passes the
        // check below. For example, with 21 entries, index 20 is removed and position 20 is
        // reported as gone. The list must not be empty, since get(-1) would throw.
        showFooter = false;
        int lastIndex = items.size() - 1;
        if (items.get(lastIndex) != null) {
            items.remove(lastIndex);
            notifyItemRangeRemoved(lastIndex, 1);
        }
    }

    public RepresentativeAdapter(Context context, LoadMoreListener callback) {
        this.context = context;
        this.callback = callback;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the list is null, though the constructor starts it as an empty list.
        return items == null ? 0 : items.size();
    }

    public class RepresentativeItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, phoneView, cityView, addressView;

        public RepresentativeItemViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.txt_title);
            this.phoneView = itemView.findViewById(R.id.txt_phone);
            this.cityView = itemView.findViewById(R.id.txt_city);
            this.addressView = itemView.findViewById(R.id.txt_address);
        }
    }

    public class RepresentativeLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RotateLoading progressView;
        public ImageButton retryButton;

        public RepresentativeLoadMoreViewHolder(View itemView) {
            super(itemView);

            progressView = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clears the flag and rebinds the last position before the request, so the spinner
            // replaces the button while the next page loads.
            showRetry = false;
            notifyItemChanged(items.size() - 1);

            callback.loadNextPage();
        }
    }
}
