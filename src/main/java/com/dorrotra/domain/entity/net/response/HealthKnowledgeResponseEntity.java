/*
 * Describes one article for the knowledge list: a guid, a title and subtitle, an image, a detail
 * address, a long date and a read flag.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * An article of the health knowledge list.
 */
public class HealthKnowledgeResponseEntity {

    private String healthKnowledgeGuid;

    private String title;

    private String subTitle;

    private String imageUrl;

    private String detailUrl;

    private long date;

    /**
     * isRead is an int flag, not a boolean, and it stays 0 when the reply leaves it out.
     */
    private int isRead;

    public String getHealthKnowledgeGuid() {
        return healthKnowledgeGuid;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public long getDate() {
        return date;
    }

    public int getIsRead() {
        return isRead;
    }
}
