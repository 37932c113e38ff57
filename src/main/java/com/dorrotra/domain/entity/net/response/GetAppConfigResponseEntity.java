/*
 * Carries settings kept on the server: three addresses and a numeric version, each read only
 * through getters.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * The app's settings kept on the server.
 */
public class GetAppConfigResponseEntity {

    private String appUrl;

    /**
     * version is a long, so code compares it as a number and not as a dotted text.
     */
    private long version;

    private String questionnaireUrl;

    private String weeklyReportShareGuideUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public long getVersion() {
        return version;
    }

    public String getQuestionnaireUrl() {
        return questionnaireUrl;
    }

    public String getWeeklyReportShareGuideUrl() {
        return weeklyReportShareGuideUrl;
    }
}
