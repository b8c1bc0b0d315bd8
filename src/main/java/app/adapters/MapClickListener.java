/*
 * Opens a map for a representative's location. The tap builds an ACTION_VIEW intent whose URI
 * carries latitude and longitude after "loc:", then starts it from the adapter's context, and the
 * system picks the app that handles it.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Representative;

public final class MapClickListener implements View.OnClickListener {
    public final RepresentativeAdapter adapter;
    public final Representative item;

    public MapClickListener(RepresentativeAdapter adapter, Representative item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The values are concatenated as the getters return them; for example, 35.7 and 51.4 give
        // q=loc:35.7,51.4.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:" + item.getLatitude() + "," + item.getLongitude()));
        adapter.context.startActivity(intent);
    }
}
