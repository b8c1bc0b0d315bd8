package app.model;

/**
 * One title and price pair of the main page ticker.
 */
public class PriceItem {
    public String title;
    public String price;

    public String a() {
        return price;
    }

    public String b() {
        return title;
    }
}
