package world.mycom.model;

import java.io.Serializable;

/**
 * One option of the store filter; parent names its group ("Radius", "Rating", "ShopStatus",
 * "Category"). Serializable: the lists go into fragment arguments.
 */
public class StoreFilterBean implements Serializable {

    private String id;
    private String name;
    private String parent;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
