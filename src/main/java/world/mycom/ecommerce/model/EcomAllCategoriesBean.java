/*
 * Holds a category title and its URL as plain strings, both null until set; the accessors store
 * and return them unchanged.
 */
package world.mycom.ecommerce.model;

public class EcomAllCategoriesBean {

    String title = null;
    String url = null;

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
