/*
 * Immutable record of one synced reading: a timestamp, ps and pd values, a float v0, and a level
 * for each of those three. The constructor also passes v0 to Logger.e each time an instance is
 * built.
 */
package app.device.data;

import logging.Logger;

public class SyncBloodPressureData {
    private int pd;
    private int pdLevel;
    private int ps;
    private int psLevel;
    private long time;
    private float v0;
    private int v0Level;

    /**
     * Each value argument is followed by its own level argument: ps, psLevel, pd, pdLevel, v0,
     * v0Level.
     */
    public SyncBloodPressureData(long time, int ps, int psLevel, int pd, int pdLevel, float v0, int v0Level) {
        this.time = time;
        this.ps = ps;
        this.pd = pd;
        this.v0 = v0;
        this.psLevel = psLevel;
        this.pdLevel = pdLevel;
        this.v0Level = v0Level;
        Logger.e("v0 " + v0);
    }

    public int getPd() {
        return this.pd;
    }

    public int getPdLevel() {
        return this.pdLevel;
    }

    public int getPs() {
        return this.ps;
    }

    public int getPsLevel() {
        return this.psLevel;
    }

    public long getTime() {
        return this.time;
    }

    public float getV0() {
        return this.v0;
    }

    public int getV0Level() {
        return this.v0Level;
    }

    public String toString() {
        return "SyncBloodPressure{time=" + this.time + ", ps=" + this.ps + ", pd=" + this.pd + ", v0=" + this.v0 + ", psLevel=" + this.psLevel + ", pdLevel=" + this.pdLevel + ", v0Level=" + this.v0Level + '}';
    }
}
