/*
 * Carries one status reply that Gson fills from JSON for several different requests. snake_case
 * keys map through SerializedName to userId and representationCode. Any key a given reply leaves
 * out stays null, or empty for the list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The status answer shared by the login, coin sync and version requests; each reads its own fields.
 */
public class OtpResponse {
    public String status;
    public String type;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("representation_code")
    public String representationCode;
    public String version;
    public String code;
    public List<GoldInfoItem> items;
    /**
     * Nested object holding the coin's result, count and type as strings; it is null when the
     * reply has no data key.
     */
    public CoinData data;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getRepresentationCode() {
        return representationCode;
    }

    public String getVersion() {
        return version;
    }

    public String getCode() {
        return code;
    }

    public List<GoldInfoItem> getItems() {
        return items;
    }

    public CoinData getData() {
        return data;
    }

    /**
     * What the server knows of a genuine coin.
     */
    public static class CoinData {
        public String res;
        public String nums;
        public String type;

        public String getRes() {
            return res;
        }

        public String getNums() {
            return nums;
        }

        public String getType() {
            return type;
        }
    }
}
