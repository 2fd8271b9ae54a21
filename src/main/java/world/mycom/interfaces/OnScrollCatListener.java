/*
 * Two void callbacks, each receiving an int offset and an int distance.
 */
package world.mycom.interfaces;

public interface OnScrollCatListener {
    void onScrollCat(int offset, int distance);
    void onScrollCatAll(int offset, int distance);
}
