package world.mycom.model;

/**
 * An offer banner of the e-commerce home, filled by JSONHandler: the fields are named after the
 * JSON keys.
 */
public class TopOfferBean {

    private String offer_id;
    private String image_url;

    public String getOffer_id() {
        return offer_id;
    }

    public String getImage_url() {
        return image_url;
    }
}
