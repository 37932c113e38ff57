/*
 * Holds a one-day query, set only by the constructor and read back through getters, with no checks
 * on any value.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * A user, a day and the indicators to read on it.
 */
public class GetStatisticPwByDateRequestEntity {

    private String userId;

    /**
     * One long stands for the day; the items array is kept by reference, not copied.
     */
    private long date;

    private int[] items;

    private int dataType;

    public GetStatisticPwByDateRequestEntity(String userId, long date, int[] items, int dataType) {
        this.userId = userId;
        this.date = date;
        this.items = items;
        this.dataType = dataType;
    }

    public String getUserId() {
        return userId;
    }

    public long getDate() {
        return date;
    }

    public int[] getItems() {
        return items;
    }

    public int getDataType() {
        return dataType;
    }
}
