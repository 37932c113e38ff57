/*
 * Declares the configuration endpoints: an app setting by key, the country and province lists, a
 * network address for a device, and a raw file download. The setting and the lists return
 * Observable, the rest return Single. With Retrofit's RxJava adapter, both make one request per
 * subscription and emit one reply.
 */
package app.api;

import com.dorrotra.domain.entity.net.response.CountryCodeEntity;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.NetworkUrlResponse;
import com.dorrotra.domain.entity.net.response.ProvinceCodeEntity;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;
import rx.Single;

public interface ConfigApi {

    /**
     * The firmware file comes back unparsed from the address the caller names.
     */
    @GET
    Single<ResponseBody> downloadFirmwareFile(@Url String url);

    @GET("https://api.vendor.example/api/Others/GetAppConfig")
    Observable<NetResponseEntity<GetAppConfigResponseEntity>> getAppConfig(@Query("key") String key);

    /**
     * The countries grouped by the first letter of their names.
     */
    @GET("https://api.vendor.example/api/Others/GetCountryList")
    Observable<NetResponseEntity<Map<String, List<CountryCodeEntity>>>> getCountryList();

    /**
     * A device is named by both its product key and its serial number. Retrofit leaves out either
     * parameter if it is null.
     */
    @GET("https://api.vendor.example/api/Others/GetNetworkUrl")
    Single<NetResponseEntity<NetworkUrlResponse>> getNetworkUrl(@Query("productKey") String productKey,
                                                                @Query("serialNum") String serialNum);

    /**
     * countryCode selects which country's provinces come back.
     */
    @GET("https://api.vendor.example/api/Others/GetProvinceList")
    Observable<NetResponseEntity<Map<String, List<ProvinceCodeEntity>>>> getProvinceList(@Query("countryCode") String countryCode);
}
