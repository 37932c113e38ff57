/*
 * Provides app configuration data (remote config, country and province lists, the network URL for
 * a device, and firmware downloads) by forwarding each call to a ConfigApi built once in the
 * constructor. Most calls attach a DoOnTokenErrorAction side effect on error, and the country list
 * is also routed through NetCacheHelper.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.ConfigApi;
import app.api.NetCacheHelper;

import com.google.gson.reflect.TypeToken;
import com.dorrotra.domain.entity.net.request.DefaultRequestEntity;
import com.dorrotra.domain.entity.net.request.GetAppConfigRequestEntity;
import com.dorrotra.domain.entity.net.response.CountryCodeEntity;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.NetworkUrlResponse;
import com.dorrotra.domain.entity.net.response.ProvinceCodeEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class AppConfigRepository implements NetRepository.AppConfig {
    private ConfigApi api;
    /**
     * Holds the application context rather than the caller's, so the cache helper does not keep an
     * Activity alive for as long as this repository lives.
     */
    private Context appContext;

    public AppConfigRepository(Context context) {
        this.appContext = context.getApplicationContext();
        api = new ApiBuilder()
                .baseUrl("https://api.vendor.example/")
                .context(context)
                .create(ConfigApi.class);
    }

    @Override
    public rx.Single<ResponseBody> downloadFirmwareFile(
            String url) {
        // doOnError only observes a failure: the error still reaches the subscriber after the
        // action runs, and nothing here retries or recovers.
        return api.downloadFirmwareFile(url).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public rx.Observable<NetResponseEntity<GetAppConfigResponseEntity>> getAppConfig(GetAppConfigRequestEntity getAppConfigRequestEntity) {
        return api.getAppConfig(getAppConfigRequestEntity.getKey()).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public rx.Observable<NetResponseEntity<Map<String, List<CountryCodeEntity>>>> getCountryList() {
        // Gson's TypeToken keeps the full generic type that erasure would drop, so the helper
        // receives NetResponseEntity<Map<String, List<CountryCodeEntity>>> rather than a raw
        // class.
        Type type = new TypeToken<NetResponseEntity<Map<String, List<CountryCodeEntity>>>>() {
        }.getType();
        // The full endpoint URL is wrapped in a request entity and handed to the cache helper
        // alongside the live call.
        DefaultRequestEntity defaultRequestEntity = new DefaultRequestEntity(
                "https://api.vendor.example/api/Others/GetCountryList");
        return NetCacheHelper.withCache(appContext, api.getCountryList().doOnError(new DoOnTokenErrorAction()), defaultRequestEntity, 3, type);
    }

    @Override
    public rx.Single<NetResponseEntity<NetworkUrlResponse>> getNetworkUrl(String productKey,
                                                                       String serialNum) {
        // Unlike the other calls here, no doOnError action is attached, so failures reach
        // subscribers without that side effect.
        return api.getNetworkUrl(productKey, serialNum);
    }

    @Override
    public rx.Observable<NetResponseEntity<Map<String, List<ProvinceCodeEntity>>>> getProvinceList(
            String countryCode) {
        return api.getProvinceList(countryCode).doOnError(new DoOnTokenErrorAction());
    }
}
