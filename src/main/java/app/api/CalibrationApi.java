/*
 * Declares the calibration endpoints: start, revoke, status, reminder, closing the reminder, and
 * uploading one calibration measurement. The five Calibration paths return Single envelopes. The
 * upload posts to a PW raw-data path, so its reply data has the PwDataResponseEntity type.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.SaveSingleCalibrateDataEntity;
import com.dorrotra.domain.entity.net.response.CalibrationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Single;

/**
 * Every method is a cold Single, so nothing is sent until a subscriber arrives.
 */
public interface CalibrationApi {

    /**
     * Posts the calibration parameters as a JSON body; the raw envelope only reports the outcome.
     */
    @POST("https://api.vendor.example/api/Calibration/PerformCalibration")
    Single<NetResponseEntity> calibrate(@Body CalibrateEntity entity);

    /**
     * These GETs send only accountGuid, so the server finds the calibration by account alone.
     */
    @GET("https://api.vendor.example/api/Calibration/CloseRemind")
    Single<NetResponseEntity> closeRemind(@Query("accountGuid") String accountGuid);

    @GET("https://api.vendor.example/api/Calibration/GetCalibrateStatus")
    Single<NetResponseEntity<CalibrationStatusResponseEntity>> getCalibrateStatus(@Query("accountGuid") String accountGuid);

    @GET("https://api.vendor.example/api/Calibration/GetCalibrationRemind")
    Single<NetResponseEntity<CalibrationRemindResponseEntity>> getCalibrationRemind(@Query("accountGuid") String accountGuid);

    /**
     * A GET despite changing state; the reply is the raw envelope.
     */
    @GET("https://api.vendor.example/api/Calibration/RevokeCalibrate")
    Single<NetResponseEntity> getRevokeCalibrate(@Query("accountGuid") String accountGuid);

    /**
     * A calibration measurement is computed and stored like any other measurement.
     */
    @POST("https://api.vendor.example/api/PW/SavePWRawData")
    Single<NetResponseEntity<PwDataResponseEntity>> saveCalibrateData(@Body SaveSingleCalibrateDataEntity entity);
}
