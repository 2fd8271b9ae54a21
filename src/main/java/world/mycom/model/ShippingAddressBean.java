/*
 * Mutable address record filled one field at a time through setters, with no validation; unset
 * strings stay null, id and user stay 0.
 */
package world.mycom.model;

import java.io.Serializable;

/**
 * A saved shipping address. Serializable: it is passed to the change-address screen.
 */
public class ShippingAddressBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the Java runtime derives one from the class's shape
     * whenever an instance is serialized.
     */
    private int id;
    private int user;
    private String name;
    private String address;
    private String zip;
    /**
     * A primitive flag, so it reads false until setMain(true) is called.
     */
    private boolean main;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setMain(boolean main) {
        this.main = main;
    }
}
