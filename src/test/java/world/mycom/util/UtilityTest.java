/*
 * Unit tests of Utility's JWT payload decoding, locale-dependent date and amount formatting, and
 * language names. Tests that change the default Locale rely on the saved field and restoreLocale
 * to put it back after each test.
 */
package world.mycom.util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import world.mycom.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first commit's Utility functions that the screens rest on. */
public class UtilityTest extends AppTestBase {

    /**
     * JUnit builds a new instance for each test, so this holds the default locale from before that
     * test changes it.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    /**
     * URL-safe Base64 without '=' padding, the encoding used for JWT parts.
     */
    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void decodedGivesTheJwtPayload() throws Exception {
        String payload = "{\"memberCode\":\"MC1001\",\"roles\":[\"ROLE_USER\"],\"username\":\"José~~~~~~\"}";
        String body = b64(payload);
        // Guards the input itself: the payload text is chosen so that its encoding uses '-' or
        // '_', which only the URL-safe alphabet has.
        assertTrue("URL-safe alphabet in use", body.contains("-") || body.contains("_"));
        // Header, payload and a short signature joined by dots; only the payload part is checked.
        JSONObject decoded = new JSONObject(Utility.decoded(b64("{\"alg\":\"HS256\"}") + "." + body + ".c2ln"));
        assertEquals("MC1001", decoded.getString("memberCode"));
        assertEquals("ROLE_USER", decoded.getJSONArray("roles").getString(0));
        assertEquals("José~~~~~~", decoded.getString("username"));
    }

    @Test
    public void formatDateGivesYearAndMonthInTheLanguagesOrder() {
        String date = "2024-03-15T10:00:00+0100";
        Locale.setDefault(Locale.ENGLISH);
        // "2024-03-15" gives year then month, "24/03", in English and German, and month then year,
        // "03/24", in Spanish.
        assertEquals("24/03", Utility.formatDate(date));
        Locale.setDefault(new Locale("es", "ES"));
        assertEquals("03/24", Utility.formatDate(date));
        Locale.setDefault(Locale.GERMAN);
        assertEquals("24/03", Utility.formatDate(date));
    }

    @Test
    public void amountsAreRoundedAndTrimmed() {
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("3.14", Utility.roundTwoDecimals("3.14159"));
        assertEquals("2.50", Utility.roundTwoDecimals("2.5"));
        // Text that is not a number, and null, both give "0.00".
        assertEquals("0.00", Utility.roundTwoDecimals("abc"));
        assertEquals("0.00", Utility.roundTwoDecimals(null));
        // Drops only the final character, here the currency sign; null and "" both give "".
        assertEquals("125.50", Utility.removeLastChar("125.50€"));
        assertEquals("", Utility.removeLastChar(null));
        assertEquals("", Utility.removeLastChar(""));
    }

    @Test
    public void languageCodesGiveTheirNames() {
        assertEquals("Español", Utility.getLanguageName("es"));
        assertEquals("Italiano", Utility.getLanguageName("it"));
        assertEquals("", Utility.getLanguageName("de"));
    }
}
