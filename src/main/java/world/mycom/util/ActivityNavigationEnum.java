package world.mycom.util;

/**
 * Where the registration steps were opened from. getValue() is the ordinal, because the value is
 * passed as an index and read back with values()[index]. FROM_LOGIN sits at 1, the index the
 * step-2 fragment assumes when it is given none; FROM_CHECKOUT only fills index 0 and has no
 * caller.
 */
public enum ActivityNavigationEnum {
    FROM_CHECKOUT,
    FROM_LOGIN;

    public int getValue() {
        return ordinal();
    }
}
