package app.model;

/**
 * One title and price pair of the main page ticker.
 */
public class PriceItem {
    public String title;
    /**
     * Kept as the text the server sent, not as a number.
     */
    public String price;

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
