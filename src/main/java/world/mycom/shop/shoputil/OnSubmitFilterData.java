/*
 * Callback through which an implementer receives a submitted SubmitFilterBean.
 */
package world.mycom.shop.shoputil;

import world.mycom.shop.shopmodel.SubmitFilterBean;

public interface OnSubmitFilterData {
    void submitFilterData(SubmitFilterBean bean);


}
