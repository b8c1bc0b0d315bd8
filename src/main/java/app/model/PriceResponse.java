package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A price list with the time the server last updated it.
 */
public class PriceResponse {
    public List<PriceItem2> prices;
    /**
     * Read from the key last_update and kept as unparsed text.
     */
    @SerializedName("last_update")
    public String lastUpdate;

    public List<PriceItem2> getPrices() {
        return prices;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
