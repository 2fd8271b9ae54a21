/*
 * Serializable pair of Strings, a rating code and a rating id, with plain getters and setters;
 * both start null.
 */
package world.mycom.model;

import java.io.Serializable;

public class RatingBean implements Serializable {

    private String rating_code;
    private String rating_id;

    public String getRating_code() {
        return rating_code;
    }

    public void setRating_code(String rating_code) {
        this.rating_code = rating_code;
    }

    public String getRating_id() {
        return rating_id;
    }

    public void setRating_id(String rating_id) {
        this.rating_id = rating_id;
    }

}
