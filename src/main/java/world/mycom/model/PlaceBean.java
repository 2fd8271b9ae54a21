/*
 * Plain holder of two strings, read and written through its accessors with no checks; both stay
 * null until their setters run.
 */
package world.mycom.model;

/**
 * A Places autocomplete prediction: its text and place id.
 */
public class PlaceBean {

    private String description;
    private String placeID;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }
}
