/*
 * Runs HttpJsonRequest and HttpFormRequest as AsyncTasks and checks three behaviours: a body is
 * posted while a null or empty one sends none, a non-empty token lets member endpoints answer, and
 * a call that cannot connect hands null to the callback. json and form build a request with
 * complete as its callback; run executes it, waits until the done flag is set and checks that the
 * callback ran on the main looper before returning the body.
 */
package com.bv.commonlibrary.http;

import android.os.AsyncTask;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import world.mycom.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** HttpFormRequest and HttpJsonRequest against the stand-in server, as the screens call them. */
public class HttpRequestTest extends AppTestBase {

    private static final String LOGIN = "https://portal.example/onemysystem/sso/login_check";
    private static final String MEMBER_DATA = "https://wallet.example/en/api/onemycomapp/get-member-data";
    private static final String CREDENTIALS = "{\"_username\":\"" + DEMO_EMAIL + "\",\"_password\":\"" + DEMO_PASSWORD + "\"}";

    /**
     * Written by complete and read by run once waitUntil sees done set.
     */
    private final AtomicReference<String> result = new AtomicReference<>();
    private boolean done, onUiThread;

    private String json(String url, String token, String body) {
        return run(new HttpJsonRequest(context, url, token, body, false, this::complete));
    }

    private String form(String url, String token, FormBody body) {
        return run(new HttpFormRequest(context, url, token, body, false, this::complete));
    }

    private void complete(String body) {
        onUiThread = Looper.myLooper() == Looper.getMainLooper();
        result.set(body);
        done = true;
    }

    private String run(AsyncTask<Void, Void, String> task) {
        // Reset before execute so a flag left true by the previous request cannot end the wait
        // early.
        done = false;
        task.execute();
        waitUntil("the request's callback", () -> done);
        // Screens update views from this callback, so it must run on the main looper.
        assertTrue("callback on the UI thread", onUiThread);
        return result.get();
    }

    @Test
    public void aBodyIsPostedANullOrEmptyOneMakesAGet() throws Exception {
        assertTrue(new JSONObject(json(LOGIN, "", CREDENTIALS)).has("token"));
        FormBody credentials = new FormBody.Builder().add("_username", DEMO_EMAIL).add("_password", DEMO_PASSWORD).build();
        assertTrue(new JSONObject(form(LOGIN, "", credentials)).has("token"));
        // without a body nothing reaches the server, which answers 401: the callback still gets the body
        assertEquals("Invalid credentials.", new JSONObject(json(LOGIN, "", null)).getString("message"));
        assertEquals("Invalid credentials.", new JSONObject(json(LOGIN, "", "")).getString("message"));
        assertEquals("Invalid credentials.", new JSONObject(form(LOGIN, "", null)).getString("message"));
    }

    @Test
    public void aNonEmptyTokenGoesAsBearerHeader() throws Exception {
        String token = new JSONObject(json(LOGIN, "", CREDENTIALS)).getString("token");
        assertTrue(new JSONObject(json(MEMBER_DATA, token, null)).has("user"));
        assertTrue(new JSONObject(form(MEMBER_DATA, token, null)).has("user"));
        // An empty token and a null token must both be left out, so the endpoint answers with code
        // 401 and no user.
        for (String none : new String[]{"", null}) {
            JSONObject reply = new JSONObject(form(MEMBER_DATA, none, null));
            assertEquals("401", reply.getString("code"));
            assertFalse(reply.has("user"));
        }
    }

    @Test
    public void aFailedCallGivesNull() {
        // This URL gets no usable reply, so the callback receives null instead of a body, for
        // either request type.
        assertNull(json("http://shop.example:81/", "", CREDENTIALS));
        assertNull(form("http://shop.example:81/", "", null));
    }
}
