package world.mycom.model;

import java.io.Serializable;

/**
 * A place picked or located by the user. Serializable: it travels in intents and is stored with
 * Pref.setBeanValue. The coordinates are primitives, so an empty bean reads 0,0.
 */
public class LocationBean implements Serializable {

    private String address;
    private String country;
    private String locality;
    private String countryCode;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
