/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp, project fork), not served by Maven: builds one
 * Retrofit 2 (OkHttp 3, Gson, RxJava2 adapter only when asked for) per base URL and Rx use, over one
 * OkHttp client per base URL from the registered NetProvider, and gives the reply check and thread
 * switch that every request composes. */
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {

    private static final String TAG = "XApi";
    private static final long DEFAULT_TIMEOUT_MILLS = 10 * 1000;

    private static volatile XApi instance;
    private static NetProvider sProvider;

    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private final Map<String, OkHttpClient> clientMap = new HashMap<>();

    public static XApi getInstance() {
        if (instance == null) {
            synchronized (XApi.class) {
                if (instance == null) {
                    instance = new XApi();
                }
            }
        }
        return instance;
    }

    /** Clients and Retrofits built with an earlier provider are dropped. */
    public static void registerProvider(NetProvider provider) {
        // This stub also drops every cached client and Retrofit, while XDroidMvp's
        // registerProvider only stores the provider and leaves dropping them to its clearCache.
        sProvider = provider;
        synchronized (getInstance()) {
            getInstance().retrofitMap.clear();
            getInstance().clientMap.clear();
        }
    }

    public static NetProvider getCommonProvider() {
        return sProvider;
    }

    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        // The key adds the Rx flag, so one URL can get two Retrofits, while XDroidMvp keys by base
        // URL alone and throws IllegalStateException for an empty one; here Retrofit's baseUrl
        // rejects an empty URL instead.
        String key = baseUrl + "|" + useRx;
        Retrofit retrofit = retrofitMap.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient(baseUrl))
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofitMap.put(key, retrofit);
        }
        return retrofit;
    }

    public synchronized OkHttpClient getClient(String baseUrl) {
        OkHttpClient client = clientMap.get(baseUrl);
        if (client != null) {
            return client;
        }
        // With no provider, this stub goes on with the default timeouts and no extra hooks, unlike
        // XDroidMvp, which throws IllegalStateException until a provider is registered.
        final NetProvider provider = sProvider;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long connect = provider == null ? 0 : provider.configConnectTimeoutMills();
        long read = provider == null ? 0 : provider.configReadTimeoutMills();
        builder.connectTimeout(connect > 0 ? connect : DEFAULT_TIMEOUT_MILLS, TimeUnit.MILLISECONDS);
        builder.readTimeout(read > 0 ? read : DEFAULT_TIMEOUT_MILLS, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(PublicParamCache.addHeaders(chain.request()));
            }
        });
        if (provider != null) {
            if (provider.configCookie() != null) {
                builder.cookieJar(provider.configCookie());
            }
            final RequestHandler handler = provider.configHandler();
            if (handler != null) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = handler.onBeforeRequest(chain.request(), chain);
                        Response response = chain.proceed(request == null ? chain.request() : request);
                        Response after = handler.onAfterRequest(response, chain);
                        return after == null ? response : after;
                    }
                });
            }
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            provider.configHttps(builder);
            if (provider.configLogEnable()) {
                // Method, URL, status and time only: headers carry the login ticket.
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        long start = System.nanoTime();
                        Log.d(TAG, "--> " + request.method() + " " + request.url());
                        Response response = chain.proceed(request);
                        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " ("
                                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                        return response;
                    }
                });
            }
        }
        client = builder.build();
        clientMap.put(baseUrl, client);
        return client;
    }

    /**
     * Passes every reply on unchanged, except an expired login: that one posts a LoginErrorEvent
     * and fails the stream with NetError.AuthError. Other non-success codes reach onNext.
     */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new io.reactivex.functions.Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T model) {
                        NetError error = checkModel(model);
                        return error == null ? Flowable.just(model) : Flowable.<T>error(error);
                    }
                });
            }
        };
    }

    /** null when the reply may go on; posts the LoginErrorEvent for an expired login. */
    public static NetError checkModel(Object model) {
        if (model instanceof IModel && ((IModel) model).isAuthError()) {
            IModel m = (IModel) model;
            EventBus.getDefault().post(new LoginErrorEvent(m.getCode()));
            return new NetError(m.getErrorMsg(), NetError.AuthError);
        }
        return null;
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
