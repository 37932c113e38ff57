/*
 * Carries the values taken from one bracelet scan record, set once in the constructor and read
 * through getters. The arrays are held and returned as passed in, not copied, so a change made
 * through any getter is seen by every holder of this record.
 */
package app.device.ble;

/**
 * The fields a bracelet advertises, as read from one scan record. BroadcastData copies them.
 */
public class AdvertisingRecord {
    private final int randomNumber;
    /**
     * Held as passed in. An int array lets each element carry one value.
     */
    private final int[] protocolVersion;
    private final int pairCode;
    /**
     * The same array instance the constructor received.
     */
    private final byte[] macAddressBytes;
    private final int power;
    private final String deviceName;
    private final int[] dataList;
    private final int[] extraData;

    /**
     * No argument is checked, so null arrays or a null name are stored as given.
     */
    public AdvertisingRecord(int randomNumber, int[] protocolVersion, int pairCode, byte[] macAddressBytes,
                             int power, String deviceName, int[] dataList, int[] extraData) {
        this.randomNumber = randomNumber;
        this.protocolVersion = protocolVersion;
        this.pairCode = pairCode;
        this.macAddressBytes = macAddressBytes;
        this.power = power;
        this.deviceName = deviceName;
        this.dataList = dataList;
        this.extraData = extraData;
    }

    public int getRandomNumber() {
        return randomNumber;
    }

    public int[] getProtocolVersion() {
        return protocolVersion;
    }

    public int getPairCode() {
        return pairCode;
    }

    public byte[] getMacAddressBytes() {
        return macAddressBytes;
    }

    public int getPower() {
        return power;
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
}
