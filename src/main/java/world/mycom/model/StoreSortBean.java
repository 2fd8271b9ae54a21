package world.mycom.model;

/**
 * One sort option of the store list: its label, the value sent to the API and whether it is chosen.
 */
public class StoreSortBean {

    private String name;
    private String apiParam;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setApiParam(String apiParam) {
        this.apiParam = apiParam;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
