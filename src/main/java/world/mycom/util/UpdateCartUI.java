/*
 * Callbacks by which a cart row reports a new quantity or an edit request by its position.
 */
package world.mycom.util;

public interface UpdateCartUI {

    void update(int pos, String quantity);

    void editCart(int pos);
}
