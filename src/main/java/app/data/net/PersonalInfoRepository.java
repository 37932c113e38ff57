/*
 * Exposes the personal-information network calls as RxJava observables backed by a UserInfoApi
 * built once in the constructor. The two reads, the disease list and user info, hand their network
 * observable to NetCacheHelper.fetch together with the context, a request entity, a count and the
 * Gson response type. The update goes straight to the API. Every call attaches
 * DoOnTokenErrorAction, so any error is seen by that action before it reaches the subscriber.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.NetCacheHelper;
import app.api.UserInfoApi;

import com.google.gson.reflect.TypeToken;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.DefaultRequestEntity;
import com.dorrotra.domain.entity.net.request.GetUserInfoRequestEntity;
import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.lang.reflect.Type;

import rx.Observable;

public class PersonalInfoRepository implements NetRepository.PersonalInformation {

    @Override
    public Observable<NetResponseEntity<AllDiseaseEntity>> getDiseaseList() {
        // The anonymous TypeToken subclass keeps the full generic response type at runtime, which
        // a class literal would lose to erasure, and fetch receives it as its last argument.
        Type type = new TypeToken<NetResponseEntity<AllDiseaseEntity>>() { }.getType();
        // No caller input exists here, so the fixed endpoint URL wrapped in DefaultRequestEntity
        // fills the request argument, and a constant 3 takes the place of getInfo's
        // caller-supplied requestCount.
        return NetCacheHelper.fetch(context, api.getDiseaseList().doOnError(new DoOnTokenErrorAction()), new DefaultRequestEntity("https://api.healthapp.example/api/Account/GetAllDiseaseInfo"), 3, type);
    }

    //获取用户信息
    @Override
    public Observable<NetResponseEntity<PersonalInfoEntity>> getInfo(GetUserInfoRequestEntity getUserInfoRequestEntity, int requestCount) {
        Type type = new TypeToken<NetResponseEntity<PersonalInfoEntity>>() { }.getType();
        // Only the id goes into the HTTP call, but the whole request entity and the caller's
        // requestCount are passed on to fetch.
        return NetCacheHelper.fetch(context, api.getUserInfo(getUserInfoRequestEntity.getId()).doOnError(new DoOnTokenErrorAction()), getUserInfoRequestEntity, requestCount, type);
    }

    //更新用户信息。
    @Override
    public Observable<NetResponseEntity<PersonalInfoEntity>> setInfo(PersonalInfoEntity personalInfoEntity) {
        // Unlike the two reads, the update is not routed through NetCacheHelper.fetch.
        return api.setInfo(personalInfoEntity).doOnError(new DoOnTokenErrorAction());
    }

    /**
     * Kept only to pass to NetCacheHelper.fetch.
     */
    private Context context;
    private UserInfoApi api;

    public PersonalInfoRepository(Context context) {
        this.context = context;
        api = new ApiBuilder()
                .baseUrl("https://api.healthapp.example/")
                .setLogEnabled(true)
                .context(context)
                .create(UserInfoApi.class);
    }
}
