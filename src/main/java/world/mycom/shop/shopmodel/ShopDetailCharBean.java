/*
 * Serializable pair of a characteristic title and an int check flag, with a list of
 * ShopCharSubCatBean children. Java serialization of it succeeds only if the list assigned to
 * childs and its elements are serializable too.
 */
package world.mycom.shop.shopmodel;

import java.io.Serializable;
import java.util.List;

public class ShopDetailCharBean implements Serializable {
    private String char_title;
    private int isCheck;

    public String getChar_title() {
        return char_title;
    }

    public void setChar_title(String char_title) {
        this.char_title = char_title;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public List<ShopCharSubCatBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ShopCharSubCatBean> childs) {
        this.childs = childs;
    }

    private List<ShopCharSubCatBean> childs;
}
