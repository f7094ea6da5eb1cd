package id;

import android.os.Build;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

/**
 * Client of the web service the native core talks to: one instance per thread holding the endpoint
 * (scheme, host, api prefix) and the OAuth 1.0a consumer and access keys that AndroidHttp sets
 * before each call, so calls running at once on other threads keep their own.
 */
public final class WebServiceClient {
    private static final OkHttpClient sharedClient = new OkHttpClient();
    private static final ThreadLocal<WebServiceClient> instance = ThreadLocal.withInitial(WebServiceClient::new);

    public final OkHttpClient client = sharedClient;
    public final String userAgent = "A/" + Build.MANUFACTURER + '/' + Build.MODEL + '/' + Build.VERSION.SDK_INT;
    public volatile String consumerKey, consumerSecret, accessToken, accessSecret;
    public volatile String scheme, host, api;

    public static WebServiceClient getInstance() {
        return instance.get();
    }

    public static void setConsumerKeys(String key, String secret) {
        instance.get().consumerKey = key;
        instance.get().consumerSecret = secret;
    }

    public static void setAccessKeys(String token, String secret) {
        instance.get().accessToken = token;
        instance.get().accessSecret = secret;
    }

    public static void setApi(String api) {
        instance.get().api = api;
    }

    public static void setHost(String host) {
        instance.get().host = host;
    }

    public static void setScheme(String scheme) {
        instance.get().scheme = scheme;
    }

    /**
     * scheme://host + api + path, with the plain parameters as the query.
     */
    public String buildUrl(String path, RequestParams params) {
        HttpUrl.Builder url = HttpUrl.get(base() + path).newBuilder();
        for (Map.Entry<String, String> param : params.params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return url.build().toString();
    }

    /**
     * POSTs the parameters as a form, or as multipart when there are parts; signed when the
     * parameters ask for it. Returns null when the call cannot be made or answered.
     */
    public static Response post(String path, RequestParams params) {
        RequestBody body;
        if (params.parts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (MultipartPart part : params.parts) {
                if (part.type == 1) {
                    multipart.addFormDataPart(part.name, part.fileName,
                            RequestBody.create(new File(part.valueFile), MediaType.parse(part.contentType)));
                } else {
                    multipart.addFormDataPart(part.name, part.valueFile);
                }
            }
            body = multipart.build();
        }
        WebServiceClient client = instance.get();
        try {
            Request request = new Request.Builder().url(client.base() + path)
                    .header("User-Agent", client.userAgent).post(body).build();
            if (params.signed) {
                OkHttpOAuthConsumer signer = new OkHttpOAuthConsumer(client.consumerKey, client.consumerSecret);
                signer.setTokenWithSecret(client.accessToken, client.accessSecret);
                request = (Request) signer.sign(request).unwrap();
            }
            return client.client.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String base() {
        return scheme + "://" + host + api;
    }
}
