package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of news posts and the number of pages there are.
 */
public class PostPage {
    public List<NewsItem> items;
    /**
     * Read from the key page_count; stays 0 when the server omits it.
     */
    @SerializedName("page_count")
    public int pageCount;

    public List<NewsItem> getItems() {
        return items;
    }

    public int getPageCount() {
        return pageCount;
    }
}
