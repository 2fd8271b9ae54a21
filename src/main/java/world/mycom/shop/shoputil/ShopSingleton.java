/*
 * Process-wide holder for a username and a list of ShopImgMediaModel photos, reached through
 * Instance(), which creates the single object on its first call. setPhotoList stores the given
 * list reference, so later changes to that list show through getPhotoList.
 */
package world.mycom.shop.shoputil;

import java.util.ArrayList;

import world.mycom.shop.shopmodel.ShopImgMediaModel;

public class ShopSingleton {

    private ShopSingleton() {
    }

    private static ShopSingleton instance = null;
    private String username;
    private ArrayList<ShopImgMediaModel> mPhotoList;


    public static ShopSingleton Instance() {
        if (instance == null)
            instance = new ShopSingleton();
        return instance;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ArrayList<ShopImgMediaModel> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(ArrayList<ShopImgMediaModel> imgMediaModels) {
        mPhotoList = imgMediaModels;
    }
}
