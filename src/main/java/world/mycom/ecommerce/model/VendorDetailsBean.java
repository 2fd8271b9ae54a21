/*
 * Carries one vendor's profile: the rating and review count as numbers, and contact, address,
 * shop, branding, metadata, social and account details as strings. Each value has a getter and
 * setter pair that stores and returns it unchanged, with no parsing or checks. Identifiers, dates,
 * postcodes and phone numbers therefore stay in whatever text form the caller supplies. The fields
 * have package access, so classes in the same package can also read and write them without the
 * accessors.
 */
package world.mycom.ecommerce.model;

public class  VendorDetailsBean {

    /**
     * A primitive that starts at 0, so a vendor whose rating was never set reads the same as one
     * rated 0. Being a double, it keeps fractional values such as 4.5 exactly as given.
     */
    double review_rating = 0;
    /**
     * Also a primitive that starts at 0. The setter accepts any int, negatives included, because
     * nothing here checks the range.
     */
    int review_count = 0;
    /**
     * Every String field from here on starts null, so callers must handle null for any detail that
     * was never set.
     */
    String website_url = null;
    String customer_id = null;
    String company_logo = null;
    String company_banner = null;
    String meta_keywords = null;
    String meta_description = null;
    String address = null;
    String city = null;
    /**
     * Kept as a string, so postcodes with letters or leading zeros keep their exact form; for
     * example 01234 stays 01234 rather than becoming 1234.
     */
    String zip_code = null;
    String region = null;
    /**
     * The region is held both as a name and as this separate id. They are set through separate
     * setters, and nothing ties the two together.
     */
    String region_id = null;
    /**
     * Stored as text rather than a number, so codes with letters or leading zeros survive exactly
     * as supplied.
     */
    String country_id = null;
    String member_id = null;
    String about = null;
    String shopadmin_url = null;
    String group = null;
    String status = null;
    String gender = null;
    String profile_picture = null;
    String shop_url = null;
    String contact_number = null;
    String public_name = null;
    /**
     * Kept apart from website_url and set through its own setter; nothing checks that the two
     * agree.
     */
    String website_id = null;
    String support_number = null;
    String support_email = null;
    String email = null;
    String company_name = null;
    String name = null;
    String company_address = null;
    /**
     * The creation time is kept as text, and no format is parsed or enforced. Any sorting or date
     * arithmetic has to parse it first.
     */
    String created_at = null;
    String facebook_id = null;
    String twitter_id = null;

    public String getWebsite_url() {
        return website_url;
    }

    public void setWebsite_url(String website_url) {
        this.website_url = website_url;
    }

    /**
     * Returns the rating exactly as stored, which is 0.0 if the setter was never called.
     */
    public double getReview_rating() {
        return review_rating;
    }

    public void setReview_rating(double review_rating) {
        this.review_rating = review_rating;
    }

    public int getReview_count() {
        return review_count;
    }

    /**
     * Stores the count as given; keeping it consistent with the rating is up to the caller.
     */
    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public String getTwitter_id() {
        return twitter_id;
    }

    public void setTwitter_id(String twitter_id) {
        this.twitter_id = twitter_id;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSupport_email() {
        return support_email;
    }

    public void setSupport_email(String support_email) {
        this.support_email = support_email;
    }

    public String getSupport_number() {
        return support_number;
    }

    public void setSupport_number(String support_number) {
        this.support_number = support_number;
    }

    public String getWebsite_id() {
        return website_id;
    }

    public void setWebsite_id(String website_id) {
        this.website_id = website_id;
    }

    public String getPublic_name() {
        return public_name;
    }

    public void setPublic_name(String public_name) {
        this.public_name = public_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getShopadmin_url() {
        return shopadmin_url;
    }

    public void setShopadmin_url(String shopadmin_url) {
        this.shopadmin_url = shopadmin_url;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMeta_description() {
        return meta_description;
    }

    public void setMeta_description(String meta_description) {
        this.meta_description = meta_description;
    }

    public String getMeta_keywords() {
        return meta_keywords;
    }

    public void setMeta_keywords(String meta_keywords) {
        this.meta_keywords = meta_keywords;
    }

    public String getCompany_banner() {
        return company_banner;
    }

    public void setCompany_banner(String company_banner) {
        this.company_banner = company_banner;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
