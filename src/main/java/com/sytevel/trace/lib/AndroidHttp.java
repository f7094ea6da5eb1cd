/*
 * Runs the app's HTTP calls on a small background thread pool and reports each result through a
 * callback, returning a numeric request id at once. get, post and upload first load the
 * credentials, API, host and scheme from an HttpConfig into the static WebServiceClient settings,
 * then either build and send an OkHttp request themselves or hand the parameters to
 * WebServiceClient.post. getExternal fetches a plain URL with its own OkHttpClient and no signing.
 * Every request registers its callback in a shared static map under its id and removes it in a
 * finally block once the callback has run. Reachability checks read the active network from
 * ConnectivityManager.
 */
package com.sytevel.trace.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.barcode.LoggerHub;

import id.WebServiceClient;
import id.MultipartPart;
import id.RequestParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

public class AndroidHttp extends Http {

    private Executor mExecutor;

    /**
     * Status reported to onNetworkError when there is no response to take a code from.
     */
    private static final short UNK_ERR_CODE = 418;

    /**
     * Shared by all instances; addAndGet(1) runs before the first use, so the first id issued is
     * 101.
     */
    private static AtomicLong idSeq = new AtomicLong(100);

    private static Map<Long, HttpCallback> runningRequests = new ConcurrentHashMap<>();

    private Context context;

    public AndroidHttp(Context context) {

        // Five core threads, five maximum and an unbounded queue: at most five requests run at
        // once and the rest wait in order.
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(
                5, 5, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        // Lets even the core threads exit after 60 idle seconds, so an unused client keeps no
        // threads alive.
        tpe.allowCoreThreadTimeOut(true);
        mExecutor = tpe;

        this.context = context;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. Any exception
     * from the lookup, such as a missing permission, is logged and gives false.
     */
    public static boolean isInetReachable(Context context) {
        boolean reachable = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null) {
                reachable = activeNetwork.isConnected();
            }
        }
        catch (Exception e) {
            LoggerHub.logException("Http.isReachable exception", e);
        }

        return reachable;
    }

    @Override
    public long get(final String url, HashMap<String, String> params, final HttpConfig httpConfig,
            final HttpCallback callback) {
        // The id is registered before the task is queued, so the caller holds a valid id even
        // while the request is still waiting for a thread.
        final long id = idSeq.addAndGet(1);
        runningRequests.put(id, callback);

        mExecutor.execute(() -> {

            // These static settings must be set before getInstance and buildUrl below use the
            // client.
            WebServiceClient.setConsumerKeys(httpConfig.getConsumerToken(), httpConfig.getConsumerSecret());
            WebServiceClient.setAccessKeys(httpConfig.getAccessToken(), httpConfig.getAccessSecret());
            WebServiceClient.setApi(httpConfig.getApi());
            WebServiceClient.setHost(httpConfig.getHost());
            WebServiceClient.setScheme(httpConfig.getScheme());

            RequestParams reqParams = new RequestParams();
            for (String key : params.keySet()) {
                reqParams.add(key, params.get(key));
            }
            WebServiceClient wfClient = WebServiceClient.getInstance();

            // Whether the request gets OAuth-signed is decided by RequestParams, not by the caller
            // of get.
            boolean signed = reqParams.signed;
            String urlFinal = wfClient.buildUrl(url, reqParams);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlFinal);
            requestBuilder.header("User-Agent", wfClient.userAgent);
            Request request = requestBuilder.build();

            Response response = null;

            try {
                Call call;

                if (signed) {
                    // Sign the request with the OAuth consumer and access credentials
                    OkHttpOAuthConsumer signer = new OkHttpOAuthConsumer(wfClient.consumerKey, wfClient.consumerSecret);
                    signer.setTokenWithSecret(wfClient.accessToken, wfClient.accessSecret);
                    // sign returns a wrapper around the request; unwrap yields the signed OkHttp
                    // Request that is then sent.
                    request = (Request) signer.sign(request).unwrap();
                    call = wfClient.client.newCall(request);
                }
                else {
                    call = wfClient.client.newCall(request);
                }

                // If execute throws, the exception is only printed and response stays null.
                response = call.execute();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // When response is null, this line throws. The catch then reports UNK_ERR_CODE, so
                // a failed connection reaches onNetworkError with 418. Any response that arrives,
                // including 4xx or 5xx, goes to onSuccess with its code.
                String jsonResult = response.body().string();
                callback.onSuccess((short) response.code(), jsonResult);
            }
            catch (Exception e) {
                e.printStackTrace();
                callback.onNetworkError(isReachable(), response == null ? UNK_ERR_CODE : (short) response.code());
            }
            finally {
                // Runs after either callback, so the id leaves the map whether the call succeeded
                // or failed.
                runningRequests.remove(id);
            }
        });

