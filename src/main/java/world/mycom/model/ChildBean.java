/*
 * Mutable holder for one child entry: an id, a title and a flag for showing an arrow icon. The
 * constructor fills all three, and each setter can replace one later.
 */
package world.mycom.model;

public class ChildBean {
        String childTitle,childID;
        /**
         * The false initializer never survives construction, because the only constructor assigns
         * this flag.
         */
        boolean needToDisplayArrowIcon=false;


    /**
     * The id comes first and the title second; the id argument is named groupId but is stored as
     * childID.
     */
    public ChildBean(String groupId,String Title, boolean needToDisplayArrowIcon) {
        this.childTitle = Title;
        this.needToDisplayArrowIcon = needToDisplayArrowIcon;
        this.childID=groupId;

    }

    public boolean isNeedTodisplayArrowIcon() {
        return needToDisplayArrowIcon;
    }

    public void setNeedTodisplayArrowIcon(boolean needToDisplayArrowIcon) {
        this.needToDisplayArrowIcon = needToDisplayArrowIcon;
    }

    public String getChildID() {
        return childID;
    }

    public void setChildID(String childID) {
        this.childID = childID;
    }

    public String getChildTitle() {
        return this.childTitle;
    }

    public void setChildTitle(String Title) {
        this.childTitle = Title;
    }
}
