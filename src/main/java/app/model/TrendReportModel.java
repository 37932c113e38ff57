package app.model;

import java.util.List;

/**
 * A friend's latest data, as FriendDataMapper fills it. The systolic and diastolic lists share
 * the DataPoint shape.
 */
public class TrendReportModel {
    public long lastMeasureTime;
    public long lastRemindTime;
    public int pwDataUnread;
    public int pwAbnormalDataUnread;
    public boolean hasNotificationPermission;
    public boolean hasDataPermission;
    public PwRecordModel lastAbnormalRecord;
    public List<DataPoint> psList;
    public List<DataPoint> pdList;
    public long date;
    public long ecgMeasureTime;
    public float[] ecgRawData;

    /**
     * One plotted point: a time paired with a float value.
     */
    public static class DataPoint {
        public long time;
        public float value;

        @Override
        public String toString() {
            return "Data{" +
                    "time=" + time +
                    ", value=" + value +
                    '}';
        }
    }
}
