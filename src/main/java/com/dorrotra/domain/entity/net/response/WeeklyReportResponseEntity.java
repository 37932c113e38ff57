/*
 * Read-only record of one weekly report: its id, the address of its detail page, the title and
 * text used when sharing it, the period it covers and whether it was read.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * A weekly report.
 */
public class WeeklyReportResponseEntity {

    private String weekReportGuid;

    private String weekReportDetailUrl;

    private String shareTitle;

    private String shareContent;

    private long startTime;

    private long endTime;

    /**
     * An int flag rather than a boolean; the class leaves its meaning to the caller.
     */
    private int isRead;

    public String getWeekReportGuid() {
        return weekReportGuid;
    }

    public String getWeekReportDetailUrl() {
        return weekReportDetailUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
