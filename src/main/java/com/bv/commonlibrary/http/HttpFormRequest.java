/*
 * Runs one HTTP request per task through a single shared OkHttpClient. The constructors fix the
 * URL, token and body, and onPreExecute may show a blocking spinner. doInBackground then calls
 * call on a worker thread, and onPostExecute or onCancelled removes the spinner on the UI thread.
 * HttpJsonRequest reuses call, showProgressDialog and dismissProgressDialog, so both request types
 * share one client, one error path and the same dialog rules. As with any AsyncTask, each instance
 * can be executed only once.
 */
package com.bv.commonlibrary.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.bv.commonlibrary.util.Log;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends a form request in the background and hands the response body to the listener on the UI
 * thread. A null body means GET, anything else is POSTed. The result is the body whatever the
 * HTTP status, or null when the call fails or the body is empty; the listener is not called after
 * cancel(true).
 */
public class HttpFormRequest extends AsyncTask<Void, Void, String> {

    public interface AsyncTaskCompleteListener<T> {
        void asyncTaskComplted(String result);
    }

    /**
     * One client serves every request of both task classes, so they share its connection pool and
     * threads instead of building new ones per call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String url;
    private final String accessToken;
    private final RequestBody body;
    private final boolean showProgress;
    private final AsyncTaskCompleteListener listener;
    /**
     * Set in onPreExecute and read back on the UI thread when the task ends; stays null when no
     * spinner was asked for or the context was not a live activity.
     */
    private ProgressDialog progressDialog;

    public HttpFormRequest(Context context, String url, String accessToken, RequestBody body,
                           boolean showProgress, AsyncTaskCompleteListener listener) {
        this.context = context;
        this.url = url;
        this.accessToken = accessToken;
        this.body = body;
        this.showProgress = showProgress;
        this.listener = listener;
    }

    public HttpFormRequest(Context context, String url, RequestBody body, boolean showProgress,
                           AsyncTaskCompleteListener listener) {
        // Passes a zero-length token, which call skips, so no Authorization header is sent.
        this(context, url, "", body, showProgress, listener);
    }

    /**
     * With multipart, sends the pairs and the optional file (under fileField) as
     * multipart/form-data; otherwise posts formBody.
     */
    public HttpFormRequest(Context context, String url, String accessToken, FormBody formBody,
                           List<NameValuePair> params, boolean showProgress, boolean multipart,
                           File file, String fileField, AsyncTaskCompleteListener listener) {
        // Exactly one body is chosen. With multipart the formBody argument is ignored; without it
        // params, file and fileField are ignored, and a null formBody then gives a GET.
        this(context, url, accessToken,
                multipart ? multipartBody(params, file, fileField) : formBody, showProgress, listener);
    }

    private static RequestBody multipartBody(List<NameValuePair> params, File file, String fileField) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (NameValuePair pair : params) {
                builder.addFormDataPart(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
            }
        }
        // A file that is null or missing on disk is left out silently and only the text parts are
        // sent.
        if (file != null && file.exists()) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            // The type is guessed from the file name, for example photo.jpg gives image/jpeg; an
            // unknown extension falls back to application/octet-stream.
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            builder.addFormDataPart(fileField, file.getName(), RequestBody.create(mediaType, file));
        }
        return builder.build();
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = showProgressDialog(context);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        return call(url, accessToken, body);
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgressDialog(context, progressDialog);
        if (listener != null) {
            listener.asyncTaskComplted(result);
        }
    }

    /**
     * Runs instead of onPostExecute after cancel, so the spinner is still removed even though the
     * listener is never told.
     */
    @Override
    protected void onCancelled(String result) {
        dismissProgressDialog(context, progressDialog);
    }

    /**
     * Runs the request synchronously. Adds "Authorization: Bearer token" only for a non-empty
     * token; a null body gives a GET.
     */
    static String call(String url, String accessToken, RequestBody body) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (accessToken != null && accessToken.length() > 0) {
                builder.header("Authorization", "Bearer " + accessToken);
            }
            if (body != null) {
                builder.post(body);
            }
            // try-with-resources closes the response once its body has been read, which returns
            // the connection to the client's pool.
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                ResponseBody responseBody = response.body();
                String text = responseBody == null ? null : responseBody.string();
                return text == null || text.length() == 0 ? null : text;
            }
        } catch (IOException | RuntimeException e) {
            // Covers network failures and runtime errors such as a malformed URL rejected by
            // Request.Builder.url; the caller only ever sees null.
            Log.error("HttpRequest", url + ": " + e);
            return null;
        }
    }

    /** Shows a spinner over an activity that is still alive; returns null otherwise. */
    static ProgressDialog showProgressDialog(Context context) {
        if (!isAlive(context)) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        // Not cancelable, so the back key cannot close it; only dismissProgressDialog removes it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    static void dismissProgressDialog(Context context, ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(context)) {
            dialog.dismiss();
        }
    }

    private static boolean isAlive(Context context) {
        // An application or service context cannot host a dialog window, so it counts as not alive
        // and no spinner is shown.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        // isDestroyed exists only from API 17; older devices rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }
        return !activity.isFinishing();
    }
}
