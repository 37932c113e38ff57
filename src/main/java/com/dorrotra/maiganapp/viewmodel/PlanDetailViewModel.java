/*
 * Loads one blood-pressure plan's detail and turns it into the rows of an analysis screen.
 * loadPlanDetail fetches the plan through dataUseCase. A success with measurements goes to
 * setDetailPlan, which stores it in detailPlan and calls buildPlanItems at once. buildPlanItems
 * reads that stored plan and the local UserInfo and posts the finished list to planItems. empty
 * tells the screen whether there is anything to show.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.response.AnalysisDataModelListEntity;
import com.dorrotra.domain.entity.net.response.DetailPlanEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AppConfigUseCase;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import app.model.AnalysisItem;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public class PlanDetailViewModel extends BaseViewModel3 {
    private final DataUseCase dataUseCase;
    public final MediatorLiveData<List<AnalysisItem>> planItems = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> saving = new MutableLiveData<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public boolean firstLoad = true;
    private final Application application;
    private AppConfigUseCase appConfigUseCase;
    /**
     * Must be set before buildPlanItems runs; setDetailPlan sets it and builds in one step.
     */
    DetailPlanEntity detailPlan;

    Gson gson = new Gson();

    public PlanDetailViewModel(Application application) {
        super(application);
        this.application = application;
        appConfigUseCase = ((MyApplication) application).getAppConfigUseCase();
        dataUseCase = ((MyApplication) application).getDataUseCase();


    }

    /**
     * A failed request shows the network error message and clears loading. A response that is not
     * a success, or that has no data, is ignored, so the previous items stay in place. empty is
     * true when the plan holds no measurements.
     */
    public void loadPlanDetail(int id) {
        // The request runs on the io scheduler, and both callbacks run on the main thread.
        dataUseCase.getDetailPlan(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<NetResponseEntity<DetailPlanEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        System.out.println("123456" + e.getMessage());
                        showMessage(getContext().getString(R.string.network_error));
                        e.printStackTrace();
                        loading.setValue(false);

                    }

                    @Override
                    public void onSuccess(NetResponseEntity<DetailPlanEntity> entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            DetailPlanEntity detailPlanModel = entity.getData();
                            // A plan without measurements has no report: the screen shows it empty.
                            empty.setValue(detailPlanModel.getMeasureCount() == 0);
                            if (detailPlanModel.getMeasureCount() > 0) {
                                setDetailPlan(detailPlanModel);
                            }
                        }
                    }
                });

    }

    /**
     * Formats epoch milliseconds in the system zone as year, month and day with Chinese unit
     * characters, then two spaces, then 24-hour hours and minutes.
     */
    public String formatDateTime(long timestamp) {
        Instant instant = Instant.ofEpochMilli(timestamp);
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日  HH:mm");
        return localDateTime.format(formatter);
    }

    /**
     * Rows come in a fixed order: a summary with the user's name, plan period and avatar; six
     * DateRangeItem rows tagged 1 to 6 by their last argument, each with status values, shown
     * values and reference text; the trend; five analysis sections; and a closing AnalysisTypeNine
     * row.
     */
    public void buildPlanItems() {
        List<AnalysisItem> items = new ArrayList<>();
        UserInfo userInfo = UserInfo.getLocalUserInfo(getContext());
        items.add(new AnalysisItem.SummaryItem(userInfo.getName(), formatDateTime(detailPlan.getBloodPlanDetail().getBloodStart()) + " - " + formatDateTime(detailPlan.getBloodPlanDetail().getBloodEnd()), userInfo.getAvatarUrl()));
        // Averages are rounded to whole numbers before display, so 128.6 shows as "129" and 128.4
        // as "128".
        items.add(new AnalysisItem.DateRangeItem(detailPlan.getSystolicAvgStatus(), detailPlan.getDiastolicAvgStatus(), "" + Math.round(detailPlan.getSystolicAvg()), "" + Math.round(detailPlan.getDiastolicAvg()), "参考值 < 130/80 mmHg", 1));
        items.add(new AnalysisItem.DateRangeItem(detailPlan.getSystolicDayAvgStatus(), detailPlan.getDiastolicDayAvgStatus(), "" + Math.round(detailPlan.getSystolicDayAvg()), "" + Math.round(detailPlan.getDiastolicDayAvg()) , "参考值 < 135/85 mmHg", 2));

        // Night averages and drop rates are passed through as the getters return them, without the
        // rounding applied to the rows above.
        items.add(new AnalysisItem.DateRangeItem(detailPlan.getSystolicNightAvgStatus(), detailPlan.getDiastolicNightAvgStatus(), detailPlan.getSystolicNightAvg(), detailPlan.getDiastolicNightAvg(), "参考值 < 120/70 mmHg", 3));
        items.add(new AnalysisItem.DateRangeItem(detailPlan.getSystolicDropRateType(), detailPlan.getDiastolicDropRateType(), detailPlan.getSystolicDropRate(), detailPlan.getDiastolicDropRate(), "", 4));


        // Single-value rows pass -1 as the second status and an empty second value.
        items.add(new AnalysisItem.DateRangeItem(detailPlan.getPulsePressureAvgStatus(), -1, detailPlan.getPulsePressureAvg() + "", "", "参考值 ≥ 40 且 ≤ 60 mmHg", 5));
        items.add(new AnalysisItem.DateRangeItem(detailPlan.getMeasureCount(), -1, detailPlan.getMeasureCount() + "", "", "参考值 日间 ≥ 20次 夜间 ≥ 7次", 6));
        items.add(new AnalysisItem.TrendItem(detailPlan.getTrendList(), detailPlan.getBloodPlanDetail().getBloodStart(), detailPlan.getBloodPlanDetail().getBloodEnd(), detailPlan.getBloodPlanDetail().getSleepStart(), detailPlan.getBloodPlanDetail().getSleepEnd()));

        List<AnalysisDataModelListEntity> analysisDataModelList = detailPlan.getAnalysisDataModelList();
        // Sorted by ascending type so that sections can be picked by position. The list must hold
        // at least five entries, or get(4) throws IndexOutOfBoundsException.
        List<AnalysisDataModelListEntity> sortedList = analysisDataModelList.stream()
        .sorted(Comparator.comparingInt(AnalysisDataModelListEntity::getType))
        .collect(Collectors.toList());

        // Sections are added from sorted positions 0, 3, 4, 1, 2, so screen order differs from
        // type order: sorted entries A B C D E appear as A D E B C.
        items.add(new AnalysisItem.AnalysisTypeFour(""+sortedList.get(0).getMeasureCount(), sortedList.get(0).getAnalysisData()));
        items.add(new AnalysisItem.AnalysisTypeSeven(""+sortedList.get(3).getMeasureCount(),sortedList.get(3).getAnalysisData()));
        items.add(new AnalysisItem.AnalysisTypeEight(""+sortedList.get(4).getMeasureCount(),sortedList.get(4).getAnalysisData()));
        items.add(new AnalysisItem.AnalysisTypeFive(""+sortedList.get(1).getMeasureCount(), sortedList.get(1).getAnalysisData()));
        items.add(new AnalysisItem.AnalysisTypeSix(""+sortedList.get(2).getMeasureCount(), sortedList.get(2).getAnalysisData()));
        items.add(new AnalysisItem.AnalysisTypeNine());





        // postValue lets this run off the main thread; the list reaches observers on a later
        // main-thread pass.
        planItems.postValue(items);
    }

    /**
     * Replaces the stored plan and rebuilds every row from it.
     */
    public void setDetailPlan(DetailPlanEntity detailPlan) {
        this.detailPlan = detailPlan;
        buildPlanItems();
    }
}
