/*
 * Holds a subcategory's title and url as mutable strings, both null until set.
 */
package world.mycom.wholesale.model;

public class WholeSaleSubCategoriesBean {
    String title=null, url= null;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
