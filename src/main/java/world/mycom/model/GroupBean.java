/*
 * Mutable holder for one group entry: an id, a title and a flag for showing an arrow icon. The
 * constructor sets all three, and each setter can replace one afterward.
 */
package world.mycom.model;

public class GroupBean {

    String groupTitle,groupID;

    /**
     * The only constructor always overwrites this false default.
     */
    boolean needToDisplayArrowIcon=false;


    /**
     * Takes the id first and the title second, the reverse of the field declaration order.
     */
    public GroupBean(String groupId,String Title, boolean needToDisplayArrowIcon) {
        this.groupTitle = Title;
        this.needToDisplayArrowIcon = needToDisplayArrowIcon;
        this.groupID=groupId;

    }

    public boolean isNeedTodisplayArrowIcon() {
        return needToDisplayArrowIcon;
    }

    public void setNeedTodisplayArrowIcon(boolean needToDisplayArrowIcon) {
        this.needToDisplayArrowIcon = needToDisplayArrowIcon;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupTitle() {
        return this.groupTitle;
    }

    public void setGroupTitle(String Title) {
        this.groupTitle = Title;
    }
}
