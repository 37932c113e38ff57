/*
 * Builds the view data for one week of moxibustion from a week-plan response: a week range text,
 * guid, description, two flags converted from integers, a list of AcupointModel and a summary
 * joining the point names. Lists of one or two points are padded at the front with blank
 * AcupointModel objects to three entries, and one real point is marked selected. selectIndex and
 * getSelectedAcupoint then keep and read that single selection.
 */
package app.model;

import android.text.format.DateFormat;

import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 周艾灸
 */
public class MoxibustionWeekModel {
    public String time;
    public List<AcupointModel> acupoints = new ArrayList<>();
    public String summary;
    public String guid;
    public String desc;
    public boolean isFollowed;
    public boolean isFirst;

    /**
     * Formats the range from the Sunday after the timestamp's day to the Saturday six days later,
     * as yyyy.MM.dd - yyyy.MM.dd, in the default time zone.
     */
    public static String formatWeekRange(long timestamp) {
        Calendar calendar = Calendar.getInstance(); //获得当前日历对象
        calendar.setTimeInMillis(timestamp);
        // 移到之后的第一个周日
        int d = 8 - calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, d);

        String start = DateFormat.format("yyyy.MM.dd", calendar).toString();

        calendar.add(Calendar.DATE, 6);
        String end = DateFormat.format("yyyy.MM.dd", calendar).toString();
        return start + " - " + end;
    }

    public MoxibustionWeekModel(MoxibustionWeekPlanResponse data) {
        time = formatWeekRange(data.getTime());
        guid = data.getGuid();
        desc = data.getDesc();
        // Only the value 1 counts as true for both flags.
        isFollowed = data.getIsFollow() == 1;
        isFirst = data.getIsFirst() == 1;

        StringBuilder titleBuilder = new StringBuilder();

        if (data.getAcupoints() != null) {
            for (int i = 0; i < data.getAcupoints().size(); i++) {
                MoxibustionWeekPlanResponse.AcupointsBean it = data.getAcupoints().get(i);
                AcupointModel acupoint = new AcupointModel();
                acupoint.desc = it.getDesc();
                acupoint.imageUrl = it.getImage();
                acupoint.name = it.getName();
                acupoint.place = it.getPlace();
                acupoint.videoUrl = it.getVideo();
                acupoint.symmetry = it.getIsSymmetry() == 1;
                acupoints.add(acupoint);
                titleBuilder.append(acupoint.name);
                // The separator is skipped after the last name, so A, B and C give A | B | C; a
                // null list leaves the summary empty.
                if (i != data.getAcupoints().size() - 1) {
                    titleBuilder.append(" | ");
                }
            }
        }

        // Padding puts the real points at the end of a three-entry list: one point sits at index
        // 2, two points at indices 1 and 2, and the first real point is selected. Zero points, or
        // three or more, select index 0; with zero points nothing is selected.
        if (acupoints.size() == 1) {
            acupoints.add(0, new AcupointModel());
            acupoints.add(0, new AcupointModel());
            selectIndex(2);
        } else if (acupoints.size() == 2) {
            acupoints.add(0, new AcupointModel());
            selectIndex(1);
        } else {
            selectIndex(0);
        }

        // The summary was built before padding, so the blank entries add nothing to it.
        summary = titleBuilder.toString();
    }

    /**
     * Returns null when no entry is selected, as with an empty list.
     */
    public AcupointModel getSelectedAcupoint() {
        for (AcupointModel it : acupoints) {
            if (it.selected) {
                return it;
            }
        }
        return null;
    }

    public void selectIndex(int selectIndex) {
        for (int i = 0; i < acupoints.size(); i++) {
            acupoints.get(i).selected = selectIndex == i;
        }
    }
}
