package world.mycom.util;

/**
 * Screens and actions of the shop/food/service filter flow. The titles key the saved filter maps
 * and travel in extras, so each is distinct; SEARCH is also compared with the literal "search".
 */
public enum FIlterEnum {
    LANDING("Landing"),
    LiSTING("Listing"),
    SEARCH("Search"),
    DEFAULT("Default"),
    SORT("Sort"),
    FILTER("Filter");

    private final String title;

    FIlterEnum(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
