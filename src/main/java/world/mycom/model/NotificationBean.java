package world.mycom.model;

/**
 * One notification: a title, which also picks the icon, and an HTML description.
 */
public class NotificationBean {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
