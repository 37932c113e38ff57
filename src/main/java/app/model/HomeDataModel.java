package app.model;

import java.util.List;

/**
 * What the home tab shows: the last day's blood pressure, the last pulse-wave and ECG measurements,
 * the medication reminders and the warning. Filled by HomeDataMapper.
 */
public class HomeDataModel {
    public long date;
    public List<DataPoint> psList;
    public List<DataPoint> pdList;
    public long pwMeasureTime;
    public float valueType0;
    public int resultType0;
    public float valueType1;
    public int resultType1;
    public float valueType2;
    public int resultType2;
    public float valueType13;
    public int resultType13;
    public float valueType18;
    public int resultType18;
    public long ecgMeasureTime;
    public float[] ecgRawData;
    public int nextRemindDrugVariety;
    public long nextRemindTime;
    public int futureRemindCount;
    public int forgetRemindCount;
    public int warningLevel;
    public String warningMessage;
    public int warningCount;

    /**
     * One day's value.
     */
    public static class DataPoint {
        public long time;
        public float value;
    }
}
