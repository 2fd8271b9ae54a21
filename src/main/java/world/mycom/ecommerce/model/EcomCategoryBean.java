/*
 * Holds one category row as text fields (id, name, child flag, image, icon, banner) plus a list of
 * sub-category rows in the nested Child type. Every value is a String, so ids and flags stay text
 * and callers compare or parse them. Each setter stores its argument as given, and each getter
 * returns the field unchanged.
 */
package world.mycom.ecommerce.model;

import java.util.ArrayList;

/**
 * A main category of the e-commerce landing with its sub-categories. Kept with Gson, so Child is a
 * static class of plain fields.
 */
public class EcomCategoryBean {

    private String category_id;
    private String category_name;
    /**
     * The child flag is text, not a boolean, and callers must compare the string themselves.
     * Nothing here ties it to whether the child list is null or empty, so the two can disagree.
     */
    private String has_child;
    private String category_image;
    private String category_icon;
    private String category_banner;
    /**
     * Setting this list stores the caller's own list, and reading it returns that same object, so
     * changes made through either reference are seen by both. It is null until set.
     */
    private ArrayList<Child> child;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getHas_child() {
        return has_child;
    }

    public void setHas_child(String has_child) {
        this.has_child = has_child;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public void setCategory_banner(String category_banner) {
        this.category_banner = category_banner;
    }

    public ArrayList<Child> getChild() {
        return child;
    }

    public void setChild(ArrayList<Child> child) {
        this.child = child;
    }

    /**
     * A sub-category.
     */
    public static class Child {

        /**
         * A sub-category holds only id, name and image, all as text. It keeps no reference back to
         * its parent category, so the parent is known only from the list that holds it.
         */
        private String sub_category_id;
        private String sub_category_name;
        private String sub_category_image;

        public String getSub_category_id() {
            return sub_category_id;
        }

        public void setSub_category_id(String sub_category_id) {
            this.sub_category_id = sub_category_id;
        }

        public String getSub_category_name() {
            return sub_category_name;
        }

        public void setSub_category_name(String sub_category_name) {
            this.sub_category_name = sub_category_name;
        }

        public String getSub_category_image() {
            return sub_category_image;
        }

        public void setSub_category_image(String sub_category_image) {
            this.sub_category_image = sub_category_image;
        }
    }
}
