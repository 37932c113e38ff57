/*
 * Holds one knowledge article entry with its links, titles, timestamp and read flag, compared by
 * value across all seven fields.
 */
package app.model;

import java.util.Objects;

public class HealthKnowledgeModel {
    public String knowledgeId;
    public String url;
    public String imgUrl;
    public String title;
    public String subTitle;
    public long time;
    public boolean isRead;

    /**
     * isRead takes part, so the same article compares unequal before and after it is marked read.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HealthKnowledgeModel that = (HealthKnowledgeModel) o;
        return time == that.time
                && Objects.equals(knowledgeId, that.knowledgeId)
                && Objects.equals(url, that.url)
                && Objects.equals(imgUrl, that.imgUrl)
                && Objects.equals(title, that.title)
                && isRead == that.isRead
                && Objects.equals(subTitle, that.subTitle);
    }

    /**
     * Covers the same seven fields as equals. Changing isRead or time while the object is a hash
     * key leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(knowledgeId, url, imgUrl, title,subTitle, time,isRead);
    }

    @Override
    public String toString() {
        return "HealthKnowledgeModel{" +
                "knowledgeId='" + knowledgeId + '\'' +
                ", url='" + url + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", time=" + time +
                ", isRead=" + isRead +
                '}';
    }
}
