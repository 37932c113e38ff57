/*
 * Snapshot of one advertising packet: the fields read from an AdvertisingRecord plus the MAC
 * address string, signal strength and timestamp supplied by the caller. The getters return the
 * stored arrays directly, so callers share them with this object. Equality and hashing cover every
 * field, including array contents, so two packets with the same payload but a different rssi or
 * initTime are unequal.
 */
package app.device.data;

import java.util.Arrays;
import java.util.Objects;

import app.device.ble.AdvertisingRecord;

public class BroadcastData {
    private String deviceName;
    private int[] dataList;
    private int[] extraData;
    private long initTime;
    private byte[] macAddressBytes;
    private int pairCode;
    private int power;
    private int randomNumber;
    private int rssi;
    private int[] protocolVersion;
    private String macAddress;

    public BroadcastData(String macAddress, int rssi, long initTime, AdvertisingRecord record) {
        this.macAddress = macAddress;
        this.randomNumber = record.getRandomNumber();
        this.protocolVersion = record.getProtocolVersion();
        this.pairCode = record.getPairCode();
        this.macAddressBytes = record.getMacAddressBytes();
        this.power = record.getPower();
        this.deviceName = record.getDeviceName();
        this.dataList = record.getDataList();
        this.extraData = record.getExtraData();
        this.rssi = rssi;
        this.initTime = initTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int[] getDataList() {
        return dataList;
    }

    public int[] getExtraData() {
        return extraData;
    }

    public long getInitTime() {
        return initTime;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public byte[] getMacAddressBytes() {
        return macAddressBytes;
    }

    public int getPairCode() {
        return pairCode;
    }

    public int[] getProtocolVersion() {
        return protocolVersion;
    }

    public int getRandomNumber() {
        return randomNumber;
    }

    /**
     * Buckets rssi into four levels: below -80 gives 0, -80 to -71 gives 1, -70 to -61 gives 2,
     * and -60 or higher gives 3; for example -75 passes the first test and fails the second,
     * returning 1.
     */
    public int getSignalLevel() {
        int rssi = this.rssi;
        if (rssi < -80) {
            return 0;
        }
        if (rssi < -70) {
            return 1;
        }
        return rssi < -60 ? 2 : 3;
    }

    /**
     * initTime and pairCode both take part in equals and hashCode, so changing them on an instance
     * held as a hash set element or map key breaks lookups of that instance.
     */
    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public void setPairCode(int pairCode) {
        this.pairCode = pairCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BroadcastData broadcastData = (BroadcastData) obj;
        return this.randomNumber == broadcastData.randomNumber && this.pairCode == broadcastData.pairCode && this.power == broadcastData.power && this.initTime == broadcastData.initTime && this.rssi == broadcastData.rssi && Objects.equals(this.deviceName, broadcastData.deviceName) && Objects.equals(this.macAddress, broadcastData.macAddress) && Arrays.equals(this.protocolVersion, broadcastData.protocolVersion) && Arrays.equals(this.dataList, broadcastData.dataList) && Arrays.equals(this.extraData, broadcastData.extraData) && Arrays.equals(this.macAddressBytes, broadcastData.macAddressBytes);
    }

    public int hashCode() {
        // Combines Objects.hash over the scalar and string fields with each array's content hash
        // by repeated multiply-by-31, using the same fields equals compares, so equal objects hash
        // equally.
        return (((((Objects.hash(new Object[]{Integer.valueOf(this.randomNumber), this.deviceName, this.macAddress, Integer.valueOf(this.pairCode), Integer.valueOf(this.power), Long.valueOf(this.initTime), Integer.valueOf(this.rssi)}) * 31) + Arrays.hashCode(this.protocolVersion)) * 31) + Arrays.hashCode(this.dataList)) * 31 + Arrays.hashCode(this.extraData)) * 31 + Arrays.hashCode(this.macAddressBytes);
    }

    public String toString() {
        // dataList and extraData are left out of this text even though equals compares them.
        return "BroadcastData{randomNumber=" + this.randomNumber + ", deviceName='" + this.deviceName + '\'' + ", macAddress='" + this.macAddress + '\'' + ", protocolVersion=" + Arrays.toString(this.protocolVersion) + ", pairCode=" + this.pairCode + ", macAddressBytes=" + Arrays.toString(this.macAddressBytes) + ", power=" + this.power + ", initTime=" + this.initTime + ", rssi=" + this.rssi + '}';
    }
}
