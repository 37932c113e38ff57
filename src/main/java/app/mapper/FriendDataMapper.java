/*
 * Turns a friend's data response into a TrendReportModel. It copies the measure and remind times
 * and two permission flags, maps the last abnormal record through ExceptionRecordMapper, and
 * builds the last day's ps and pd series, the latest ECG trace and the unread counters. Each
 * nested part is optional, and a null part leaves its model fields unset.
 */
package app.mapper;

import app.model.TrendReportModel;
import com.dorrotra.domain.entity.net.response.ExceptionResponseEntity;
import com.dorrotra.domain.entity.net.response.FriendDataResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHomeDataResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class FriendDataMapper {

    /**
     * Copies each bean's date and value into a DataPoint, keeping input order. A null list yields
     * an empty list, so psList and pdList are never null once paramInfos is present.
     */
    private static List<TrendReportModel.DataPoint> toDailyValues(List<GetHomeDataResponseEntity.DataBean> list){
        List<TrendReportModel.DataPoint> ds = new ArrayList<>();
        if (list == null){
            return ds;
        }
        for (GetHomeDataResponseEntity.DataBean entity: list){
            TrendReportModel.DataPoint dailyValue = new TrendReportModel.DataPoint();
            dailyValue.time = entity.getDate();
            dailyValue.value = entity.getValue();
            ds.add(dailyValue);
        }
        return ds;
    }

    /**
     * entity must not be null. Both permission flags are true only for the exact value 1, so 0, 2
     * or -1 all map to false.
     */
    public static TrendReportModel toFriendData(FriendDataResponseEntity entity) {
        TrendReportModel model = new TrendReportModel();
        model.lastMeasureTime = entity.getLastMeasureTime();
        model.lastRemindTime = entity.getLastRemindTime();
        model.hasDataPermission = entity.getHasDataPermission() == 1;
        model.hasNotificationPermission = entity.getHasNotificationPermission() == 1;
        ExceptionResponseEntity exceptionResponseEntity = entity.getLastTimeAbnormalRecord();
        if (exceptionResponseEntity != null){
            model.lastAbnormalRecord = ExceptionRecordMapper.toException(exceptionResponseEntity);
        }
        GetHomeDataResponseEntity.LastDayPWDataBean lastDayPWDataBean = entity.getLastDayPWData();
        // date is copied even when paramInfos is null, which leaves psList and pdList unset in
        // that case.
        if (lastDayPWDataBean != null){
            GetHomeDataResponseEntity.ParamInfoBean paramInfoBean = lastDayPWDataBean.getParamInfos();
            model.date = lastDayPWDataBean.getDate();
            if (paramInfoBean != null){
                model.psList = toDailyValues(paramInfoBean.getPs());
                model.pdList = toDailyValues(paramInfoBean.getPd());
            }
        }

        GetHomeDataResponseEntity.LastTimeECGDataBean lastTimeECGDataBean = entity.getLastTimeECGData();
        if (lastTimeECGDataBean != null){
            model.ecgMeasureTime = lastTimeECGDataBean.getMeasureTime();
            float[] rawData = lastTimeECGDataBean.getRawData();
            // A null or empty array leaves ecgRawData unset. For five raw values, ecgRawData holds the
            // last four.
            if (rawData != null && rawData.length > 0) {
                // the first raw value is not a sample and is skipped
                model.ecgRawData = new float[rawData.length - 1];
                System.arraycopy(rawData, 1 , model.ecgRawData, 0, model.ecgRawData.length);
            }
        }
        // The unread counters are copied whether or not any nested part was present.
        model.pwAbnormalDataUnread = entity.getPwAbnormalDataUnread();
        model.pwDataUnread = entity.getPwDataUnread();
        return model;
    }
}
