/*
 * Holds one sub-category filter entry as plain mutable fields: name and image URL start null,
 * selected starts false and position stays 0 until set.
 */
package world.mycom.shop.shopmodel;

public class FilterSubCategoryBean
{
    int position;
    public FilterSubCategoryBean()
    {

    }
    String name=null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageURl() {
        return imageURl;
    }

    public void setImageURl(String imageURl) {
        this.imageURl = imageURl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    String imageURl=null;
    boolean selected=false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
