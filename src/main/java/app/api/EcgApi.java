/*
 * Retrofit declarations for saving, querying by time range or measurement id, and deleting Ecg
 * records, each returned as an RxJava 1 Observable over NetResponseEntity.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.SaveEcgRequestEntity;
import com.dorrotra.domain.entity.net.response.EcgResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EcgApi {

    /**
     * The request entity is serialized as the body, and the server answers with the stored record.
     */
    @POST("https://api.healthcloud.example/api/ECG/SaveEcgRawData")
    rx.Observable<NetResponseEntity<EcgResponseEntity>> saveEcg(@Body SaveEcgRequestEntity entity);

    /**
     * startTime and endTime are passed through as plain longs, so the caller and server must agree
     * on their unit.
     */
    @GET("https://api.healthcloud.example/api/ECG/GetECGDataByDate")
    rx.Observable<NetResponseEntity<List<EcgResponseEntity>>> getEcgDataByDate(@Query("startTime") long startTime, @Query("endTime") long endTime, @Query("accountGuid") String accountGuid);

    @GET("https://api.healthcloud.example/api/ECG/GetECGDataBymeasureGuid")
    rx.Observable<NetResponseEntity<EcgResponseEntity>> getEcgDataByMeasureGuid(@Query("measureGuid") String measureGuid, @Query("accountGuid") String accountGuid);

    /**
     * The raw NetResponseEntity type leaves the payload untyped, so only the response envelope is
     * described.
     */
    @GET("https://api.healthcloud.example/api/ECG/DeleteECGData")
    rx.Observable<NetResponseEntity> deleteEcgData(@Query("measureGuid") String measureGuid, @Query("accountGuid") String accountGuid);

}
