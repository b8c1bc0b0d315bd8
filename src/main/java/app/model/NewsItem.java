/*
 * Holds one news post as Gson fills it from JSON; imageUrl is read from the image_url key and the
 * other fields from keys of their own names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One news post of the content screen.
 */
public class NewsItem {
    public String title;
    public String date;
    public String description;
    @SerializedName("image_url")
    public String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
