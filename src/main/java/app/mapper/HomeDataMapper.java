/*
 * Builds the home screen's HomeDataModel from one response. It reads four optional parts in turn:
 * the last day's ps and pd series, the latest measurement's typed values with their analysis
 * results, the latest ECG trace, and the medication reminder summary. A null part leaves its
 * fields unset, while a null response returns null instead of a model.
 */
package app.mapper;

import app.model.HomeDataModel;
import com.dorrotra.domain.entity.net.response.GetHomeDataResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeDataMapper {

    /**
     * Converts each bean to a HomeDataModel.DataPoint in the same way FriendDataMapper fills its
     * own DataPoints, keeping input order. A null list gives an empty list.
     */
    private static List<HomeDataModel.DataPoint> toDailyValues(List<GetHomeDataResponseEntity.DataBean> list){
        List<HomeDataModel.DataPoint> ds = new ArrayList<>();
        if (list == null){
            return ds;
        }
        for (GetHomeDataResponseEntity.DataBean entity: list){
            HomeDataModel.DataPoint dailyValue = new HomeDataModel.DataPoint();
            dailyValue.time = entity.getDate();
            dailyValue.value = entity.getValue();
            ds.add(dailyValue);
        }
        return ds;
    }

    public static HomeDataModel toHomeData(GetHomeDataResponseEntity getHomeDataResponseEntity) {
        if (getHomeDataResponseEntity == null){
            return null;
        }
        HomeDataModel homaDataM = new HomeDataModel();
        GetHomeDataResponseEntity.LastDayPWDataBean lastDayPWDataBean = getHomeDataResponseEntity.getLastDayPWData();
        // date is copied before paramInfos is checked, so a day without paramInfos still has a
        // date but no series.
        if (lastDayPWDataBean != null){
            homaDataM.date = lastDayPWDataBean.getDate();
            GetHomeDataResponseEntity.ParamInfoBean paramInfoBean = lastDayPWDataBean.getParamInfos();
            if (paramInfoBean != null){
                homaDataM.psList = toDailyValues(paramInfoBean.getPs());
                homaDataM.pdList = toDailyValues(paramInfoBean.getPd());
            }
        }
        GetHomeDataResponseEntity.LastTimePWDataBean lastTimePWDataBean = getHomeDataResponseEntity.getLastTimePWData();

        if (lastTimePWDataBean != null){
            // The measure time is set even when the data list turns out to be null.
            homaDataM.pwMeasureTime = lastTimePWDataBean.getMeasureTime();
            List<GetHomeDataResponseEntity.LastDataBean> datas = lastTimePWDataBean.getData();
            if (datas != null){
                // Each item fills the value and result pair for its type: 0, 1, 2, 13 or 18. Any
                // other type is dropped. If a type repeats, the last item of that type wins.
                for (GetHomeDataResponseEntity.LastDataBean itemDataBean: datas){
                    if (itemDataBean.getPwDataItemType() == 1){
                        homaDataM.valueType1 = itemDataBean.getValue();
                        homaDataM.resultType1 = itemDataBean.getResultOfAnalysis();
                    }else if (itemDataBean.getPwDataItemType() == 2){
                        homaDataM.valueType2 = itemDataBean.getValue();
                        homaDataM.resultType2 = itemDataBean.getResultOfAnalysis();
                    }else if (itemDataBean.getPwDataItemType() == 13){
                        homaDataM.valueType13 = itemDataBean.getValue();
                        homaDataM.resultType13 = itemDataBean.getResultOfAnalysis();
                    }
                    else if (itemDataBean.getPwDataItemType() == 0){
                        homaDataM.valueType0 = itemDataBean.getValue();
                        homaDataM.resultType0 = itemDataBean.getResultOfAnalysis();
                    }
                    else if (itemDataBean.getPwDataItemType() == 18){
                        homaDataM.valueType18 = itemDataBean.getValue();
                        homaDataM.resultType18 = itemDataBean.getResultOfAnalysis();
                    }
                }
            }
        }
        GetHomeDataResponseEntity.LastTimeECGDataBean lastTimeECGDataBean = getHomeDataResponseEntity.getLastTimeECGData();
        if (lastTimeECGDataBean != null){
            homaDataM.ecgMeasureTime = lastTimeECGDataBean.getMeasureTime();
            float[] rawData = lastTimeECGDataBean.getRawData();
            // A one-value array gives an empty ecgRawData rather than leaving it unset, because
            // the length minus one is 0.
            if (rawData != null && rawData.length > 0){
                // the first raw value is not a sample and is skipped
                homaDataM.ecgRawData = new float[rawData.length - 1];
                System.arraycopy(rawData, 1, homaDataM.ecgRawData, 0, homaDataM.ecgRawData.length);
            }
        }

        GetHomeDataResponseEntity.MedicationReminder medicationReminder = getHomeDataResponseEntity.getMedicationRemind();
        // Without a reminder, the four reminder fields keep their defaults.
        if (medicationReminder != null){
            homaDataM.nextRemindDrugVariety = medicationReminder.getNextTimeDrugVariety();
            homaDataM.nextRemindTime = medicationReminder.getNextTime();
            homaDataM.futureRemindCount = medicationReminder.getFutureRemindCount();
            homaDataM.forgetRemindCount = medicationReminder.getForgetRemindCount();
        }
        return homaDataM;
    }
}
