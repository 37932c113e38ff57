/*
 * Shows one user's pulse wave readings for a selected day or month and turns them into max, min
 * and average texts for one chosen indicator. loadData picks a day or month window around
 * selectedDate and swaps the database LiveData that feeds dataLiveData. Each emission is stored in
 * rawData and summarised by updateStatistics. Navigation moves selectedDate by a day or a month
 * but keeps it between startCalendar and endCalendar. Each accepted move, mode change or date
 * change rewrites dateText, reloads, and re-sends modeSwitch's current value so its observers run
 * again. setUserId has to come before loading, since the queries use userId.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.share.IndicatorFormatter;
import app.share.PwDataUtils;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class PulseWaveViewModel2 extends BaseViewModel2 {

    /**
     * Values of timeMode; any other value makes loadData and updateDateText do nothing.
     */
    public final static int TIME_MODE_DAY = 0;
    public final static int TIME_MODE_MONTH = 1;
    private int indicatorType;
    private String userId;
    private int timeMode;

    /**
     * Navigation bounds: the start of the day 100 years back, and the end of the day on which the
     * view model was created.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;

    /**
     * Each extractor adapts one field to a Kotlin function so PwDataEntity.maxFloat, minFloat and
     * avgFloat can aggregate any column; the score getters widen their field to float.
     */
    private final Function1<PwDataEntity, Float> psExtractor = PulseWaveViewModel2::getPs;
    private final Function1<PwDataEntity, Float> pdExtractor = PulseWaveViewModel2::getPd;
    private final Function1<PwDataEntity, Float> hrExtractor = PulseWaveViewModel2::getHr;
    private final Function1<PwDataEntity, Float> coExtractor = PulseWaveViewModel2::getCo;
    private final Function1<PwDataEntity, Float> tprExtractor = PulseWaveViewModel2::getTpr;
    private final Function1<PwDataEntity, Float> pmExtractor = PulseWaveViewModel2::getPm;
    private final Function1<PwDataEntity, Float> v0Extractor = PulseWaveViewModel2::getV0;
    private final Function1<PwDataEntity, Float> bgExtractor = PulseWaveViewModel2::getBg;
    private final Function1<PwDataEntity, Float> psScoreExtractor = PulseWaveViewModel2::getPsScore;
    private final Function1<PwDataEntity, Float> pdScoreExtractor = PulseWaveViewModel2::getPdScore;
    private final Function1<PwDataEntity, Float> hrScoreExtractor = PulseWaveViewModel2::getHrScore;
    private final Function1<PwDataEntity, Float> coScoreExtractor = PulseWaveViewModel2::getCoScore;
    private final Function1<PwDataEntity, Float> tprScoreExtractor = PulseWaveViewModel2::getTprScore;
    private final Function1<PwDataEntity, Float> pmScoreExtractor = PulseWaveViewModel2::getPmScore;
    private final Function1<PwDataEntity, Float> v0ScoreExtractor = PulseWaveViewModel2::getV0Score;
    private final Function1<PwDataEntity, Float> bgScoreExtractor = PulseWaveViewModel2::getBgScore;
    public ObservableField<String> dateText = new ObservableField<>("");
    /**
     * Day or month being viewed. getSelectedDate returns this same object, so callers that change
     * it change the view model's date.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private final DataUseCase pwDataUseCase;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean isOtherUser = new ObservableBoolean(false);
    public ObservableField<String> avgText = new ObservableField<>("");
    public ObservableField<String> maxText = new ObservableField<>("");
    public ObservableField<String> minText = new ObservableField<>("");
    public ObservableField<String> unitText = new ObservableField<>("");
    public MutableLiveData<Boolean> modeSwitch = new MutableLiveData<>(false);
    /**
     * Last list delivered by the database, kept so setIndicatorType can recompute the statistics
     * without reloading.
     */
    public List<PwDataEntity> rawData = new ArrayList<>();
    public MediatorLiveData<List<PwDataEntity>> dataLiveData = new MediatorLiveData<>();
    /**
     * Current source of dataLiveData, kept so that the next load can detach it.
     */
    private LiveData<List<PwDataEntity>> sourceLiveData;

    public PulseWaveViewModel2(Application application) {
        super(application);
        // Runs before timeMode is ever set, so the first text uses the day format.
        updateDateText();
        pwDataUseCase = ((MyApplication) application).getDataUseCase();
        initCalendarRange();
    }

    private void initCalendarRange() {
        startCalendar = Calendar.getInstance();
        // Lower bound starts at midnight so that a day stepped onto exactly 100 years back is not
        // rejected because of its time of day.
        startCalendar.add(Calendar.YEAR, -100);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        endCalendar = Calendar.getInstance();
        // Upper bound is the last millisecond of today, so any time later on this day still counts
        // as inside the range.
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
    }

    private static Float getPs(PwDataEntity entity) {
        return entity.ps;
    }

    private static Float getPd(PwDataEntity entity) {
        return entity.pd;
    }

    private static Float getHrScore(PwDataEntity entity) {
        return (float) entity.hrScore;
    }

    private static Float getCoScore(PwDataEntity entity) {
        return (float) entity.coScore;
    }

    private static Float getTprScore(PwDataEntity entity) {
        return (float) entity.tprScore;
    }

    private static Float getPmScore(PwDataEntity entity) {
        return (float) entity.pmScore;
    }

    private static Float getV0Score(PwDataEntity entity) {
        return (float) entity.v0Score;
    }

    private static Float getBgScore(PwDataEntity entity) {
        return (float) entity.bgScore;
    }

    private static Float getHr(PwDataEntity entity) {
        return entity.hr;
    }

    private static Float getCo(PwDataEntity entity) {
        return entity.co;
    }

    private static Float getTpr(PwDataEntity entity) {
        return entity.tpr;
    }

    private static Float getPm(PwDataEntity entity) {
        return entity.pm;
    }

    private static Float getV0(PwDataEntity entity) {
        return entity.v0;
    }

    private static Float getBg(PwDataEntity entity) {
        return entity.bg;
    }

    private static Float getPsScore(PwDataEntity entity) {
        return (float) entity.psScore;
    }

    private static Float getPdScore(PwDataEntity entity) {
        return (float) entity.pdScore;
    }

    private void updateDateText() {
        if (timeMode == TIME_MODE_DAY) {
            dateText.set(DateFormat.format("yyyy/MM/dd", selectedDate).toString());
        } else if (timeMode == TIME_MODE_MONTH) {
            dateText.set(DateFormat.format("yyyy/MM", selectedDate).toString());
        }
    }

    /**
     * Empty input shows "-" for all three values and clears the unit.
     */
    private void updateStatistics(List<PwDataEntity> list) {
        if (list.isEmpty()) {
            maxText.set("-");
            minText.set("-");
            avgText.set("-");
            unitText.set("");
            return;
        }
        // An indicatorType without a case leaves the previous texts in place. Values are rounded
        // to whole numbers except glucose, which keeps one decimal.
        switch (indicatorType) {
            case 0:
                unitText.set(getApplication().getString(R.string.PS_unit));
                // The ps and pd columns are aggregated separately, so a pair need not come from
                // one record. Readings 120/80 and 110/85 give max "120/85", min "110/80" and
                // average "115/83", since 82.5 rounds up.
                maxText.set(Math.round(PwDataEntity.maxFloat(list, psExtractor)) + "/" + Math.round(PwDataEntity.maxFloat(list, pdExtractor)));
                minText.set(Math.round(PwDataEntity.minFloat(list, psExtractor)) + "/" + Math.round(PwDataEntity.minFloat(list, pdExtractor)));
                avgText.set(Math.round(PwDataEntity.avgFloat(list, psExtractor)) + "/" + Math.round(PwDataEntity.avgFloat(list, pdExtractor)));
                break;
            case 1:
                unitText.set(getApplication().getString(R.string.V0_unit));
                maxText.set(String.valueOf(Math.round(PwDataEntity.maxFloat(list, v0Extractor))));
                minText.set(String.valueOf(Math.round(PwDataEntity.minFloat(list, v0Extractor))));
                avgText.set(String.valueOf(Math.round(PwDataEntity.avgFloat(list, v0Extractor))));
                break;
            case 3:
                unitText.set(getApplication().getString(R.string.HR_unit));
                maxText.set(String.valueOf(Math.round(PwDataEntity.maxFloat(list, hrExtractor))));
                minText.set(String.valueOf(Math.round(PwDataEntity.minFloat(list, hrExtractor))));
                avgText.set(String.valueOf(Math.round(PwDataEntity.avgFloat(list, hrExtractor))));
                break;
            case 4:
                unitText.set(getApplication().getString(R.string.CO_unit));
                maxText.set(String.valueOf(Math.round(PwDataEntity.maxFloat(list, coExtractor))));
                minText.set(String.valueOf(Math.round(PwDataEntity.minFloat(list, coExtractor))));
                avgText.set(String.valueOf(Math.round(PwDataEntity.avgFloat(list, coExtractor))));
                break;
            case 2:
                unitText.set(getApplication().getString(R.string.TPR_unit));
                maxText.set(String.valueOf(Math.round(PwDataEntity.maxFloat(list, tprExtractor))));
                minText.set(String.valueOf(Math.round(PwDataEntity.minFloat(list, tprExtractor))));
                avgText.set(String.valueOf(Math.round(PwDataEntity.avgFloat(list, tprExtractor))));
                break;
            case 5:
                unitText.set(getApplication().getString(R.string.PM_unit));
                maxText.set(String.valueOf(Math.round(PwDataEntity.maxFloat(list, pmExtractor))));
                minText.set(String.valueOf(Math.round(PwDataEntity.minFloat(list, pmExtractor))));
                avgText.set(String.valueOf(Math.round(PwDataEntity.avgFloat(list, pmExtractor))));
                break;
            case 6:
                unitText.set(getApplication().getString(R.string.glucose_unit));
                // Glucose statistics come from the list after PwDataUtils.filterPositive, not from
                // the full list.
                List<PwDataEntity> validList = PwDataUtils.filterPositive(list);
                maxText.set(IndicatorFormatter.formatOneDecimal(PwDataEntity.maxFloat(validList, bgExtractor)));
                minText.set(IndicatorFormatter.formatOneDecimal(PwDataEntity.minFloat(validList, bgExtractor)));
                avgText.set(IndicatorFormatter.formatOneDecimal(PwDataEntity.avgFloat(validList, bgExtractor)));
                break;
        }
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void loadData() {
        switch (timeMode) {
            case TIME_MODE_DAY:
                loadDayData(selectedDate.getTimeInMillis());
                break;
            case TIME_MODE_MONTH:
                loadMonthData(selectedDate.getTimeInMillis());
                break;
        }
    }

    private void loadMonthData(long timestamp) {
        // toggled so that bound views get notified
        loading.set(!loading.get());
        // The window runs from 00:00 on the first of the month to the same time on the first of
        // the next month. A timestamp on the 17th therefore covers the 1st up to the next month's
        // 1st.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        long end = calendar.getTimeInMillis();

        // Detaching first keeps the previous window's source from still pushing its lists into
        // dataLiveData.
        if (sourceLiveData != null) {
            dataLiveData.removeSource(sourceLiveData);
        }

        // Month mode reads the averaged query; day mode reads the plain one.
        sourceLiveData = pwDataUseCase.getAvgPwDataFromDB(userId, start, end);
        dataLiveData.addSource(
                sourceLiveData,
                new Observer<List<PwDataEntity>>() {
                    @Override
                    public void onChanged(List<PwDataEntity> list) {
                        // postValue delivers the list to observers later, while the statistics are
                        // updated from the same list right away.
                        rawData = list;
                        dataLiveData.postValue(list);
                        updateStatistics(list);
                    }
                });
    }

    private void loadDayData(long timestamp) {
        // toggled so that bound views get notified
        loading.set(!loading.get());
        Calendar calendar = Calendar.getInstance();
        // The window is taken from selectedDate: one calendar day, from midnight to the next
        // midnight.
        calendar.setTimeInMillis(selectedDate.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long end = calendar.getTimeInMillis();

        if (sourceLiveData != null) {
            dataLiveData.removeSource(sourceLiveData);
        }

        sourceLiveData = pwDataUseCase.getPwDataFromDB(userId, start, end);
        dataLiveData.addSource(
                sourceLiveData,
                new Observer<List<PwDataEntity>>() {
                    @Override
                    public void onChanged(List<PwDataEntity> list) {
                        rawData = list;
                        dataLiveData.postValue(list);
                        updateStatistics(list);
                    }
                });
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void moveToPrevious() {
        if (timeMode == TIME_MODE_DAY) {
            selectedDate.add(Calendar.DAY_OF_MONTH, -1);
            // A step past the lower bound is undone and nothing reloads.
            if (selectedDate.before(startCalendar)) {
                selectedDate.add(Calendar.DAY_OF_MONTH, 1);
                return;
            }
        } else {
            selectedDate.add(Calendar.MONTH, -1);
            if (selectedDate.before(startCalendar)) {
                selectedDate.add(Calendar.MONTH, 1);
                return;
            }
        }
        updateDateText();
        loadData();
        // LiveData notifies observers even when the value is the same, which is how observers
        // learn that a reload happened.
        modeSwitch.setValue(modeSwitch.getValue());
    }

    public void moveToNext() {
        if (timeMode == TIME_MODE_DAY) {
            selectedDate.add(Calendar.DAY_OF_MONTH, 1);
            // endCalendar is fixed at construction, so any step landing after that day is undone.
            // In month mode, stepping forward from the current month lands after it and is undone
            // too, so the date stays where it was.
            if (selectedDate.after(endCalendar)) {
                selectedDate.add(Calendar.DAY_OF_MONTH, -1);
                return;
            }
        } else {
            selectedDate.add(Calendar.MONTH, 1);
            if (selectedDate.after(endCalendar)) {
                selectedDate.add(Calendar.MONTH, -1);
                return;

            }
        }
        updateDateText();
        loadData();
        modeSwitch.setValue(modeSwitch.getValue());
    }

    public void setSelectedDate(Calendar date) {
        // Only the instant is copied; the caller's Calendar is not kept.
        selectedDate.setTimeInMillis(date.getTimeInMillis());
        updateDateText();
        loadData();
        modeSwitch.setValue(modeSwitch.getValue());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        pwDataUseCase.unSubscribe();
    }

    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
        // Recomputed from the last loaded list only; no new query is made.
        updateStatistics(rawData);
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        updateDateText();
        loadData();
        modeSwitch.setValue(modeSwitch.getValue());
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // isOtherUser is true when the id differs from the signed-in id stored by SaveUtils. That
        // includes the case where exactly one of the two is null.
        isOtherUser.set(!TextUtils.equals(userId, SaveUtils.getUserId(getApplication())));
    }

    public void setGlucoseMode(boolean isGlucoseMode) {
        // setTimeMode already reloads before the indicator changes. Afterwards modeSwitch receives
        // the flag itself rather than its old value.
        setTimeMode(isGlucoseMode ? PulseWaveViewModel2.TIME_MODE_DAY : PulseWaveViewModel2.TIME_MODE_DAY);
        setIndicatorType(isGlucoseMode ? 6 : 0);
        modeSwitch.setValue(isGlucoseMode);
    }
}
