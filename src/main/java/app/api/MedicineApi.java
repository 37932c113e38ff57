/*
 * Declares the medicine endpoints in three groups: custom medicines, medication plans, and
 * reminders. Lists that screens read (custom medicines, library) return Observable; every write,
 * plan list and reminder call returns Single. Each call is a cold Retrofit request whose reply is
 * the NetResponseEntity envelope, typed where data comes back.
 */
package app.api;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.request.MedicineAddEntity;
import com.dorrotra.domain.entity.net.request.MedicineDeleteRequestEntity;
import com.dorrotra.domain.entity.net.request.SetMedicationRemindRequestEntity;
import com.dorrotra.domain.entity.net.response.CustomMedicineEntity;
import com.dorrotra.domain.entity.net.response.MedicationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.MedicineResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.Single;

/**
 * Medicines (the library and the user's own), medication plans and their reminders.
 */
public interface MedicineApi {

    /**
     * The reply's data has the same CustomMedicineEntity type that getCustomMedicineList returns
     * in a list.
     */
    @POST("https://api.vendor.example/api/Medicine/AddCustomMedicine")
    Single<NetResponseEntity<CustomMedicineEntity>> addCustomMedicine(@Body MedicineAddEntity entity);

    /**
     * Deletion goes as a POST body, unlike plan deletion below, which uses query parameters.
     */
    @POST("https://api.vendor.example/api/Medicine/DeleteCustomMedicine")
    Single<NetResponseEntity> deleteCustomMedicine(@Body MedicineDeleteRequestEntity entity);

    /**
     * Emits one list per subscription. The list is empty or null as the server sends it; no
     * default is applied here.
     */
    @GET("https://api.vendor.example/api/Medicine/GetCustomMedicineList")
    Observable<NetResponseEntity<List<CustomMedicineEntity>>> getCustomMedicineList(@Query("accountGuid") String accountGuid);

    /**
     * The library's medicines grouped by the first letter of their names.
     */
    @GET("https://api.vendor.example/api/Medicine/GetMedicineLibrary")
    Observable<NetResponseEntity<Map<String, List<MedicineResponseEntity>>>> getLibMedicine(@Query("accountGuid") String accountGuid);

    /**
     * MedicationPlanEntity is both the body sent and the data returned, for adding and for
     * updating alike.
     */
    @POST("https://api.vendor.example/api/Medicine/AddMedicationPlan")
    Single<NetResponseEntity<MedicationPlanEntity>> addMedicationPlan(@Body MedicationPlanEntity entity);

    @POST("https://api.vendor.example/api/Medicine/UpdateMedicationPlan")
    Single<NetResponseEntity<MedicationPlanEntity>> updateMedicationPlan(@Body MedicationPlanEntity entity);

    /**
     * Delete and stop are GETs that name the plan by planGuid next to the account, so both ids
     * must be non-null or Retrofit omits them from the URL.
     */
    @GET("https://api.vendor.example/api/Medicine/DeleteMedicationPlan")
    Single<NetResponseEntity> deleteMedicationPlan(@Query("accountGuid") String accountGuid, @Query("planGuid") String planGuid);

    @GET("https://api.vendor.example/api/Medicine/StopMedicationPlan")
    Single<NetResponseEntity> stopMedicationPlan(@Query("accountGuid") String accountGuid, @Query("planGuid") String planGuid);

    /**
     * Plans still running; the completed ones come from the next call with the same reply shape.
     */
    @GET("https://api.vendor.example/api/Medicine/GetMedicationPlanList")
    Single<NetResponseEntity<List<MedicationPlanEntity>>> getMedicationPlanList(@Query("accountGuid") String accountGuid);

    @GET("https://api.vendor.example/api/Medicine/GetCompletedMedicationPlanList")
    Single<NetResponseEntity<List<MedicationPlanEntity>>> getCompletedMedicationPlanList(@Query("accountGuid") String accountGuid);

    /**
     * Today's reminders and those of the following days.
     */
    @GET("https://api.vendor.example/api/Medicine/GetMedicationRemindList")
    Single<NetResponseEntity<MedicationRemindResponseEntity>> getMedicationRemindList(@Query("accountGuid") String accountGuid,
                                                                                      @Query("days") int days);

    /**
     * Posts the reminder settings as a JSON body; the raw envelope only reports the outcome.
     */
    @POST("https://api.vendor.example/api/Medicine/SetMedicationRemind")
    Single<NetResponseEntity> setMedicationRemind(@Body SetMedicationRemindRequestEntity entity);
}
