/*
 * Holds one top-level filter category for a list UI: a name, image URL, selection flag and
 * position, plus the sub-category entries shown under it. Only getters and setters act on this
 * state, so keeping a parent's selection in step with its children is left to whoever calls them.
 */
package world.mycom.shop.shopmodel;

import java.util.ArrayList;

public class FilterMainCategoryBean
{
    ArrayList<FilterSubCategoryBean> filterSubCategoryBeanArrayList;
    int  position;
    public FilterMainCategoryBean()
    {

        // The list is created here, so getFilterSubCategoryBeanArrayList returns a list and not
        // null unless a caller passes null to the setter.
        filterSubCategoryBeanArrayList=new ArrayList<FilterSubCategoryBean>();
    }
    String name=null;

    public ArrayList<FilterSubCategoryBean> getFilterSubCategoryBeanArrayList() {
        return filterSubCategoryBeanArrayList;
    }

    public void setFilterSubCategoryBeanArrayList(ArrayList<FilterSubCategoryBean> filterSubCategoryBeanArrayList) {
        this.filterSubCategoryBeanArrayList = filterSubCategoryBeanArrayList;
    }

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
