/*
 * Holds one change notice for a stored record: which account and device it belongs to, the guid of
 * the changed data item, what kind of data that item is and whether it was created, updated or
 * deleted. The int constants are the codes the dataType and updateType fields are compared
 * against; the class itself only stores and returns values.
 */
package com.dorrotra.domain.entity.net.response;

public class DataUpdateRecordResponse {

    /**
     * Codes for updateType, running 0 to 2.
     */
    public static final int TYPE_CREATE = 0;
    public static final int TYPE_UPDATE = 1;
    public static final int TYPE_DELETE = 2;

    /**
     * Codes for dataType. They reuse 0 and 1 from the update codes, so a bare number means
     * something only together with the field it came from.
     */
    public static final int TYPE_PW = 0;
    public static final int TYPE_ECG = 1;

    private String guid;
    private String accountGuid;
    private String deviceId;
    private String dataGuid;
    /**
     * Boxed so that a missing value stays null instead of defaulting to 0, which would read as
     * TYPE_PW.
     */
    private Integer dataType;  // TYPE_PW 或者 TYPE_ECG

    private Integer updateType; // TYPE_CREATE 或者 TYPE_UPDATE 或者 TYPE_DELETE

    public String getAccountGuid() {
        return accountGuid;
    }

    public String getDataGuid() {
        return dataGuid;
    }

    public Integer getDataType() {
        return dataType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGuid() {
        return guid;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setDataGuid(String dataGuid) {
        this.dataGuid = dataGuid;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }
}
