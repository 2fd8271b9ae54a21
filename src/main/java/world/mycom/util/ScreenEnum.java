package world.mycom.util;

import world.mycom.MyApplication;

/**
 * Reads the current listing mode: 0 retail (e-commerce), 1 wholesale.
 */
public class ScreenEnum {

    public int getScreenValue() {
        return MyApplication._screenEnum;
    }
}
