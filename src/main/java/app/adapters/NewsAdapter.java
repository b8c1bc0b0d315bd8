/*
 * Shows a paged news feed whose last row can be a load-more footer. appendItems adds news.
 * addFooter appends a blank placeholder and sets showFooter, so the last position is drawn with
 * the progress layout instead of a news row. While the footer is shown, showRetry picks between a
 * spinner and a retry button. Tapping retry clears the flag, rebinds the footer and asks the
 * LoadMoreListener for the next page. Callers control when the flags change and when the footer
 * position is rebound.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.api.LoadMoreListener;
import app.model.NewsItem;

import com.bumptech.glide.Glide;
import com.quavibex.saba.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns and that create and bind switch on.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    public Context context;
    public List<NewsItem> items;
    /**
     * Set by addFooter; while it is true, the last list entry is treated as the footer whatever it
     * holds.
     */
    public boolean showFooter = false;
    /**
     * True shows the retry button in the footer and false shows the spinner. A change takes effect
     * only when the footer position is rebound.
     */
    public boolean showRetry = false;
    public LoadMoreListener callback;

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while showFooter is set. For example,
        // with 11 entries and the flag on, position 10 is LOADING and positions 0 to 9 are ITEM.
        return (position == items.size() - 1 && showFooter) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type, but getItemViewType returns only the two known
        // codes.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                View v1 = inflater.inflate(R.layout.item_news, parent, false);
                viewHolder = new NewsItemViewHolder(v1);
                break;

            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new NewsLoadMoreViewHolder(v2);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:
                NewsItemViewHolder itemViewHolder = (NewsItemViewHolder) holder;
                NewsItem news = items.get(position);

                itemViewHolder.titleView.setText(news.getTitle());
                itemViewHolder.dateView.setText(news.getDate());
                itemViewHolder.descriptionView.setText(news.getDescription());

                String imageUrl = news.getImageUrl();
                // The coin drawable is shown while the image URL loads.
                Glide.with(context).load(imageUrl).placeholder(R.drawable.coin1_pic).into(itemViewHolder.imageView);

                break;

            case LOADING:
                NewsLoadMoreViewHolder loadMoreViewHolder = (NewsLoadMoreViewHolder) holder;

                if (showRetry) {
                    loadMoreViewHolder.retryButton.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressView.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.retryButton.setVisibility(View.GONE);
                    loadMoreViewHolder.progressView.setVisibility(View.VISIBLE);
                }


                break;
        }

    }

    /**
     * Adds each entry at the end with its own insert notification. A footer entry already in the
     * list keeps its place, so the appended items follow it.
     */
    public void appendItems(List<NewsItem> appendItems) {
        for (NewsItem news : appendItems) {
            items.add(news);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * The footer is a blank NewsItem, so it takes a list slot and counts in getItemCount. It is
     * not bound as news, because the last position maps to LOADING.
     */
    public void addFooter() {
        showFooter = true;

        NewsItem footer = new NewsItem();
        items.add(footer);
        notifyItemInserted(items.size() - 1);
    }

    public NewsAdapter(Context context, LoadMoreListener callback) {
        this.context = context;
        this.callback = callback;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the list is null, though the constructor starts it as an empty list.
        return items == null ? 0 : items.size();
    }

    public class NewsItemViewHolder extends RecyclerView.ViewHolder {
        public AutofitTextView titleView, dateView, descriptionView;
        public ShapeableImageView imageView;

        public NewsItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.txt_title);
            dateView = itemView.findViewById(R.id.txt_date);
            descriptionView = itemView.findViewById(R.id.txt_description);
            imageView = itemView.findViewById(R.id.img_news);
        }
    }

    public class NewsLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RotateLoading progressView;
        public ImageButton retryButton;

        public NewsLoadMoreViewHolder(View itemView) {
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
