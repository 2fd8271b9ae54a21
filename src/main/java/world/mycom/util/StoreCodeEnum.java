/*
 * Maps each store constant to a fixed lowercase string code, pairing one of three store kinds with
 * one of three languages; getValue returns that code unchanged.
 */
package world.mycom.util;

public enum StoreCodeEnum {
    STORE_SPAIN("b2c_spanish"),
    STORE_PORTUGUESE("b2c_portuguese"),
    STORE_ENGLISH("b2c_english"),
    FOOD_SPAIN("food_spanish"),
    FOOD_PORTUGUESE("food_portuguese"),
    FOOD_ENGLISH("food_english"),
    EXPO_SPAIN("expo_spanish"),
    EXPO_PORTUGUESE("expo_portuguese"),
    EXPO_ENGLISH("expo_english");

    private final String value;

    StoreCodeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
