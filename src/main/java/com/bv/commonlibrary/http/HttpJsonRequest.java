package com.bv.commonlibrary.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends a JSON request in the background and hands the response body to the listener on the UI
 * thread. An empty or null JSON body means GET, anything else is POSTed as application/json.
 * Result, token and progress handling are those of HttpFormRequest.
 */
public class HttpJsonRequest extends AsyncTask<Void, Void, String> {

    public interface AsyncTaskCompleteListener<T> {
        void asyncTaskComplted(String result);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private final String url;
    private final String accessToken;
    private final String jsonBody;
    private final boolean showProgress;
    private final AsyncTaskCompleteListener listener;
    private ProgressDialog progressDialog;

    public HttpJsonRequest(Context context, String url, String accessToken, String jsonBody,
                           boolean showProgress, AsyncTaskCompleteListener listener) {
        this.context = context;
        this.url = url;
        this.accessToken = accessToken;
        this.jsonBody = jsonBody;
        this.showProgress = showProgress;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            progressDialog = HttpFormRequest.showProgressDialog(context);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        RequestBody body = jsonBody == null || jsonBody.length() == 0 ? null : RequestBody.create(JSON, jsonBody);
        return HttpFormRequest.call(url, accessToken, body);
    }

    @Override
    protected void onPostExecute(String result) {
        HttpFormRequest.dismissProgressDialog(context, progressDialog);
        if (listener != null) {
            listener.asyncTaskComplted(result);
        }
    }

    @Override
    protected void onCancelled(String result) {
        HttpFormRequest.dismissProgressDialog(context, progressDialog);
    }
}
