/*
 * A thin layer over a MoxibustionApi proxy that the constructor builds once with ApiBuilder and
 * addToken(true). Each method forwards its arguments unchanged and in order to one API call and
 * returns that Rx Single as is. No method here attaches DoOnTokenErrorAction or transforms a
 * response, so errors go straight to the subscriber. Status checks come back as
 * NetResponseEntity<Integer> for the caller to interpret.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.MoxibustionApi;

import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

public class MoxibustionRepository implements NetRepository.Moxibustion {

    private MoxibustionApi moxibustionApi;

    private Context context;

    public MoxibustionRepository(Context context) {
        this.context = context;
        this.moxibustionApi = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(context).create(MoxibustionApi.class);
    }

    @Override
    public rx.Single<NetResponseEntity<List<MoxibustionTempPlanResponse>>> getTempPlanList() {
        return moxibustionApi.getTempPlanList();
    }

    @Override
    public rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getTempPlan(String planId) {
        return moxibustionApi.getTempPlan(planId);
    }

    @Override
    public rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlanDetail(String planId) {
        return moxibustionApi.getWeekPlanDetail(planId);
    }

    @Override
    public rx.Single<NetResponseEntity<List<MoxibustionWeekPlanResponse>>> getWeekPlanList(String deviceId, int page, int size) {
        // deviceId, page and size go through unchecked; no paging limit is enforced here.
        return moxibustionApi.getWeekPlanList(deviceId, page, size);
    }

    @Override
    public rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getPlanDetail(String planId) {
        return moxibustionApi.getPlanDetail(planId);
    }

    @Override
    public rx.Single<NetResponseEntity> deletePlan(String planId) {
        // Raw NetResponseEntity: the caller learns only success or error, with no typed payload.
        return moxibustionApi.deletePlan(planId);
    }

    @Override
    public rx.Single<NetResponseEntity<Integer>> getMoxibustionStatus(String deviceId) {
        // The Integer status is returned uninterpreted; callers decide what each value means.
        return moxibustionApi.getMoxibustionStatus(deviceId);
    }

    @Override
    public rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlan(String deviceId, String startTime) {
        // startTime is forwarded as a string; this class does no date parsing or format check.
        return moxibustionApi.getWeekPlan(deviceId, startTime);
    }

    @Override
    public rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> startUsingMoxibustion(String deviceId) {
        return moxibustionApi.startUsingMoxibustion(deviceId);
    }

    /**
     * 标记已读
     *
     * @param messageId messageId
     */
    @Override
    public rx.Single<NetResponseEntity> markRead(String messageId) {
        return moxibustionApi.markRead(messageId);
    }

    /**
     * 当天脉象是否有数据
     */
    @Override
    public rx.Single<NetResponseEntity<Integer>> existPwMeasureData(String deviceId, String dateTime) {
        // Calls isExistMeasureData with the device id and date-time string and passes the Integer
        // answer back unchanged.
        return moxibustionApi.isExistMeasureData(deviceId,dateTime);
    }

    /**
     * 是否开始使用艾灸
     */
    @Override
    public rx.Single<NetResponseEntity<Integer>> isStartUsingMoxibustion(String deviceId) {
        // Like getMoxibustionStatus, this returns a bare Integer for the caller to read.
        return moxibustionApi.isStartUsingMoxibustion(deviceId);
    }

    @Override
    public rx.Single<NetResponseEntity> bindMoxibustion(String deviceId, String deviceType) {
        return moxibustionApi.bindMoxibustion(deviceId, deviceType);
    }

    @Override
    public rx.Single<NetResponseEntity> addTempPlan(String deviceId, String yoven) {
        // yoven is passed unchanged as the second argument of addTempPlan.
        return moxibustionApi.addTempPlan(deviceId,yoven);
    }


}
