/*
 * Holds a query's values, set only by the constructor and read back through getters. Nothing is
 * validated, so an end before the start or an empty items array is passed on unchanged.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * A user, a period and the indicators to read over it.
 */
public class GetHealthManagementDataRequestEntity {

    private String id;

    private long startDate;

    private long endDate;

    /**
     * The array is kept by reference, so changing it after construction changes what getItems
     * returns.
     */
    private int[] items;

    /**
     * Passed through unchanged; this class defines no meaning for its codes.
     */
    private int dataType;

    public GetHealthManagementDataRequestEntity(String id, long startDate, long endDate, int[] items, int dataType) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.items = items;
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int[] getItems() {
        return items;
    }

    public int getDataType() {
        return dataType;
    }
}
