/*
 * Checks that JSONHandler.parse fills app beans from JSON objects. Keys fill same-named fields,
 * converting between text and numbers; a value that cannot be converted leaves the field at its
 * default; unknown keys are skipped. Input that is not a JSON object yields null.
 */
package com.bv.commonlibrary.util;

import org.junit.Test;

import world.mycom.AppTestBase;
import world.mycom.model.ShopSubCategoryBean;
import world.mycom.shop.shopmodel.ShopDetailBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** JSONHandler filling the app's own beans from server objects. */
public class JSONHandlerTest extends AppTestBase {

    private static Object parse(String json, Class<?> type) {
        return new JSONHandler().parse(json, type, "iaonemycom.onemycom.model");
    }

    @Test
    public void keysFillSameNamedFieldsAndMismatchesAreSkipped() {
        ShopSubCategoryBean sub = (ShopSubCategoryBean) parse(
                "{\"sub_category_id\":\"12\",\"sub_category_name\":\"Pizza\",\"category_image\":\"p.png\",\"extra\":[1]}",
                ShopSubCategoryBean.class);
        assertEquals(12, sub.getSub_category_id());
        assertEquals("Pizza", sub.getSub_category_name());
        assertEquals("p.png", sub.getCategory_image());

        // "twelve" cannot become the int id, so the id stays 0 while the name on the next key
        // still fills.
        sub = (ShopSubCategoryBean) parse("{\"sub_category_id\":\"twelve\",\"sub_category_name\":\"Sushi\"}", ShopSubCategoryBean.class);
        assertEquals(0, sub.getSub_category_id());
        assertEquals("Sushi", sub.getSub_category_name());

        // The numbers 7 and 4.5 land in String fields as their text "7" and "4.5"; a JSON null
        // leaves the name null.
        ShopDetailBean shop = (ShopDetailBean) parse("{\"id\":7,\"rating\":4.5,\"name\":null}", ShopDetailBean.class);
        assertEquals("7", shop.getId());
        assertEquals("4.5", shop.getRating());
        assertNull(shop.getName());
    }

    @Test
    public void unusableJsonGivesNull() {
        assertNull(parse("not json", ShopSubCategoryBean.class));
        // A top-level array is not an object, so parse returns null, just as for text that is not
        // JSON at all.
        assertNull(parse("[{\"sub_category_id\":1}]", ShopSubCategoryBean.class));
    }
}
