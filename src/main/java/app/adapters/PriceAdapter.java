/*
 * Lists prices with digit grouping. The row layout depends on the type string given at
 * construction: GOLD, COIN, or any other value for silver. setPrices replaces the whole list and
 * rebinds. getItemCount reads the list directly, so prices must be set before the RecyclerView
 * lays out.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PriceItem2;

import com.quavibex.saba.R;

import java.text.DecimalFormat;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter {
    public DecimalFormat formatter;
    public List<PriceItem2> prices;
    public Context context;
    public String type;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Any value other than exactly GOLD or COIN gets the silver layout.
        if (type.equals("GOLD"))
            view = LayoutInflater.from(context).inflate(R.layout.item_price_gold, parent, false);
        else if (type.equals("COIN"))
            view = LayoutInflater.from(context).inflate(R.layout.item_price_coin, parent, false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_price_silver, parent, false);

        return new PriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PriceViewHolder priceViewHolder = (PriceViewHolder) holder;

        PriceItem2 price = prices.get(position);
        priceViewHolder.typeView.setText(price.getType());
        // Each price string is parsed to a long and formatted with the 0,000 pattern. For example,
        // "1250000" becomes 1,250,000 and "5" becomes 0,005; a non-numeric string makes parseLong
        // throw.
        priceViewHolder.priceView.setText(formatter.format(Long.parseLong(price.getPrice())));
    }

    public void setPrices(List<PriceItem2> prices) {
        this.prices = prices;
        notifyDataSetChanged();
    }

    public PriceAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
        formatter = new DecimalFormat("0,000");
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView, priceView;

        public PriceViewHolder(View itemView) {
            super(itemView);

            priceView = itemView.findViewById(R.id.txt_price);
            typeView = itemView.findViewById(R.id.txt_type);
        }
    }
}
