/*
 * Combines a friend's timestamps, permission flags, unread counters and latest records. The
 * records reuse ExceptionResponseEntity and nested beans of GetHomeDataResponseEntity, so a change
 * to those types also changes the shape of this reply.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * A friend's latest data as far as the friend shares it.
 */
public class FriendDataResponseEntity {

    private long lastMeasureTime;

    private long lastRemindTime;

    /**
     * Both permission flags are ints, not booleans, and they stay 0 when the reply leaves them
     * out.
     */
    private int hasDataPermission;

    private int hasNotificationPermission;

    private ExceptionResponseEntity lastTimeAbnormalRecord;

    /**
     * These are the same nested types the home page reply uses; in lastTimeECGData, rawData is a
     * float array.
     */
    private GetHomeDataResponseEntity.LastDayPWDataBean lastDayPWData;

    private GetHomeDataResponseEntity.LastTimeECGDataBean lastTimeECGData;

    /**
     * Gives unread counts for abnormal and for ordinary measurements as two separate ints.
     */
    private int pwAbnormalDataUnread;

    private int pwDataUnread;

    public long getLastMeasureTime() {
        return lastMeasureTime;
    }

    public long getLastRemindTime() {
        return lastRemindTime;
    }

    public int getHasDataPermission() {
        return hasDataPermission;
    }

    public int getHasNotificationPermission() {
        return hasNotificationPermission;
    }

    public ExceptionResponseEntity getLastTimeAbnormalRecord() {
        return lastTimeAbnormalRecord;
    }

    public GetHomeDataResponseEntity.LastDayPWDataBean getLastDayPWData() {
        return lastDayPWData;
    }

    public GetHomeDataResponseEntity.LastTimeECGDataBean getLastTimeECGData() {
        return lastTimeECGData;
    }

    public int getPwAbnormalDataUnread() {
        return pwAbnormalDataUnread;
    }

    public int getPwDataUnread() {
        return pwDataUnread;
    }
}
