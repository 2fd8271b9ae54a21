/*
 * Carries a vendor profile: company, contact, address, web, social and admin fields, plus a
 * numeric rating and review count. Every String field starts null and both numeric fields start at
 * 0, so an unset rating reads 0.0, the same as a real zero. Fields are camelCase while the
 * accessors use underscore names, such as getCompany_name for companyName. Each getter returns its
 * field directly and each setter overwrites it with no checks or conversion.
 */
package world.mycom.wholesale.model;

public class WholeSaleVendorDetailsBean {
    /**
     * Address parts and ids are kept as separate strings. regionId and countryId are not parsed as
     * numbers.
     */
    String customerId= null,companyLogo= null,companyBanner= null,metaKeywords= null,
            metaDescription= null,address= null, city= null,zipCode= null,region= null,regionId= null
            ,countryId= null,websiteUrl= null;
    /**
     * Primitive double, so it can never be null; 0 stands for both unset and zero.
     */
    double reviewRating=0;
    /**
     * Primitive int review count, 0 when unset.
     */
    int reviewCount=0;
    /**
     * Personal, shop and contact fields. name, companyName and publicName are three independent
     * values.
     */
    String memberId= null,about= null,shopadminUrl= null,group= null, status= null,
            gender= null,profilePicture= null,shopUrl= null,contactNumber= null,publicName= null,
            websiteId= null,supportNumber= null,supportEmail= null,email= null,
            companyName= null, name= null,companyAddress= null;
    /**
     * createdAt is kept as the raw string, with no date parsing.
     */
    String createdAt= null, facebookId= null, twitterId= null;

    /**
     * Returns websiteUrl; accessor names below are the underscore form of the camelCase field.
     */
    public String getWebsite_url() {
        return websiteUrl;
    }

    public void setWebsite_url(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    /**
     * Never null, and 0.0 if setReview_rating was not called.
     */
    public double getReview_rating() {
        return reviewRating;
    }

    public void setReview_rating(double reviewRating) {
        this.reviewRating = reviewRating;
    }

    /**
     * Returns the primitive count, 0 by default.
     */
    public int getReview_count() {
        return reviewCount;
    }

    public void setReview_count(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getTwitter_id() {
        return twitterId;
    }

    public void setTwitter_id(String twitterId) {
        this.twitterId = twitterId;
    }

    public String getFacebook_id() {
        return facebookId;
    }

    public void setFacebook_id(String facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * Returns the stored text unchanged; parsing it into a date is up to the caller.
     */
    public String getCreated_at() {
        return createdAt;
    }

    public void setCreated_at(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCompany_address() {
        return companyAddress;
    }

    public void setCompany_address(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    /**
     * name is separate from companyName and publicName; setting one leaves the others as they
     * were.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_name() {
        return companyName;
    }

    public void setCompany_name(String companyName) {
        this.companyName = companyName;
    }

    /**
     * email and supportEmail are distinct fields with their own setters.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSupport_email() {
        return supportEmail;
    }

    public void setSupport_email(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getSupport_number() {
        return supportNumber;
    }

    public void setSupport_number(String supportNumber) {
        this.supportNumber = supportNumber;
    }

    public String getWebsite_id() {
        return websiteId;
    }

    public void setWebsite_id(String websiteId) {
        this.websiteId = websiteId;
    }

    public String getPublic_name() {
        return publicName;
    }

    public void setPublic_name(String publicName) {
        this.publicName = publicName;
    }

    /**
     * contactNumber is independent of supportNumber.
     */
    public String getContact_number() {
        return contactNumber;
    }

    public void setContact_number(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getShop_url() {
        return shopUrl;
    }

    public void setShop_url(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getProfile_picture() {
        return profilePicture;
    }

    public void setProfile_picture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Status is a free string; no set of allowed values is checked.
     */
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
        return shopadminUrl;
    }

    public void setShopadmin_url(String shopadminUrl) {
        this.shopadminUrl = shopadminUrl;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    /**
     * memberId and customerId are distinct fields; each has its own setter.
     */
    public String getMember_id() {
        return memberId;
    }

    public void setMember_id(String memberId) {
        this.memberId = memberId;
    }

    public String getCountry_id() {
        return countryId;
    }

    public void setCountry_id(String countryId) {
        this.countryId = countryId;
    }

    /**
     * The region id is stored as a string alongside the region name, and the two are not kept in
     * sync.
     */
    public String getRegion_id() {
        return regionId;
    }

    public void setRegion_id(String regionId) {
        this.regionId = regionId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getZip_code() {
        return zipCode;
    }

    public void setZip_code(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * address and companyAddress are distinct fields; setting one does not fill the other.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMeta_description() {
        return metaDescription;
    }

    public void setMeta_description(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getMeta_keywords() {
        return metaKeywords;
    }

    public void setMeta_keywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    /**
     * Banner and logo are plain strings with no format check.
     */
    public String getCompany_banner() {
        return companyBanner;
    }

    public void setCompany_banner(String companyBanner) {
        this.companyBanner = companyBanner;
    }

    public String getCompany_logo() {
        return companyLogo;
    }

    public void setCompany_logo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    /**
     * Returns customerId, null until set.
     */
    public String getCustomer_id() {
        return customerId;
    }

    public void setCustomer_id(String customerId) {
        this.customerId = customerId;
    }
}
