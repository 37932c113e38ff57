/*
 * Holds one weekly report with its id, detail link, share text, time span, list of readings and
 * read flag, and compares reports by value across all eight fields.
 */
package app.model;

import com.dorrotra.domain.entity.database.PwDataEntity;

import java.util.List;
import java.util.Objects;

public class WeeklyReportModel {
    public String weekReportGuid;
    public String weekReportDetailUrl;
    /**
     * The share text fields start as empty strings, so they stay non-null unless explicitly set to
     * null.
     */
    public String shareTitle = "";
    public String shareContent = "";
    public long startTime;
    public long endTime;
    public List<PwDataEntity> indicators;
    public boolean read;


    /**
     * indicators is compared with List.equals, element by element in order using each element's
     * equals. read also takes part, so marking a report read makes it unequal to an earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WeeklyReportModel that = (WeeklyReportModel) o;
        return startTime == that.startTime
                && endTime == that.endTime
                && Objects.equals(weekReportGuid, that.weekReportGuid)
                && Objects.equals(weekReportDetailUrl, that.weekReportDetailUrl)
                && Objects.equals(shareTitle, that.shareTitle)
                && Objects.equals(shareContent, that.shareContent)
                && Objects.equals(indicators, that.indicators)
                && read == that.read;
    }

    /**
     * Hashes the same eight fields as equals. The list hash is recomputed from its elements on
     * each call, so changing the list while the report is a hash key leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(weekReportGuid, weekReportDetailUrl, shareTitle, shareContent, startTime, endTime, indicators, read);
    }

    /**
     * Prints the whole indicators list through its toString, so long lists produce long output.
     */
    @Override
    public String toString() {
        return "WeeklyReportModel{" +
                "weekReportGuid='" + weekReportGuid + '\'' +
                ", weekReportDetailUrl='" + weekReportDetailUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", indicators=" + indicators +
                ", read=" + read +
                '}';
    }
}
