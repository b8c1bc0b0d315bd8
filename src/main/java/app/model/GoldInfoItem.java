package app.model;

/**
 * One title and value row about a scanned coin.
 */
public class GoldInfoItem {
    /**
     * Both fields are filled by Gson from the server's JSON as plain text.
     */
    public String title;
    public String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
