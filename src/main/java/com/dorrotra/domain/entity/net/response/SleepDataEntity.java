/*
 * Holds one sleep record as an id with start and end values, all set at construction and
 * changeable through setters.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * Sleep data from server
 */
public class SleepDataEntity {
    /**
     * The fields are package-private, so classes in this package can also read or write them
     * directly, bypassing the accessors.
     */
    int id;
    long sleepStart;
    long sleepEnd;

    public SleepDataEntity(int id , long sleepStart , long sleepEnd){
        this.id = id;
        this.sleepStart = sleepStart;
        this.sleepEnd = sleepEnd;
    }

    //GET AND SET

    public int getId() {
        return id;
    }

    public long getSleepEnd() {
        return sleepEnd;
    }

    public long getSleepStart() {
        return sleepStart;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSleepEnd(long sleepEnd) {
        this.sleepEnd = sleepEnd;
    }

    public void setSleepStart(long sleepStart) {
        this.sleepStart = sleepStart;
    }

}
