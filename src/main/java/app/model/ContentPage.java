package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of representatives and the number of pages there are.
 */
public class ContentPage {
    public List<Representative> items;
    /**
     * Gson reads this from the key page_count; it stays 0 if the key is absent.
     */
    @SerializedName("page_count")
    public int pageCount;

    public List<Representative> getItems() {
        return items;
    }

    public int getPageCount() {
        return pageCount;
    }
}
