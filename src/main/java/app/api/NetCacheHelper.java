package app.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrotra.domain.entity.net.RequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import rx.Observable;

/**
 * Keeps the last successful reply of a request (named by its address and body) so that screens
 * have data while the network is slow or gone.
 */
public class NetCacheHelper {

    private static final String STORE = "NetCacheHelper";

    /**
     * The network reply, tried up to retryCount more times; when it still fails, the kept reply
     * instead, if there is one.
     */
    public static <T> Observable<T> fetch(Context context, Observable<T> network, RequestEntity request,
                                          int retryCount, Type type) {
        return network.retry(retryCount)
                .doOnNext(reply -> save(context, request, reply))
                .onErrorResumeNext(error -> {
                    T cached = load(context, request, type);
                    return cached != null ? Observable.just(cached) : Observable.error(error);
                });
    }

    /**
     * The kept reply first, if there is one, then the network reply.
     */
    public static <T> Observable<T> fetchWithCache(Context context, Observable<T> network, RequestEntity request,
                                                   int retryCount, Type type) {
        T cached = load(context, request, type);
        Observable<T> fresh = network.retry(retryCount).doOnNext(reply -> save(context, request, reply));
        return cached != null ? Observable.concat(Observable.just(cached), fresh.onErrorResumeNext(Observable.empty())) : fresh;
    }

    /**
     * The kept reply alone when there is one, else the network reply.
     */
    public static <T> Observable<T> withCache(Context context, Observable<T> network, RequestEntity request,
                                              int retryCount, Type type) {
        T cached = load(context, request, type);
        return cached != null ? Observable.just(cached) : fetch(context, network, request, retryCount, type);
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static <T> void save(Context context, RequestEntity request, T reply) {
        if (reply instanceof NetResponseEntity && ((NetResponseEntity<?>) reply).isSuccess()) {
            store(context).edit().putString(request.getUrl() + request.getBody(), new Gson().toJson(reply)).apply();
        }
    }

    private static <T> T load(Context context, RequestEntity request, Type type) {
        String json = store(context).getString(request.getUrl() + request.getBody(), null);
        return json == null ? null : new Gson().<T>fromJson(json, type);
    }
}
