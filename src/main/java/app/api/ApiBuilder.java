package app.api;

import android.content.Context;
import android.util.Log;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.exception.RefreshTokenErrorException;
import com.dorrotra.domain.utils.SaveUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service. The services name absolute addresses; every request goes to the
 * server set by {@link #setServerAddress} (or the system property "maigan.server"), keeping its
 * path and query. With no server set, requests go to the host the address names.
 * <p>
 * Each request carries the saved access token as "Authorization: Bearer token", unless
 * addToken(false) leaves it off. A reply whose code is 40101 (the login expired) fails the request
 * with RefreshTokenErrorException.
 */
public class ApiBuilder {

    private static volatile String serverAddress = System.getProperty("maigan.server");

    private String baseUrl = "https://api.healthapp.example/";
    private Context context;
    private boolean addToken = true;
    private boolean flag;
    private boolean logEnabled;

    /**
     * Sends every request to this address (e.g. "http://127.0.0.1:8080"); null restores the hosts
     * the code names.
     */
    public static void setServerAddress(String address) {
        serverAddress = address;
    }

    public static String getServerAddress() {
        return serverAddress;
    }

    public ApiBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ApiBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public ApiBuilder addToken(boolean addToken) {
        this.addToken = addToken;
        return this;
    }

    /**
     * Kept with the service's settings; no part of the client depends on it.
     */
    public ApiBuilder setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public ApiBuilder setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public <T> T create(Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(prepare(chain.request())))
                .addInterceptor(chain -> check(chain.proceed(chain.request())))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    private Request prepare(Request request) {
        Request.Builder builder = request.newBuilder();
        String address = serverAddress;
        if (address != null) {
            HttpUrl server = HttpUrl.get(address);
            builder.url(request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build());
        }
        if (addToken && context != null) {
            String token = SaveUtils.getToken(context);
            if (token != null) {
                builder.header("Authorization", "Bearer " + token);
            }
        }
        return builder.build();
    }

    private Response check(Response response) throws IOException {
        if (logEnabled) {
            Log.d("ApiBuilder", response.request().method() + " " + response.request().url() + " " + response.code());
        }
        String contentType = response.header("Content-Type", "");
        if (contentType.contains("json")) {
            try {
                NetResponseEntity<?> entity = new Gson().fromJson(response.peekBody(1 << 20).string(), NetResponseEntity.class);
                if (entity != null && entity.getCode() == NetResponseEntity.CODE_TOKEN_EXPIRED) {
                    response.close();
                    throw new RefreshTokenErrorException(entity.getMessage());
                }
            } catch (RuntimeException notAnEnvelope) {
                // A reply that is not an envelope (a list, a string...) passes unchecked.
            }
        }
        return response;
    }
}
