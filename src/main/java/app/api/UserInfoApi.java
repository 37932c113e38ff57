/*
 * Retrofit declarations for reading the disease catalogue, reading a user's profile and saving
 * profile changes, each as an RxJava 1 Observable.
 */
package app.api;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserInfoApi {

    @GET("https://api.healthcloud.example/api/Account/GetAllDiseaseInfo")
    rx.Observable<NetResponseEntity<AllDiseaseEntity>> getDiseaseList();

    /**
     * The argument is sent as targetAccountGuid, so it names the account being read whatever its
     * Java name.
     */
    @GET("https://api.healthcloud.example/api/Account/GetUserInfo")
    rx.Observable<NetResponseEntity<PersonalInfoEntity>> getUserInfo(@Query("targetAccountGuid") String accountGuid);

    /**
     * The whole PersonalInfoEntity is posted as the body, and the saved profile is returned in the
     * same type.
     */
    @POST("https://api.healthcloud.example/api/Account/SaveUserInfo")
    rx.Observable<NetResponseEntity<PersonalInfoEntity>> setInfo(@Body PersonalInfoEntity body);

}
