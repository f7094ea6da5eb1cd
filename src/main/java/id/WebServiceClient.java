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
 * Client of the web service the native core talks to: one shared instance holding the endpoint
 * (scheme, host, api prefix) and the OAuth 1.0a consumer and access keys that AndroidHttp sets
 * before each call.
 */
public final class WebServiceClient {
    private static final WebServiceClient instance = new WebServiceClient();

    public final OkHttpClient client = new OkHttpClient();
    public final String userAgent = "A/" + Build.MANUFACTURER + '/' + Build.MODEL + '/' + Build.VERSION.SDK_INT;
    public volatile String consumerKey, consumerSecret, accessToken, accessSecret;
    public volatile String scheme, host, api;

    public static WebServiceClient getInstance() {
        return instance;
    }

    public static void setConsumerKeys(String key, String secret) {
        instance.consumerKey = key;
        instance.consumerSecret = secret;
    }

    public static void setAccessKeys(String token, String secret) {
        instance.accessToken = token;
        instance.accessSecret = secret;
    }

    public static void setApi(String api) {
        instance.api = api;
    }

    public static void setHost(String host) {
        instance.host = host;
    }

    public static void setScheme(String scheme) {
        instance.scheme = scheme;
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
        WebServiceClient client = instance;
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
