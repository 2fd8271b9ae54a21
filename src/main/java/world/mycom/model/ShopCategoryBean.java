package world.mycom.model;

import java.io.Serializable;
import java.util.List;

/**
 * Category model that is serializable so it can be passed as a whole; unlike ProductCategoryBean
 * its product count is an int.
 */
public class ShopCategoryBean implements Serializable {

    private String categoryIconS;
    private String categoryIconUs;
    private int categoryId;
    private String categoryName;
    private List<ShopSubCategoryBean> childs;
    private String hasChild;
    /**
     * An int defaulting to 0, so a count that was never set cannot be told apart from a real zero.
     */
    private int productCount;
    /**
     * Defaults to 0 until set.
     */
    private int isCheck;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
    /**
     * Set Category Names to POJO Class
     *
     * @param categoryName parameter for Set Category Names to POJO Class
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Get Category Names from the POJO Class
     *
     * @return categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Set Category Ids to POJO Class
     *
     * @param categoryId parameter for Set Category Ids to POJO Class
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Get Category Ids from the POJO Class
     *
     * @return categoryId
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Get Product Count values from the POJO Class
     *
     * @return productCount
     */
    public int getProductCount() {
        return productCount;
    }

    /**
     * Set Product Count values to POJO Class
     *
     * @param productCount parameter for  Set Product Count values to POJO Class
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * Set Category Icons to POJO Class
     *
     * @param categoryIconUs parameter for Set the Category Icons to POJO Class
     */
    public void setCategoryIconUs(String categoryIconUs) {
        this.categoryIconUs = categoryIconUs;
    }

    /**
     * Get Category Icons from the POJO Class
     *
     * @return categoryIconUs received from the POJO
     */
    public String getCategoryIconUs() {
        return categoryIconUs;
    }

    /**
     * Set the has-child flag to POJO Class
     *
     * @param hasChild parameter for Set the has-child flag to POJO Class
     */
    public void setHasChild(String hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Get the has-child flag from the POJO Class
     *
     * @return hasChild received from the POJO
     */
    public String getHasChild() {
        return hasChild;
    }

    /**
     * Set ChildCategory list to POJO Class
     *
     * @param childs parameter for Set ChildCategory list to POJO Class
     */
    public void setChilds(List<ShopSubCategoryBean> childs) {
        this.childs = childs;
    }

    /**
     * Get ChildCategory list from the POJO Class
     *
     * @return childs received from the POJO
     */
    public List<ShopSubCategoryBean> getChilds() {
        return childs;
    }

    /**
     * Set Category Icons to POJO Class
     *
     * @param categoryIconS parameter for Set Category Icons to POJO Class
     */
    public void setCategoryIconS(String categoryIconS) {
        this.categoryIconS = categoryIconS;
    }

    /**
     * Get Category Icons received from the POJO
     *
     * @return categoryIconS
     */
    public String getCategoryIconS() {
        return categoryIconS;
    }

    /**
     * Field labels use snake_case key names and the "Response" prefix; childs is rendered through
     * each element's own toString.
     */
    @Override
    public String toString() {
        return
                "Response{" +
                        "category_name = '" + categoryName + '\'' +
                        ",category_id = '" + categoryId + '\'' +
                        ",product_count = '" + productCount + '\'' +
                        ",category_icon_us = '" + categoryIconUs + '\'' +
                        ",has_child = '" + hasChild + '\'' +
                        ",childs = '" + childs + '\'' +
                        ",category_icon_s = '" + categoryIconS + '\'' +
                        "}";
    }
}
