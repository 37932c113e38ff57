/*
 * Declares the weekly report calls: listing reports for an account, and marking one report read.
 * Both are cold Retrofit Singles.
 */
package app.api;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.WeeklyReportResponseEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Single;

public interface WeeklyReportApi {

    @GET("https://api.healthcloud.example/api/HealthManagement/GetWeeklyReportList")
    Single<NetResponseEntity<List<WeeklyReportResponseEntity>>> getWeeklyReportList(@Query("accountGuid") String accountGuid);

    /**
     * A GET that changes state. It names the report by weekReportGuid, and the reply is the raw
     * envelope.
     */
    @GET("https://api.healthcloud.example/api/HealthManagement/WeeklyReportIsRead")
    Single<NetResponseEntity> markReportRead(@Query("accountGuid") String accountGuid,
                                             @Query("weekReportGuid") String weekReportGuid);
}
