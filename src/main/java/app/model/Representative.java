/*
 * Holds one representative office as Gson fills it from JSON; latitude and longitude stay strings,
 * so code placing the office on a map has to parse them first.
 */
package app.model;

/**
 * One representative office with its place on the map.
 */
public class Representative {
    public String title;
    public String phone;
    public String city;
    public String address;
    public String latitude;
    public String longitude;

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
