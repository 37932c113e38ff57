/*
 * Collects device settings and records in changedFlags an integer code for each setting changed
 * through its setters. Most fields keep their initial defaults and have no accessors here. The
 * language, height, weight, height-and-weight, page display and reminder setters each append fixed
 * codes before storing the value. Codes are appended on every call, so setting a value twice adds
 * the code twice, and nothing in this class removes entries.
 */
package app.device.data;

import com.dorrotra.blelib.entity.DisplayPage;

import java.util.ArrayList;
import java.util.List;

public class SystemParamData {
    private boolean autoMeasure = false;
    private boolean autoSyncEnabled = false;
    private int cuffThreshold = 20;
    private int measureIntervalSec = 3600;
    private int ecgLevel = 10;
    private boolean ecgEnabled = true;
    private int ecgLength = 128;
    private int waveLength = 60;
    private boolean dndEnabled = false;
    private int heartRateInterval = 240;
    private int ppgMode = 2;
    private int ppgLevel = 10;
    private int ppgGain = 2;
    private int spo2Threshold = 15;
    private int frameSize = 32;
    private int lang = 0;
    private DisplayPage pageDisplayData;
    private AlertSettings reminders;

    private SettingsInfo heightWeightData = new SettingsInfo();
    /**
     * getChangedFlags returns this list itself, so callers see later additions and can change it.
     */
    private List<Integer> changedFlags = new ArrayList<>();

    public SettingsInfo getHeightWeightData() {
        return this.heightWeightData;
    }

    public List<Integer> getChangedFlags() {
        return this.changedFlags;
    }

    public int getLang() {
        return this.lang;
    }

    public DisplayPage getPageDisplayData() {
        return this.pageDisplayData;
    }

    public AlertSettings getReminders() {
        return this.reminders;
    }

    /**
     * setHeight and setWeight change the shared SettingsInfo in place, adding codes 17 and 18
     * respectively.
     */
    public void setHeight(int height) {
        this.changedFlags.add(17);
        this.heightWeightData.setHeight(height);
    }

    /**
     * Replacing the whole object adds both 17 and 18, the same codes the separate height and
     * weight setters add.
     */
    public void setHeightWeightData(SettingsInfo settingsInfo) {
        this.changedFlags.add(17);
        this.changedFlags.add(18);
        this.heightWeightData = settingsInfo;
    }

    public void setLang(int lang) {
        this.changedFlags.add(16);
        this.lang = lang;
    }

    /**
     * A page display change appends four codes in the order 20, 21, 22, 19.
     */
    public void setPageDisplayData(DisplayPage displayPage) {
        this.changedFlags.add(20);
        this.changedFlags.add(21);
        this.changedFlags.add(22);
        this.changedFlags.add(19);
        this.pageDisplayData = displayPage;
    }

    /**
     * Always adds 15; withExtraFlag also adds 23 after it.
     */
    public void setReminders(AlertSettings alertSettings, boolean withExtraFlag) {
        this.changedFlags.add(15);
        if (withExtraFlag) {
            this.changedFlags.add(23);
        }
        this.reminders = alertSettings;
    }

    public void setWeight(int weight) {
        this.changedFlags.add(18);
        this.heightWeightData.setWeight(weight);
    }

    public String toString() {
        return "SystemParamData{reminders=" + this.reminders + ", lang=" + this.lang + ", pageDisplayData=" + this.pageDisplayData + ", heightWeightData=" + this.heightWeightData + '}';
    }
}
