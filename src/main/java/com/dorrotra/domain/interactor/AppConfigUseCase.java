/*
 * Fetches app-wide settings from one NetRepository.AppConfig: the firmware file, a config entry by
 * key, country and province code lists, and a product's network address. The lists and the address
 * go through the inherited execute with a subscriber. The firmware download and the config come
 * back as streams for the caller to subscribe to.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.GetAppConfigRequestEntity;
import com.dorrotra.domain.entity.net.response.CountryCodeEntity;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.NetworkUrlResponse;
import com.dorrotra.domain.entity.net.response.ProvinceCodeEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Single;
import rx.Subscriber;

public class AppConfigUseCase extends UseCase {

    private NetRepository.AppConfig repository;

    public AppConfigUseCase(NetRepository.AppConfig repository) {
        this.repository = repository;
    }

    /**
     * The firmware file at url, as the server sends it.
     */
    public Single<ResponseBody> downloadFirmwareFile(String url) {
        return repository.downloadFirmwareFile(url);
    }

    /**
     * Wraps the key in GetAppConfigRequestEntity and returns an Observable, unlike the Single
     * streams elsewhere.
     */
    public Observable<NetResponseEntity<GetAppConfigResponseEntity>> getAppConfig(String key) {
        return repository.getAppConfig(new GetAppConfigRequestEntity(key));
    }

    public void getCountryCode(Subscriber<NetResponseEntity<Map<String, List<CountryCodeEntity>>>> subscriber) {
        execute(repository.getCountryList(), subscriber);
    }

    public void getProvinceCode(String countryId, Subscriber<NetResponseEntity<Map<String, List<ProvinceCodeEntity>>>> subscriber) {
        execute(repository.getProvinceList(countryId), subscriber);
    }

    /**
     * The address the server gives the product for this user.
     */
    public void getNetworkUrl(String userId, String productKey, Subscriber<NetResponseEntity<NetworkUrlResponse>> subscriber) {
        // The repository takes productKey first and userId second, the reverse of this method's
        // parameters.
        execute(repository.getNetworkUrl(productKey, userId), subscriber);
    }
}