        return id;
    }

    @Override
    public long getExternal(final String url, final HttpCallback callback) {
        final long id = idSeq.addAndGet(1);
        runningRequests.put(id, callback);

        mExecutor.execute(() -> {
            Response response;

            // A fresh OkHttpClient with default settings. It uses none of the WebServiceClient
            // configuration, headers or signing.
            OkHttpClient client = new OkHttpClient();

            try {
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                Call call = client.newCall(builder.build());
                response = call.execute();
                int code = response.code();
                // Only 2xx counts as success. For example, 404 skips the body read, closes the
                // response and reports 404 to onNetworkError.
                boolean successFul = 200 <= code
                        && 299 >= code;

                if (successFul) {
                    String jsonResult = response.body().string();
                    callback.onSuccess((short) response.code(), jsonResult);
                }
                else {
                    response.close();
                    callback.onNetworkError(isReachable(), (short) response.code());
                }
            }
            catch (Exception e) {
                LoggerHub.logException("Exception downloading file: " + url, e);
                // Thrown errors, including a malformed URL or a failed connection, are reported
                // with UNK_ERR_CODE rather than a status code.
                callback.onNetworkError(isReachable(), UNK_ERR_CODE);
            }
            finally {
                runningRequests.remove(id);
            }
        });

        return id;
    }

    @Override
    public boolean isReachableViaWifi() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI)
            result = true;

        return result;
    }

    @Override
    public long post(final String url, HashMap<String, String> params, final HttpConfig httpConfig,
            final HttpCallback callback) {
        final long id = idSeq.addAndGet(1);
        runningRequests.put(id, callback);

        mExecutor.execute(() -> {

            WebServiceClient.setConsumerKeys(httpConfig.getConsumerToken(), httpConfig.getConsumerSecret());
            WebServiceClient.setAccessKeys(httpConfig.getAccessToken(), httpConfig.getAccessSecret());
            WebServiceClient.setApi(httpConfig.getApi());
            WebServiceClient.setHost(httpConfig.getHost());
            WebServiceClient.setScheme(httpConfig.getScheme());

            RequestParams reqParams = new RequestParams();
            for (String key : params.keySet()) {
                reqParams.add(key, params.get(key));
            }
            // WebServiceClient.post does the sending here, so any signing or headers come from
            // that call, not from this class.
            Response response = WebServiceClient.post(url, reqParams);
            try {
                String jsonResult = response.body().string();

                callback.onSuccess((short) response.code(), jsonResult);
            }
            catch (Exception e) {
                e.printStackTrace();
                // A null response from WebServiceClient.post makes the body read throw, which
                // leads here with UNK_ERR_CODE.
                callback.onNetworkError(isReachable(), response == null ? UNK_ERR_CODE : (short) response.code());
            }
            finally {
                runningRequests.remove(id);
            }
        });

        return id;
    }

    @Override
    public long upload(final String url, HashMap<String, String> params, HashMap<String, String> files,
            final HttpConfig httpConfig, final HttpCallback callback) {
        final long id = idSeq.addAndGet(1);
        runningRequests.put(id, callback);

        mExecutor.execute(() -> {

            // Progress is counted in files, not bytes. Only two events are sent: 0 of n before
            // building the request and n of n after the response body is read.
            callback.onProgress(0, files.size());

            WebServiceClient.setConsumerKeys(httpConfig.getConsumerToken(), httpConfig.getConsumerSecret());
            WebServiceClient.setAccessKeys(httpConfig.getAccessToken(), httpConfig.getAccessSecret());
            WebServiceClient.setApi(httpConfig.getApi());
            WebServiceClient.setHost(httpConfig.getHost());
            WebServiceClient.setScheme(httpConfig.getScheme());

            RequestParams reqParams = new RequestParams();
            for (String key : params.keySet()) {
                reqParams.add(key, params.get(key));
            }
            // Each map key becomes the form field name and each value is a local path. For
            // example, the path "/sdcard/a/img.jpg" sends fileName "img.jpg".
            for (Map.Entry<String, String> part : files.entrySet()) {
                String fileName = part.getKey();
                String filePath = part.getValue();

                File file = new File(filePath);
                MultipartPart mPart = new MultipartPart();
                // 1 marks a file part
                mPart.type = 1;
                mPart.name = fileName;
                mPart.valueFile = filePath;
                mPart.fileName = file.getName();
                mPart.contentType = "application/octet-stream";
                reqParams.parts.add(mPart);
            }
            Response response = WebServiceClient.post(url, reqParams);

            try {
                String jsonResult = response.body().string();
                // Reached only after a response body is read, so a failed upload gets no final
                // n-of-n progress event.
                callback.onProgress(files.size(), files.size());
                callback.onSuccess((short) response.code(), jsonResult);
            }
            catch (Exception e) {
                e.printStackTrace();
                callback.onNetworkError(isReachable(), response == null ? UNK_ERR_CODE : (short) response.code());
            }
            finally {
                runningRequests.remove(id);
            }
        });

        return id;
    }

    @Override
    public void cancelRequest(long id) {
        // Removes the id's callback entry from the shared map. Removing an id that has already
        // finished or was never issued has no effect.
        runningRequests.remove(id);
    }

    @Override
    public boolean isReachable() {
        // Delegates to the static check using the Context given to the constructor.
        return isInetReachable(context);
    }
}
