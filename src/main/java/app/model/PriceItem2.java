package app.model;

/**
 * One row of a price list; the price is a whole number as text.
 */
public class PriceItem2 {
    public String type;
    /**
     * A whole number as text; parse it before doing any arithmetic.
     */
    public String price;

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
