/*
 * Forwards each medicine, plan and reminder request unchanged to one MedicineApi built in the
 * constructor, adding only a DoOnTokenErrorAction through doOnError. The writes and plan queries
 * return a Single, which emits one response or an error, while the custom and library medicine
 * lists return an Observable. In RxJava the action runs as a side effect when a stream fails and
 * the error still reaches the subscriber, so callers must handle onError themselves.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.MedicineApi;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.request.MedicineAddEntity;
import com.dorrotra.domain.entity.net.request.MedicineDeleteRequestEntity;
import com.dorrotra.domain.entity.net.request.SetMedicationRemindRequestEntity;
import com.dorrotra.domain.entity.net.response.CustomMedicineEntity;
import com.dorrotra.domain.entity.net.response.MedicationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.MedicineResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

/**
 * Medicines, medication plans and their reminders.
 */
public class MedicineRepository implements NetRepository.Medicine {

    /**
     * Built once from the context with addToken(true) and a base URL, then reused by all twelve
     * calls below.
     */
    private MedicineApi api;

    public MedicineRepository(Context context) {
        api = new ApiBuilder().addToken(true).baseUrl("https://api.vendor.example/").context(context).create(MedicineApi.class);
    }

    @Override
    public Single<NetResponseEntity<CustomMedicineEntity>> addCustomMedicine(MedicineAddEntity entity) {
        return api.addCustomMedicine(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> deleteCustomMedicine(MedicineDeleteRequestEntity entity) {
        return api.deleteCustomMedicine(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity<List<CustomMedicineEntity>>> getCustomMedicineList(String userId) {
        return api.getCustomMedicineList(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity<Map<String, List<MedicineResponseEntity>>>> getLibMedicine(String userId) {
        // The result maps a String key to a list of library medicines. This class neither builds
        // nor inspects that map; it comes straight from the api.
        return api.getLibMedicine(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<MedicationPlanEntity>> addMedicationPlan(MedicationPlanEntity entity) {
        // A new DoOnTokenErrorAction is made on each call, so no hook instance is shared between
        // streams.
        return api.addMedicationPlan(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<MedicationPlanEntity>> updateMedicationPlan(MedicationPlanEntity entity) {
        return api.updateMedicationPlan(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> deleteMedicationPlan(String userId, String planId) {
        // Delete and stop take the same userId and planId pair and differ only in the api method
        // they call. Both return a bare NetResponseEntity with no typed payload.
        return api.deleteMedicationPlan(userId, planId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> stopMedicationPlan(String userId, String planId) {
        return api.stopMedicationPlan(userId, planId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<List<MedicationPlanEntity>>> getMedicationPlanList(String userId) {
        return api.getMedicationPlanList(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<List<MedicationPlanEntity>>> getCompletedMedicationPlanList(String userId) {
        return api.getCompletedMedicationPlanList(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<MedicationRemindResponseEntity>> getMedicationRemindList(String userId, int days) {
        // days is passed through unchecked, so zero or negative values reach the api as given.
        return api.getMedicationRemindList(userId, days).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> setMedicationRemind(SetMedicationRemindRequestEntity entity) {
        return api.setMedicationRemind(entity).doOnError(new DoOnTokenErrorAction());
    }
}
