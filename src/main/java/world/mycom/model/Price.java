package world.mycom.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps several price variants of one item as Strings, plus a map for any extra named values.
 * Every price field starts null, and no method converts or compares them.
 */
public class Price {

    private String member_price;
    private String msrp_price;
    private String non_member_price;
    private String price;
    private String special_price;
    /**
     * Starts empty; entries arrive only through setAdditionalProperty.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMsrp_price() {
        return msrp_price;
    }

    public void setMsrp_price(String msrp_price) {
        this.msrp_price = msrp_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getNon_member_price() {
        return non_member_price;
    }

    public void setNon_member_price(String non_member_price) {
        this.non_member_price = non_member_price;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller alter this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap.put replaces any earlier value under the same name, so setting "x" twice keeps only
     * the second value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
