/*
 * Builds one OkHttpClient and, over it, one Retrofit instance per server base URL, each with
 * RxJava2 call adapters and Jackson conversion through JsonUtil's mapper. init must run before
 * getClient or any create method, because every field is null until then. The single interceptor
 * first moves off-host requests onto the app server, then attaches the stored token as a Bearer
 * header. Because every Retrofit shares that client, calls to any of the five services pass
 * through the same rewrite and header logic.
 */
package com.solvedor.http;

import android.os.Build;

import com.solvedor.base.MyApp;
import com.solvedor.config.ServerConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Retrofit services of each server. Every request carries the signed-in user's token; a request for
 * a host other than the app's own goes to the app's server host, with its path kept.
 */
public class RetrofitUtil {

    public static final String ANDROID_OS_VERSION = Build.VERSION.RELEASE;
    /**
     * This stays empty until init fills it with the installed version name.
     */
    public static String USER_APP_VERSION = "";

    private static OkHttpClient client;
    private static Retrofit appRetrofit;
    private static Retrofit eirRetrofit;
    private static Retrofit dgRetrofit;
    private static Retrofit bullRetrofit;
    private static Retrofit withdrawalRetrofit;

    public static void init() {
        USER_APP_VERSION = ApplicationUtil.getVersionName(MyApp.getAppContext());
        // Parsed once here. HttpUrl.get throws IllegalArgumentException when APP_SERVER_URL is not
        // a valid http or https URL, and that makes init fail.
        HttpUrl home = HttpUrl.get(ServerConfig.APP_SERVER_URL);
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    Request.Builder builder = request.newBuilder();
                    // A request to another host or port keeps its path and query but takes the app
                    // server's scheme, host and port. A request already on the same host and port
                    // keeps its own scheme.
                    if (!url.host().equals(home.host()) || url.port() != home.port()) {
                        builder.url(url.newBuilder().scheme(home.scheme()).host(home.host()).port(home.port()).build());
                    }
                    // The token is read on every request, so one saved after init takes effect at
                    // once, and after clearAll no header is added.
                    String token = UserSpf.getBearerAuthorization();
                    // A header the caller set takes precedence, and an empty token adds nothing.
                    if (StringUtil.isNotEmpty(token) && request.header("Authorization") == null) {
                        builder.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // These must come after the client is built, because build() reads the client field.
        // Requests to the other base URLs still go through the interceptor's host rewrite.
        appRetrofit = build(ServerConfig.APP_SERVER_URL);
        eirRetrofit = build(ServerConfig.EIR_SERVER_URL);
        dgRetrofit = build(ServerConfig.DG_SERVER_URL);
        bullRetrofit = build(ServerConfig.BULL_SERVER_URL);
        withdrawalRetrofit = build(ServerConfig.WITHDRAWAL_SERVER_URL);
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(JsonUtil.MAPPER))
                .build();
    }

    /** The client all requests share. */
    public static OkHttpClient getClient() {
        // Returns null before init has run.
        return client;
    }

    /** eirless server */
    public static <T> T create(Class<T> service) {
        return eirRetrofit.create(service);
    }

    /** transaction (dugui) server */
    public static <T> T dgCreate(Class<T> service) {
        return dgRetrofit.create(service);
    }

    /** app server */
    public static <T> T appCreate(Class<T> service) {
        return appRetrofit.create(service);
    }

    /** article server */
    public static <T> T bullCreate(Class<T> service) {
        return bullRetrofit.create(service);
    }

    /** freight withdrawal server */
    public static <T> T withdrawalCreate(Class<T> service) {
        return withdrawalRetrofit.create(service);
    }
}
