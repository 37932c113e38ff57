/*
 * Holds one medication reminder as public fields, with a toString that prints every field except
 * frequency.
 */
package app.model;

public class MedicationReminderModel {
    //提醒id
    public String remindId;
    //计划id
    public String planId;
    public String name;
    //时间
    public String time;
    //剂量
    public float dosage;
    public int frequency;
    public int remindState;

    //是否尚未到达日期
    public boolean future;

    /**
     * dosage is printed inside quotes even though it is a float, for example dosage='1.5'.
     */
    @Override
    public String toString() {
        return "MedicationReminderModel{" +
                "remindId='" + remindId + '\'' +
                ", planId='" + planId + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", dosage='" + dosage + '\'' +
                ", remindState=" + remindState +
                ", future=" + future +
                '}';
    }
}
