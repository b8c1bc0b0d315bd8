/*
 * Shows title/value pairs in a RecyclerView, one item_gold_inf row each. The list starts empty and
 * is replaced as a whole by setItems, which triggers a full rebind. Each row reads its two strings
 * from the item at the holder's adapter position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GoldInfoItem;

import com.quavibex.saba.R;

import java.util.ArrayList;
import java.util.List;

public class GoldInfoAdapter extends RecyclerView.Adapter {
    public List<GoldInfoItem> items;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_gold_inf, parent, false);

        return new InfoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InfoViewHolder infoViewHolder = (InfoViewHolder) holder;

        // Both strings are set as returned by the item, with no formatting applied.
        infoViewHolder.titleView.setText(items.get(holder.getAdapterPosition()).getTitle());
        infoViewHolder.valueView.setText(items.get(holder.getAdapterPosition()).getValue());
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * only after another notify call.
     */
    public void setItems(List<GoldInfoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public GoldInfoAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, valueView;

        public InfoViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.txt_title);
            valueView = itemView.findViewById(R.id.txt_value);
        }
    }
}
