/*
 * Holds one vote: a rating code, three Integer rating values and a map for any extra named
 * properties. Fields start null, and the map starts empty.
 */
package world.mycom.model;

import java.util.HashMap;
import java.util.Map;

public class Vote {

    private String rating_code;
    private Integer rating_value_quality;
    private Integer rating_value_value;
    private Integer rating_value_price;
    /**
     * Filled only by setAdditionalProperty; a repeated name overwrites the earlier value.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getRating_code() {
        return rating_code;
    }

    public void setRating_code(String rating_code) {
        this.rating_code = rating_code;
    }

    /**
     * Returns null when unset; unboxing it to int would throw.
     */
    public Integer getRating_value_quality() {
        return rating_value_quality;
    }

    public void setRating_value_quality(Integer rating_value_quality) {
        this.rating_value_quality = rating_value_quality;
    }

    public Integer getRating_value_price() {
        return rating_value_price;
    }

    public void setRating_value_price(Integer rating_value_price) {
        this.rating_value_price = rating_value_price;
    }

    public Integer getRating_value_value() {
        return rating_value_value;
    }

    public void setRating_value_value(Integer rating_value_value) {
        this.rating_value_value = rating_value_value;
    }

    /**
     * Returns the live map, not a copy, so the caller's edits change this vote.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds or replaces one entry; HashMap accepts a null name or value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


}
