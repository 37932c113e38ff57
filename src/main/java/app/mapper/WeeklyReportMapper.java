/*
 * Maps weekly report entries from the server to report models in order, turning the read flag into
 * a boolean.
 */
package app.mapper;

import app.model.WeeklyReportModel;

import com.dorrotra.domain.entity.net.response.WeeklyReportResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class WeeklyReportMapper {

    public static List<WeeklyReportModel> toWeeklyReports(List<WeeklyReportResponseEntity> list) {
        List<WeeklyReportModel> reports = new ArrayList<>();
        // A null list gives an empty list.
        if (list != null) {
            for (WeeklyReportResponseEntity entity : list) {
                WeeklyReportModel report = new WeeklyReportModel();
                report.weekReportGuid = entity.getWeekReportGuid();
                report.weekReportDetailUrl = entity.getWeekReportDetailUrl();
                report.shareTitle = entity.getShareTitle();
                report.shareContent = entity.getShareContent();
                report.startTime = entity.getStartTime();
                report.endTime = entity.getEndTime();
                // Only 1 marks a report read; 0 or any other value reads as unread.
                report.read = entity.getIsRead() == 1;
                reports.add(report);
            }
        }
        return reports;
    }
}
