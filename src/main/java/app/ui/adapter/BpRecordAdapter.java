/*
 * Shows a blood-pressure analysis report as a RecyclerView list. Each AnalysisItem's getType picks
 * one of nine row layouts: a user header, summary lines, a trend chart, and statistic grids for
 * the 24-hour, 48-hour, 72-hour, day and night periods. onCreateViewHolder inflates the layout for
 * a type, and onBindViewHolder casts the item to the subtype its holder expects, so type code and
 * item class must agree. Grid rows go through bindValueCell, which formats values, sets icons and
 * wires tooltips via bindHelpIcon. Chart rows run styleChart and then fillTrendChart, which
 * refills the shared timeLabels and timestamps lists that the x-axis formatter reads.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalysisItem;
import app.share.HighlightRenderer;
import app.share.ScreenUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dorrotra.domain.entity.net.response.AnalysisDataEntity;
import com.dorrotra.domain.entity.net.response.TrendListEntity;
import com.dorrotra.maiganapp.R;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class BpRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every help icon the adapter binds. bindHelpIcon opens a tooltip only while this is
     * null; otherwise it closes the current one and clears the field, so at most one tooltip is
     * referenced here at a time.
     */
    public ViewTooltip.TooltipView tooltip;
    /**
     * Backing list for all position lookups. setItems copies entries into it rather than keeping
     * the caller's list, so later changes to the caller's list show only after another setItems
     * call.
     */
    private List<AnalysisItem> items = new ArrayList<>();
    /**
     * Color of the two dashed limit lines that styleChart puts on the x axis.
     */
    private int lineColor = Color.parseColor("#e7f3ff");
    /**
     * fillTrendChart replaces this with a fresh list on every call. The x-axis formatter installed
     * by styleChart reads this field when labels are drawn, so it indexes the labels of whichever
     * chart was filled most recently.
     */
    List<String> timeLabels = new ArrayList<>();//x轴时间数据
    /**
     * Measurement times kept parallel to timeLabels, at the same index as each chart entry's x
     * value; fillTrendChart searches it with findIndexRange to choose the highlighted span.
     */
    List<Long> timestamps = new ArrayList<>();//x轴时间戳
    private int selectedPosition = -1;
    /**
     * Forwards taps on the 24-hour grid's parameter icon to helpListener. The null check lets the
     * adapter be built with a null listener, in which case taps do nothing.
     */
    private final View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (helpListener != null) {
                helpListener.onHelpClick();
            }
        }
    };
    private OnHelpClickListener helpListener;
    /**
     * Loads the three compound drawables once from the application context and gives each fixed
     * 50x50 pixel bounds. setCompoundDrawables draws a drawable at its current bounds, so without
     * setBounds the icons would have zero size and not appear.
     */
    public BpRecordAdapter(RecyclerView recyclerView, OnHelpClickListener listener) {
        riseIcon = ReflectionUtils.getApplication().getDrawable(R.drawable.icon_rise);
        riseIcon.setBounds(0, 0, 50, 50);
        dropIcon = ReflectionUtils.getApplication().getDrawable(R.drawable.icon_drop);
        dropIcon.setBounds(0, 0, 50, 50);
        detailIcon = ReflectionUtils.getApplication().getDrawable(R.drawable.ico_bp_detailplan);
        detailIcon.setBounds(0, 0, 50, 50);
        this.helpListener = listener;
    }
    private Drawable riseIcon;
    private Drawable dropIcon;
    private Drawable detailIcon;
    /**
     * Header row, view type 1: avatar, name and a second text line, filled from a SummaryItem.
     */
    private static class UserHeaderHolder extends RecyclerView.ViewHolder {
        RadiusImageView avatar;
        TextView nameText;
        TextView planTimeText;

        UserHeaderHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            planTimeText = itemView.findViewById(R.id.tv_plantime);
        }
    }
    /**
     * Single-line summary row, view type 2: a status badge, the value sentence and a description
     * label, all filled from a DateRangeItem.
     */
    private static class AverageHolder extends RecyclerView.ViewHolder {

        TextView statusText;
        TextView avgValueText;
        TextView avgDescText;

        public AverageHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_Avg_tvstatus);
            avgValueText = itemView.findViewById(R.id.tv_Avg);
            avgDescText = itemView.findViewById(R.id.tv_Avg_desc);
        }
    }
    /**
     * 24-hour grid, view type 4: twelve statistic rows, each with a title view plus systolic,
     * diastolic and pulse cells, and a record-count line with a parameter icon. onBindViewHolder
     * maps entity type codes to these rows.
     */
    private static class Stats24hHolder extends RecyclerView.ViewHolder {
        public Stats24hHolder(View itemView) {
            super(itemView);
            recordCount = itemView.findViewById(R.id.tv_count);
            paramIcon = itemView.findViewById(R.id.iv_param);

            minTitle24 = itemView.findViewById(R.id.tvtle_min_24);
            avgTitle24 = itemView.findViewById(R.id.tvtle_avg_24);
            maxTitle24 = itemView.findViewById(R.id.tvtle_max_24);
            peakTitle24 = itemView.findViewById(R.id.tvtle_peak_24);
            valleyTitle24 = itemView.findViewById(R.id.tvtle_valley_24);
            cqTitle24 = itemView.findViewById(R.id.tvtle_cq_24);
            cjTitle24 = itemView.findViewById(R.id.tvtle_cj_24);
            downRateTitle24 = itemView.findViewById(R.id.tvtle_down_rate_24);
            loadTitle24 = itemView.findViewById(R.id.tvtle_load_24);
            stdTitle24 = itemView.findViewById(R.id.tvtle_std_24);
            cvTitle24 = itemView.findViewById(R.id.tvtle_cv_24);
            rppTitle24 = itemView.findViewById(R.id.tvtle_rpp_24);

            minSbp24 = itemView.findViewById(R.id.tv_min_sbp_24);
            minDbp24 = itemView.findViewById(R.id.tv_min_dbp_24);
            minPulse24 = itemView.findViewById(R.id.tv_min_pulse_24);

            avgSbp24 = itemView.findViewById(R.id.tv_avg_sbp_24);
            avgDbp24 = itemView.findViewById(R.id.tv_avg_dbp_24);
            avgPulse24 = itemView.findViewById(R.id.tv_avg_pulse_24);

            maxSbp24 = itemView.findViewById(R.id.tv_max_sbp_24);
            maxDbp24 = itemView.findViewById(R.id.tv_max_dbp_24);
            maxPulse24 = itemView.findViewById(R.id.tv_max_pulse_24);

            peakSbp24 = itemView.findViewById(R.id.tv_peak_sbp_24);
            peakDbp24 = itemView.findViewById(R.id.tv_peak_dbp_24);
            peakPulse24 = itemView.findViewById(R.id.tv_peak_pulse_24);

            valleySbp24 = itemView.findViewById(R.id.tv_valley_sbp_24);
            valleyDbp24 = itemView.findViewById(R.id.tv_valley_dbp_24);
            valleyPulse24 = itemView.findViewById(R.id.tv_valley_pulse_24);

            sbpCq24 = itemView.findViewById(R.id.tv_sbp_cq_24);
            dbpCq24 = itemView.findViewById(R.id.tv_dbp_cq_24);
            pulseCq24 = itemView.findViewById(R.id.tv_pulse_cq_24);

            sbpCj24 = itemView.findViewById(R.id.tv_sbp_cj_24);
            dbpCj24 = itemView.findViewById(R.id.tv_dbp_cj_24);
            pulseCj24 = itemView.findViewById(R.id.tv_pulse_cj_24);

            sbpDownRate24 = itemView.findViewById(R.id.tv_sbp_down_rate_24);
            dbpDownRate24 = itemView.findViewById(R.id.tv_dbp_down_rate_24);
            pulseDownRate24 = itemView.findViewById(R.id.tv_pulse_down_rate_24);

            sbpLoad24 = itemView.findViewById(R.id.tv_sbp_load_24);
            dbpLoad24 = itemView.findViewById(R.id.tv_dbp_load_24);
            pulseLoad24 = itemView.findViewById(R.id.tv_pulse_load_24);

            sbpStd24 = itemView.findViewById(R.id.tv_sbp_std_24);
            dbpStd24 = itemView.findViewById(R.id.tv_dbp_std_24);
            pulseStd24 = itemView.findViewById(R.id.tv_pulse_std_24);

            sbpCv24 = itemView.findViewById(R.id.tv_sbp_cv_24);
            dbpCv24 = itemView.findViewById(R.id.tv_dbp_cv_24);
            pulseCv24 = itemView.findViewById(R.id.tv_pulse_cv_24);

            sbpRpp24 = itemView.findViewById(R.id.tv_sbp_rpp_24);
            dbpRpp24 = itemView.findViewById(R.id.tv_dbp_rpp_24);
            pulseRpp24 = itemView.findViewById(R.id.tv_pulse_rpp_24);
        }
        TextView recordCount;
        ImageView paramIcon;
        TextView minTitle24, avgTitle24, maxTitle24, peakTitle24, valleyTitle24;
        TextView cqTitle24, cjTitle24, downRateTitle24, loadTitle24, stdTitle24, cvTitle24, rppTitle24;
        TextView minSbp24, minDbp24, minPulse24;
        TextView avgSbp24, avgDbp24, avgPulse24;
        TextView maxSbp24, maxDbp24, maxPulse24;
        TextView peakSbp24, peakDbp24, peakPulse24;
        TextView valleySbp24, valleyDbp24, valleyPulse24;
        TextView sbpCq24, dbpCq24, pulseCq24;
        TextView sbpCj24, dbpCj24, pulseCj24;
        TextView sbpDownRate24, dbpDownRate24, pulseDownRate24;
        TextView sbpLoad24, dbpLoad24, pulseLoad24;
        TextView sbpStd24, dbpStd24, pulseStd24;
        TextView sbpCv24, dbpCv24, pulseCv24;
        TextView sbpRpp24, dbpRpp24, pulseRpp24;
    }
    //48
    private static class Stats48hHolder extends RecyclerView.ViewHolder {
        /**
         * 48-hour grid, view type 5, with only min, avg and max rows under a record-count line.
         */
        public Stats48hHolder(View itemView) {
            super(itemView);
            recordCount48 = itemView.findViewById(R.id.tv_record_48_count);

            minTitle48 = itemView.findViewById(R.id.tvtle_min_48);
            avgTitle48 = itemView.findViewById(R.id.tvtle_avg_48);
            maxTitle48 = itemView.findViewById(R.id.tvtle_max_48);

            minSbp48 = itemView.findViewById(R.id.tv_min_sbp_48);
            minDbp48 = itemView.findViewById(R.id.tv_min_dbp_48);
            minPulse48 = itemView.findViewById(R.id.tv_min_pulse_48);

            avgSbp48 = itemView.findViewById(R.id.tv_avg_sbp_48);
            avgDbp48 = itemView.findViewById(R.id.tv_avg_dbp_48);
            avgPulse48 = itemView.findViewById(R.id.tv_avg_pulse_48);

            maxSbp48 = itemView.findViewById(R.id.tv_max_sbp_48);
            maxDbp48 = itemView.findViewById(R.id.tv_max_dbp_48);
            maxPulse48 = itemView.findViewById(R.id.tv_max_pulse_48);
        }
        TextView recordCount48;
        TextView minTitle48, avgTitle48, maxTitle48;
        TextView minSbp48, minDbp48, minPulse48;
        TextView avgSbp48, avgDbp48, avgPulse48;
        TextView maxSbp48, maxDbp48, maxPulse48;

    }
    // 72h
    private static class Stats72hHolder extends RecyclerView.ViewHolder {
        /**
         * 72-hour grid, view type 6, with the same three rows as the 48-hour grid.
         */
        public Stats72hHolder(View itemView) {
            super(itemView);
            recordCount72 = itemView.findViewById(R.id.tv_record_72_count);

            minTitle72 = itemView.findViewById(R.id.tvtle_min_72);
            avgTitle72 = itemView.findViewById(R.id.tvtle_avg_72);
            maxTitle72 = itemView.findViewById(R.id.tvtle_max_72);

            minSbp72 = itemView.findViewById(R.id.tv_min_sbp_72);
            minDbp72 = itemView.findViewById(R.id.tv_min_dbp_72);
            minPulse72 = itemView.findViewById(R.id.tv_min_pulse_72);

            avgSbp72 = itemView.findViewById(R.id.tv_avg_sbp_72);
            avgDbp72 = itemView.findViewById(R.id.tv_avg_dbp_72);
            avgPulse72 = itemView.findViewById(R.id.tv_avg_pulse_72);

            maxSbp72 = itemView.findViewById(R.id.tv_max_sbp_72);
            maxDbp72 = itemView.findViewById(R.id.tv_max_dbp_72);
            maxPulse72 = itemView.findViewById(R.id.tv_max_pulse_72);

        }
        TextView recordCount72;
        TextView minTitle72, avgTitle72, maxTitle72;
        TextView minSbp72, minDbp72, minPulse72;
        TextView avgSbp72, avgDbp72, avgPulse72;
        TextView maxSbp72, maxDbp72, maxPulse72;

    }
    // day
    private static class StatsDayHolder extends RecyclerView.ViewHolder {
        /**
         * Day grid, view type 7: min, avg and max rows plus load, std and cv rows under a
         * record-count line.
         */
        public StatsDayHolder(View itemView) {
            super(itemView);
            recordCountDay = itemView.findViewById(R.id.tv_record_day_count);

            minTitleDay = itemView.findViewById(R.id.tvtle_min_day);
            avgTitleDay = itemView.findViewById(R.id.tvtle_avg_day);
            maxTitleDay = itemView.findViewById(R.id.tvtle_max_day);
            loadTitleDay = itemView.findViewById(R.id.tvtle_load_day);
            stdTitleDay = itemView.findViewById(R.id.tvtle_std_day);
            cvTitleDay = itemView.findViewById(R.id.tvtle_cv_day);

            minSbpDay = itemView.findViewById(R.id.tv_min_sbp_day);
            minDbpDay = itemView.findViewById(R.id.tv_min_dbp_day);
            minPulseDay = itemView.findViewById(R.id.tv_min_pulse_day);

            avgSbpDay = itemView.findViewById(R.id.tv_avg_sbp_day);
            avgDbpDay = itemView.findViewById(R.id.tv_avg_dbp_day);
            avgPulseDay = itemView.findViewById(R.id.tv_avg_pulse_day);

            maxSbpDay = itemView.findViewById(R.id.tv_max_sbp_day);
            maxDbpDay = itemView.findViewById(R.id.tv_max_dbp_day);
            maxPulseDay = itemView.findViewById(R.id.tv_max_pulse_day);

            sbpLoadDay = itemView.findViewById(R.id.tv_sbp_load_day);
            dbpLoadDay = itemView.findViewById(R.id.tv_dbp_load_day);
            pulseLoadDay = itemView.findViewById(R.id.tv_pulse_load_day);

            sbpStdDay = itemView.findViewById(R.id.tv_sbp_std_day);
            dbpStdDay = itemView.findViewById(R.id.tv_dbp_std_day);
            pulseStdDay = itemView.findViewById(R.id.tv_pulse_std_day);

            sbpCvDay = itemView.findViewById(R.id.tv_sbp_cv_day);
            dbpCvDay = itemView.findViewById(R.id.tv_dbp_cv_day);
            pulseCvDay = itemView.findViewById(R.id.tv_pulse_cv_day);

        }
        TextView recordCountDay;
        TextView minTitleDay, avgTitleDay, maxTitleDay;
        TextView loadTitleDay, stdTitleDay, cvTitleDay;
        TextView minSbpDay, minDbpDay, minPulseDay;
        TextView avgSbpDay, avgDbpDay, avgPulseDay;
        TextView maxSbpDay, maxDbpDay, maxPulseDay;
        TextView sbpLoadDay, dbpLoadDay, pulseLoadDay;
        TextView sbpStdDay, dbpStdDay, pulseStdDay;
        TextView sbpCvDay, dbpCvDay, pulseCvDay;
    }
    // Night
    private static class StatsNightHolder extends RecyclerView.ViewHolder {
        /**
         * Night grid, view type 8, with the same six rows as the day grid.
         */
        public StatsNightHolder(View itemView) {
            super(itemView);
            recordCountNight = itemView.findViewById(R.id.tv_record_night_count);

            minTitleNight = itemView.findViewById(R.id.tvtle_min_night);
            avgTitleNight = itemView.findViewById(R.id.tvtle_avg_night);
            maxTitleNight = itemView.findViewById(R.id.tvtle_max_night);
            loadTitleNight = itemView.findViewById(R.id.tvtle_load_night);
            stdTitleNight = itemView.findViewById(R.id.tvtle_std_night);
            cvTitleNight = itemView.findViewById(R.id.tvtle_cv_night);

            minSbpNight = itemView.findViewById(R.id.tv_min_sbp_night);
            minDbpNight = itemView.findViewById(R.id.tv_min_dbp_night);
            minPulseNight = itemView.findViewById(R.id.tv_min_pulse_night);

            avgSbpNight = itemView.findViewById(R.id.tv_avg_sbp_night);
            avgDbpNight = itemView.findViewById(R.id.tv_avg_dbp_night);
            avgPulseNight = itemView.findViewById(R.id.tv_avg_pulse_night);

            maxSbpNight = itemView.findViewById(R.id.tv_max_sbp_night);
            maxDbpNight = itemView.findViewById(R.id.tv_max_dbp_night);
            maxPulseNight = itemView.findViewById(R.id.tv_max_pulse_night);

            sbpLoadNight = itemView.findViewById(R.id.tv_load_sbp_night);
            dbpLoadNight = itemView.findViewById(R.id.tv_dbp_load_night);
            pulseLoadNight = itemView.findViewById(R.id.tv_pulse_load_night);

            sbpStdNight = itemView.findViewById(R.id.tv_std_sbp_night);
            dbpStdNight = itemView.findViewById(R.id.tv_std_dbp_night);
            pulseStdNight = itemView.findViewById(R.id.tv_std_pulse_night);

            sbpCvNight = itemView.findViewById(R.id.tv_cv_sbp_night);
            dbpCvNight = itemView.findViewById(R.id.tv_cv_dbp_night);
            pulseCvNight = itemView.findViewById(R.id.tv_cv_pulse_night);
        }
        TextView recordCountNight;
        TextView minTitleNight, avgTitleNight, maxTitleNight;
        TextView loadTitleNight, stdTitleNight, cvTitleNight;
        TextView minSbpNight, minDbpNight, minPulseNight;
        TextView avgSbpNight, avgDbpNight, avgPulseNight;
        TextView maxSbpNight, maxDbpNight, maxPulseNight;
        TextView sbpLoadNight, dbpLoadNight, pulseLoadNight;
        TextView sbpStdNight, dbpStdNight, pulseStdNight;
        TextView sbpCvNight, dbpCvNight, pulseCvNight;
    }
    /**
     * Chart row, view type 3, holding the LineChart that styleChart and fillTrendChart configure.
     */
    private static class ChartHolder extends RecyclerView.ViewHolder {
        public LineChart chart;
        public ChartHolder(View itemView) {
            super(itemView);
            chart = itemView.findViewById(R.id.img_chart);
        }
    }
    /**
     * Footer row, view type 9; onBindViewHolder binds nothing to it.
     */
    private static class FooterHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        FooterHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Returns 22:00:00.000 on the calendar day that timestampMillis falls on in the given zone:
     * year, month and day are kept and the time of day is replaced. A reading at 09:15 and one at
     * 23:40 both map to 22:00 of that same day, so a time after 22:00 moves backward. An unknown
     * zone id makes TimeZone.getTimeZone fall back to GMT.
     */
    public static long nightStartMillis(long timestampMillis, String timezoneId) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timezoneId));
        c.setTimeInMillis(timestampMillis);
        c.set(Calendar.HOUR_OF_DAY, 22);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Works like nightStartMillis but sets 06:00:00.000 on the same calendar day. A time of 23:40
     * maps to 06:00 earlier that day, and 04:30 maps to 06:00 later that day.
     */
    public static long morningStartMillis(long timestampMillis, String timezoneId) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timezoneId));
        c.setTimeInMillis(timestampMillis);
        c.set(Calendar.HOUR_OF_DAY, 6);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Builds and shows a gray tooltip to the right of the title that fades in over 200 ms and
     * hides itself after 5000 ms. textSize(1, 14) passes unit 1, which is
     * TypedValue.COMPLEX_UNIT_DIP, so the text is 14 dp. The result is stored in tooltip so
     * bindHelpIcon can close it on the next tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showTooltip(TextView tvTitle, String desc) {
        tooltip = ViewTooltip.on(tvTitle)
                .color(Color.GRAY )
                .autoHide(true, 5000)
                .position(ViewTooltip.Position.RIGHT)
                .animation(new ViewTooltip.FadeTooltipAnimation(200))
                .text(desc)
                .textSize(1, 14)
                .show();
    }

    /**
     * spineType 类型 0 超杓型，1 杓型，2 非杓型，3 反杓型，其余返回空串
     */
    public String getSpineTypeText(int spineType) {
        switch (spineType) {
            case 0:
                return "超杓型";
            case 1:
                return "杓型";
            case 2:
                return "非杓型";
            case 3:
                return "反杓型";
            default:
                return "";
        }
    }
    /**
     * Formats an epoch-millisecond time as 24-hour HH:mm in the device's default zone and drops
     * the date; a time at 1:05 pm local gives "13:05". These strings become the x-axis labels, so
     * readings on different days at the same minute get identical labels.
     */
    public String formatTime(long timestamp) {
        LocalDateTime dateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(timestamp),
                ZoneId.systemDefault()
        );

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        return dateTime.format(formatter);
    }

    /**
     * 在开始时间和结束时间范围内，找出列表中最早和最晚时间戳的索引
     *
     * @param list 时间戳列表
     * @param startMillis 开始时间（毫秒）
     * @param endMillis 结束时间（毫秒）
     * @return int[0] = 开始索引, int[1] = 结束索引，没找到返回 [-1, -1]
     */
    public int[] findIndexRange(List<Long> list, long startMillis, long endMillis) {
        // Both slots stay -1 when no timestamp lies within the range, which includes an empty
        // list.
        int minIdx = -1, maxIdx = -1;
        long minVal = Long.MAX_VALUE;
        long maxVal = Long.MIN_VALUE;

        // Makes a single pass over input that need not be sorted, with inclusive bounds; the
        // strict comparisons keep the first index when equal timestamps repeat. Example: list
        // [100, 300, 200, 300] with range 150..350 gives min 200 at index 2 and max 300 at index
        // 1, so the result is [2, 1], with start after end because the list is not in time order.
        for (int i = 0; i < list.size(); i++) {
            long timestamp = list.get(i);

            // 只考虑在 startMillis ~ endMillis 范围内的值
            if (timestamp < startMillis || timestamp > endMillis) {
                continue;
            }

            // 找最小值索引
            if (timestamp < minVal) {
                minVal = timestamp;
                minIdx = i;
            }

            // 找最大值索引
            if (timestamp > maxVal) {
                maxVal = timestamp;
                maxIdx = i;
            }
        }

        return new int[]{minIdx, maxIdx};
    }
 //item数目
    @Override
    public int getItemCount() {
        // The row count is exactly the number of items; the header and footer rows are items of
        // types 1 and 9, not extra rows.
        return items.size();
    }

    /**
     * The item's own getType value is the view type passed to onCreateViewHolder, so it must be 1
     * to 9 or view creation throws.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Applies a fixed look and touch behavior to a chart. X labels sit at the bottom and are taken
     * from timeLabels by entry index. The left axis is fixed to 0..190 with its top tick replaced
     * by a unit title, and the right axis is hidden. Drag, zoom and drag-highlighting are turned
     * on. Runs on every chart bind, before fillTrendChart.
     */
    protected void styleChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisRight().setDrawAxisLine(true);
        chart.getAxisRight().setDrawGridLines(false);

        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setDrawGridLines(false);
        // Touch must be enabled for the drag, scale and drag-highlight settings that follow to
        // take effect.
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(true); // 支持拖拽时高亮
        chart.setScaleEnabled(true); // 开启缩放
        chart.setPinchZoom(false); //X或Y轴单独缩放
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ColorTemplate.getHoloBlue());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        // X values are entry indexes starting at 0, so the axis begins at the first entry.
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Both limit lines sit at x = 0 with empty labels. They are drawn dashed, 10 on and 10
        // off, in lineColor and behind the data.
        LimitLine limitLine = new LimitLine(0f, "");
        LimitLine limitLine1 = new LimitLine(0f, "");
        limitLine.setLineColor(lineColor);
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine1.setLineColor(lineColor);
        limitLine1.setLineWidth(1f);
        limitLine1.enableDashedLine(10f, 10f, 0f);

        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.addLimitLine(limitLine); // 添加限制线
        xAxis.addLimitLine(limitLine1);
        // The cast truncates the axis value to an entry index, so a tick at 2.0 reads
        // timeLabels.get(2). The list read is whatever the timeLabels field holds at draw time.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // value 为 X 轴的索引值 (0, 1, 2, ...)
                return timeLabels.get((int) value);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // The formatter below compares against this 190 maximum to print the unit title, so
        // changing the maximum here moves the title with it.
        leftAxis.setAxisMaximum(190f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        // 自定义左侧Y轴标签格式
        leftAxis.setValueFormatter(new ValueFormatter() {
            // The tick whose value equals leftAxis.getAxisMaximum() shows this unit title instead of a number.
            private final String title = " 血压(mmHg)"; // 存储标题内容

            @Override
            public String getFormattedValue(float value) {
                // 标题刻度显示单位，其余显示整数
                if (value == leftAxis.getAxisMaximum()) {
                    return title;
                }
                // Every other tick is truncated toward zero, so 47.5 shows as 47.
                return String.valueOf((int) value);
            }
        });


        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis shows labels, and both data sets in fillTrendChart depend on it.
        rightAxis.setEnabled(false);
    }
    /**
     * Rebuilds timeLabels, timestamps and two series, systolic and diastolic, with x set to the
     * list position rather than the time, so points are evenly spaced whatever the gaps between
     * measurements. It then picks the index span of readings to highlight and installs a
     * HighlightRenderer for it. styleChart must run first because it installs the axis formatters
     * that read timeLabels.
     */
    protected void fillTrendChart(LineChart chart, List<TrendListEntity> tdata, AnalysisItem.TrendItem trendItem) {
        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();
        // New lists are assigned rather than cleared; because the x-axis formatter reads the field
        // itself, this assignment is what makes it see this chart's labels.
        timeLabels = new ArrayList<>();
        timestamps = new ArrayList<>();
        // Null or empty input still yields one point at (0, 0) with an empty label and timestamp
        // 0, so the chart has data and the x formatter has an index 0 to read.
        if (tdata != null && tdata.size() != 0) {
            for (int i = 0; i < tdata.size(); i++) {
                // Entry x is i, the position in tdata, so tdata must already be in display order.
                // Each reading's measure time goes to timestamps at the same index, and its HH:mm
                // label goes to timeLabels.
                entries1.add(new Entry(i, tdata.get(i).getSystolicTrendValue()));
                entries2.add(new Entry(i, tdata.get(i).getDiastolicTrendValue()));
                timestamps.add(tdata.get(i).getMeasureTime());
                timeLabels.add(formatTime(tdata.get(i).getMeasureTime()));
            }
        } else {
            entries1.add(new Entry(0, 0.0f));
            entries2.add(new Entry(0, 0.0f));
            timestamps.add(0L);
            timeLabels.add("");
        }
        // Systolic series on the left axis. Line width and circle radius are each set twice, and
        // the later values, 2.5 and 2, are the ones that take effect. Circles and value labels are
        // switched off, so only the smoothed line is drawn.
        LineDataSet set1 = new LineDataSet(entries1, "收缩压");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#61b6f6"));
        set1.setCircleColor(Color.GRAY);
        set1.setValueTextSize(10f);
        set1.setLineWidth(3f);
        set1.setCircleRadius(2f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        // HORIZONTAL_BEZIER draws a smoothed curve between points, with a cubic intensity of 0.9.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setCubicIntensity(0.9f);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(2f);
        set1.setDrawValues(false);
        LineDataSet set2 = new LineDataSet(entries2, "舒张压");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setValueTextSize(10f);
        set2.setColor(Color.parseColor("#72cedb"));
        set2.setCircleColor(Color.GRAY);
        set2.setLineWidth(3f);
        set2.setCircleRadius(2f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(false);
        set2.setDrawCircles(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2.setCubicIntensity(0.9f);
        set2.setLineWidth(2.5f);
        set2.setCircleRadius(2f);
        set2.setDrawValues(false);

        // 将两组数据合成图表数据
        LineData lineData = new LineData(set1, set2);
        lineData.setValueTextColor(Color.GRAY);
        lineData.setValueTextSize(10f);

        // 配置并显示图表
        chart.setData(lineData);
        // With the legend hidden, the two series colors are the only cue to tell the lines apart.
        chart.getLegend().setEnabled(false);
        int[] indexs;
        // The explicit window is used only when both minTime and maxTime are non-zero. Otherwise
        // the window runs from 22:00 on startTime's day to 06:00 on endTime's day, both in the
        // device zone. Example: startTime on day 1 and endTime on day 2 give 22:00 on day 1 to
        // 06:00 on day 2, and the earliest and latest readings inside that window become the span
        // ends.
        if(trendItem.minTime != 0 && trendItem.maxTime != 0){
            indexs= findIndexRange(timestamps, trendItem.minTime, trendItem.maxTime);
        }else{
            // These boundaries are taken on the device zone's calendar day, the same zone the
            // axis labels use.
            indexs= findIndexRange(timestamps, nightStartMillis(trendItem.startTime, TimeZone.getDefault().getID()), morningStartMillis(trendItem.endTime, TimeZone.getDefault().getID()));
        }
        // When findIndexRange finds nothing, both indexes arrive as -1 and are passed to
        // HighlightRenderer unchanged.
        int startIndex =0;
        int endIndex =0;
        if(indexs.length < 2){
            startIndex =0;
            endIndex =0;
        }else{
            startIndex =indexs[0];
            endIndex =indexs[1];
        }
        // A new renderer replaces the chart's renderer on every fill. invalidate then forces a
        // redraw with the new data and span.
        HighlightRenderer renderer = new HighlightRenderer(chart, startIndex, endIndex);
        chart.setRenderer(renderer);
        chart.invalidate();
    }
    /**
     * Copies the given entries into the adapter's own list and rebinds every row. A null argument
     * throws from addAll after the old items have already been cleared.
     */
    public void setItems(List<AnalysisItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * Puts detailIcon at the title's right edge and makes a tap on that icon toggle a tooltip
     * showing desc. Calling this again on a recycled title replaces the touch listener, so the
     * most recent desc is the one shown.
     */
    public void bindHelpIcon(TextView tvTitle, String desc) {
        tvTitle.setCompoundDrawables(null, null, detailIcon, null);
        tvTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable, the one set just
                    // above.
                    Drawable drawable = tvTitle.getCompoundDrawables()[2];
                    if (drawable != null) {
                        int drawableWidth = drawable.getIntrinsicWidth();
                        // A tap counts when its x lies within the drawable's intrinsic width,
                        // measured leftward from the right padding edge. Example: view width 300,
                        // right padding 10 and drawable width 48 give a hit zone from x 242 to
                        // 290.
                        int drawableRight = tvTitle.getWidth() - tvTitle.getPaddingRight();
                        int drawableLeft = drawableRight - drawableWidth;
                        if (event.getX() >= drawableLeft && event.getX() <= drawableRight) {
                            if (tooltip == null) {
                                showTooltip(tvTitle, desc);
                            } else {
                                tooltip.close();
                                tooltip = null;
                            }
                            // Returning true consumes the down event, so the title's own touch
                            // handling does not run. Every other touch returns false and is
                            // handled normally.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }
    /**
     * Fills one statistic row. tvSbp, tvDbp and tvPulse get text from the entity's ps, pd and hr
     * strings, shaped by type: 1 gives whole numbers, 2 rounds, 3 adds a spine-type suffix, and
     * any other value blanks the cells. tvTitle gets the help icon when the entity has a non-empty
     * message. The three values start empty, so a mode that sets no value for a cell leaves it
     * blank.
     */
    public void bindValueCell(TextView tvSbp, TextView tvDbp, TextView tvPulse, TextView tvTitle, AnalysisDataEntity entity, int type) {
        String sbpValue = "";
        String dbpValue = "";
        String pulseValue = "";

        // Any exception during formatting, such as a parse failure or a null string, is caught and
        // dropped, and values assigned before the failure are still shown. Example in mode 1: ps
        // "120.4" with pd "abc" shows "120" and leaves the diastolic and pulse cells blank.
        try {
            switch (type) {
                case 1: // 取整显示，带 % 的值原样显示
                    // Right-hand icons are cleared first because the TextView may be recycled from
                    // a row that showed one.
                    tvSbp.setCompoundDrawables(null, null, null, null);
                    tvDbp.setCompoundDrawables(null, null, null, null);
                    if (entity.getPsStatus() == 1) {
                        tvSbp.setCompoundDrawables(null, null, riseIcon, null);
                        tvSbp.setCompoundDrawablePadding(2);
                    }
                    if (entity.getPdStatus() == 1) {
                        tvDbp.setCompoundDrawables(null, null, riseIcon, null);
                        tvDbp.setCompoundDrawablePadding(2);
                    }
                    // When ps contains "%", all three strings are shown as given without parsing;
                    // pd and hr are not checked for "%" on their own.
                    if (!entity.getPs().isEmpty() && entity.getPs().contains("%")) {
                        sbpValue = entity.getPs();
                        dbpValue = entity.getPd();
                        pulseValue = entity.getHr();
                    } else {
                        // "%.0f" rounds half up in the default locale, so "128.5" becomes "129"
                        // and "128.4" becomes "128".
                        sbpValue = String.format("%.0f", Double.parseDouble(entity.getPs()));
                        dbpValue = String.format("%.0f", Double.parseDouble(entity.getPd()));
                        pulseValue = String.format("%.0f", Double.parseDouble(entity.getHr()));
                    }
                    break;

                case 2: // 四舍五入显示，心率有值时写入第二列，第三列留空
                    tvSbp.setCompoundDrawables(null, null, null, null);
                    if (entity.getPsStatus() == 1) {
                        tvSbp.setCompoundDrawables(null, null, riseIcon, null);
                    }
                    if (entity.getPs() != null && !entity.getPs().isEmpty()) {
                        // Math.round on the parsed double rounds half up, so "99.5" gives 100;
                        // appending to the empty string turns the long into text.
                        sbpValue += Math.round(Double.parseDouble(entity.getPs()));
                    } else {
                        Log.e("Error", "输入为空");
                    }
                    if (entity.getPd() != null && !entity.getPd().isEmpty()) {
                        dbpValue += Math.round(Double.parseDouble(entity.getPd()));
                    }
                    if (entity.getHr() != null && !entity.getHr().isEmpty()) {
                        dbpValue = "" + Math.round(Double.parseDouble(entity.getHr()));
                    }
                    break;

                case 3: // 附加杓型状态
                    if (entity.getPs() != null && !entity.getPs().isEmpty()) {
                        tvSbp.setCompoundDrawables(null, null, null, null);
                        tvDbp.setCompoundDrawables(null, null, null, null);
                        // The status codes follow getSpineTypeText's numbering. Code 0 gets
                        // riseIcon, and code 3 or any unknown code gets the reverse label and
                        // dropIcon. Codes 1 and 2 get no icon.
                        if (entity.getPsStatus() == 0) {
                            tvSbp.setCompoundDrawables(null, null, riseIcon, null);
                            sbpValue = entity.getPs() + "(超杓型)";
                        } else if (entity.getPsStatus() == 1) {
                            sbpValue = entity.getPs() + "(杓型)";
                        } else if (entity.getPsStatus() == 2) {
                            sbpValue = entity.getPs() + "(非杓型)";
                        } else {
                            sbpValue = entity.getPs() + "(反杓型)";
                            tvSbp.setCompoundDrawables(null, null, dropIcon, null);
                        }
                        if (entity.getPdStatus() == 0) {
                            tvDbp.setCompoundDrawables(null, null, riseIcon, null);
                            dbpValue = entity.getPd() + "(超杓型)";
                        } else if (entity.getPdStatus() == 1) {
                            dbpValue = entity.getPd() + "(杓型)";
                        } else if (entity.getPdStatus() == 2) {
                            dbpValue = entity.getPd() + "(非杓型)";
                        } else {
                            dbpValue = entity.getPd() + "(反杓型)";
                            tvDbp.setCompoundDrawables(null, null, dropIcon, null);
                        }
                        // Pulse is shown as the raw hr string, without rounding.
                        pulseValue = entity.getHr();
                    } else {
                        // With no ps string the method returns here, before the setText calls and
                        // the help-icon binding, so all four views keep whatever they showed
                        // before.
                        return;
                    }
                    break;

                // Mode 0 and any unknown mode reach here. The 24-hour grid passes 0 for its peak,
                // valley, cq and cj rows, so those cells are set to empty text.
                default: // 其余类型显示为空
                    break;
            }
        } catch (Exception e) {
            e.toString();
        }

        tvSbp.setText(sbpValue);
        tvDbp.setText(dbpValue);
        tvPulse.setText(pulseValue);
        // The help icon is attached only when a message exists. A title that received one earlier
        // keeps its icon and listener when a later entity has no message.
        if (entity.getMessage() != null && !"".equals(entity.getMessage())) {
            bindHelpIcon(tvTitle, entity.getMessage());
        }
    }
    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from the item's type, and
     * casts the item at position to the matching AnalysisItem subtype.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserHeaderHolder) {
            AnalysisItem.SummaryItem summaryItem = (AnalysisItem.SummaryItem) items.get(position);
            UserHeaderHolder userHeaderHolder = (UserHeaderHolder) holder;
            ScreenUtils.loadImage(ReflectionUtils.getApplication(), R.drawable.avatar_default, summaryItem.content, userHeaderHolder.avatar, false);
            userHeaderHolder.nameText.setText(summaryItem.title);
            userHeaderHolder.planTimeText.setText(summaryItem.subtitle);
        } else if (holder instanceof AverageHolder) {
            // The DateRangeItem fields are reused by row kind. count picks the kind, startDate and
            // endDate hold the two numbers as strings, and year and month hold status codes rather
            // than dates.
            AnalysisItem.DateRangeItem dateRangeItem = (AnalysisItem.DateRangeItem) items.get(position);
            AverageHolder averageHolder = (AverageHolder) holder;
            Boolean status= false;
            String value ="";
            // Counts 1 to 3 share the same logic with different captions. Empty strings mark the
            // row normal and are overwritten with "0" on the item itself, so a later bind of the
            // same item takes the other branch. Otherwise the row is normal only when year and
            // month are both 0. Example: startDate "128.6" and endDate "82.4" display as 129/82.
            if(dateRangeItem.count == 1){
                if(dateRangeItem.startDate.equals("") || dateRangeItem.endDate.equals("")) {
                    status = true;
                    dateRangeItem.startDate = "0";
                    dateRangeItem.endDate = "0";
                }else {
                    status = dateRangeItem.year == 0 && dateRangeItem.month == 0;
                }
                // Math.round on a float gives an int, rounding half up. A non-numeric string
                // throws NumberFormatException out of this bind, since nothing here catches it.
                value = "24小时平均值 " + Math.round(Float.parseFloat(dateRangeItem.startDate)) + "/" + Math.round(Float.parseFloat(dateRangeItem.endDate)) + " mmHg";
                averageHolder.avgDescText.setVisibility(View.VISIBLE);
            }else if(dateRangeItem.count == 2){
                if(dateRangeItem.startDate.equals("") || dateRangeItem.endDate.equals("")) {
                    status = true;
                    dateRangeItem.startDate = "0";
                    dateRangeItem.endDate = "0";
                }else {
                    status = dateRangeItem.year == 0 && dateRangeItem.month == 0;
                }
                value = "日间平均值 " + Math.round(Float.parseFloat(dateRangeItem.startDate)) + "/" + Math.round(Float.parseFloat(dateRangeItem.endDate)) + " mmHg";
                averageHolder.avgDescText.setVisibility(View.VISIBLE);
            }else if(dateRangeItem.count == 3){
                if(dateRangeItem.startDate.equals("") || dateRangeItem.endDate.equals("")) {
                    status = true;
                    dateRangeItem.startDate = "0";
                    dateRangeItem.endDate = "0";
                }else {
                    status = dateRangeItem.year == 0 && dateRangeItem.month == 0;
                }
                 value = "夜间平均值 " + Math.round(Float.parseFloat(dateRangeItem.startDate)) + "/" + Math.round(Float.parseFloat(dateRangeItem.endDate)) + " mmHg";
                averageHolder.avgDescText.setVisibility(View.VISIBLE);
            }else if(dateRangeItem.count == 4){
                // Count 4 shows the two strings unrounded, each followed by the getSpineTypeText
                // label for year and month respectively. The row is normal only when both codes
                // are 1, and an unknown code produces empty parentheses.
                if(dateRangeItem.startDate.equals("") || dateRangeItem.endDate.equals("")) {
                    status = true;
                    value = "夜间下降百分率 0/0";
                }else{
                    status =  dateRangeItem.year == 1 && dateRangeItem.month == 1;
                    value = "夜间下降百分率 "+dateRangeItem.startDate + "(" + getSpineTypeText(dateRangeItem.year) + ")"+dateRangeItem.endDate + "(" + getSpineTypeText(dateRangeItem.month) + ")";
                }
                // INVISIBLE hides the description but keeps its space in the layout.
                averageHolder.avgDescText.setVisibility(View.INVISIBLE);
            }else if(dateRangeItem.count == 5){
                // Count 5 uses only startDate. Exactly "0.0", not "0" or "", marks the row normal
                // and is replaced by "0" on the item before parsing.
                if (dateRangeItem.startDate.equals("0.0")) {
                    status = true;
                    dateRangeItem.startDate= "0";
                } else {
                    status = dateRangeItem.year == 0;
                }
                value = "平均脉压差 " + Math.round(Float.parseFloat(dateRangeItem.startDate)) + " mmHg";
                averageHolder.avgDescText.setVisibility(View.VISIBLE);
            }else{
                if (dateRangeItem.startDate.equals("0")) {
                    status = true;
                }else {
                    status = dateRangeItem.year >= 27;
                }
                value = "数据测量次数 " + dateRangeItem.startDate;
            }
            // status drives the badge's text, background color resource and text color together,
            // so all three always agree.
            averageHolder.avgValueText.setText( value);
            averageHolder.statusText.setText(status ? "正常" : "异常");
            // 根据状态动态设置背景色
            averageHolder.statusText.setBackgroundResource(
                    status ? R.color.tvbg : R.color.tvbg1);

// 根据状态动态设置文字颜色
            averageHolder.statusText.setTextColor(Color.parseColor(status ? "#4d9453" : "#eda54d"));
            averageHolder.avgDescText.setText(dateRangeItem.label);
        } else if (holder instanceof Stats24hHolder) {
            AnalysisItem.AnalysisTypeFour statsItem = (AnalysisItem.AnalysisTypeFour) items.get(position);
            Stats24hHolder stats24hHolder = (Stats24hHolder) holder;
            int rcount =  0;
            // The title string carries the record count, and an empty title shows as 0. A
            // non-numeric title throws NumberFormatException from Integer.parseInt.
            if(!statsItem.title.equals(""))
            {
                rcount = Integer.parseInt(statsItem.title);
            }
            stats24hHolder.recordCount.setText("测量数据 " + rcount +" 条");
            // Only the 24-hour grid wires its parameter icon to the help listener.
            stats24hHolder.paramIcon.setOnClickListener(helpClickListener);
            // Each entity fills the row chosen by its getType, and types the switch does not list
            // are skipped. A row whose type never arrives keeps its earlier text. size() is called
            // before the null check, so entities must be non-null when this line runs.
            if(statsItem.entities.size() > 0){
                if (statsItem.entities != null) {
                    for (AnalysisDataEntity entityd : statsItem.entities) {
                        switch (entityd.getType()) {
                            case 1://最大值
                                bindValueCell(stats24hHolder.maxSbp24, stats24hHolder.maxDbp24, stats24hHolder.maxPulse24, stats24hHolder.maxTitle24, entityd, 1);
                                break;
                            case 2://最小值
                                bindValueCell(stats24hHolder.minSbp24, stats24hHolder.minDbp24, stats24hHolder.minPulse24, stats24hHolder.minTitle24, entityd, 1);
                                break;
                            case 3://平均值
                                bindValueCell(stats24hHolder.avgSbp24, stats24hHolder.avgDbp24, stats24hHolder.avgPulse24, stats24hHolder.avgTitle24, entityd, 1);
                                break;
                            case 4://负担
                                bindValueCell(stats24hHolder.sbpLoad24, stats24hHolder.dbpLoad24, stats24hHolder.pulseLoad24, stats24hHolder.loadTitle24, entityd, 1);
                                break;
                            case 5://标准差
                                bindValueCell(stats24hHolder.sbpStd24, stats24hHolder.dbpStd24, stats24hHolder.pulseStd24, stats24hHolder.stdTitle24, entityd, 1);
                                break;
                            case 6://CV
                                bindValueCell(stats24hHolder.sbpCv24, stats24hHolder.dbpCv24, stats24hHolder.pulseCv24, stats24hHolder.cvTitle24, entityd, 1);
                                break;
                            case 7://RPP
                                // The RPP row uses mode 2 and the down-rate row uses mode 3. The
                                // peak, valley, cq and cj rows use mode 0, which blanks their
                                // cells.
                                bindValueCell(stats24hHolder.sbpRpp24, stats24hHolder.dbpRpp24, stats24hHolder.pulseRpp24, stats24hHolder.rppTitle24, entityd, 2);
                                break;
                            case 8://下降率
                                bindValueCell(stats24hHolder.sbpDownRate24, stats24hHolder.dbpDownRate24, stats24hHolder.pulseDownRate24, stats24hHolder.downRateTitle24, entityd, 3);
                                break;
                            case 9://高峰
                                bindValueCell(stats24hHolder.peakSbp24, stats24hHolder.peakDbp24, stats24hHolder.peakPulse24, stats24hHolder.peakTitle24, entityd, 0);
                                break;
                            case 10://低谷
                                bindValueCell(stats24hHolder.valleySbp24, stats24hHolder.valleyDbp24, stats24hHolder.valleyPulse24, stats24hHolder.valleyTitle24, entityd, 0);
                                break;
                            case 11:
                                bindValueCell(stats24hHolder.sbpCq24, stats24hHolder.dbpCq24, stats24hHolder.pulseCq24, stats24hHolder.cqTitle24, entityd, 0);
                                break;
                            case 12:
                                bindValueCell(stats24hHolder.sbpCj24, stats24hHolder.dbpCj24, stats24hHolder.pulseCj24, stats24hHolder.cjTitle24, entityd, 0);
                                break;
                        }
                    }
                }
            }
        } else if (holder instanceof Stats48hHolder) {
            // 48-hour grid: the count is parsed as above, and only entity types 1 to 3 (max, min,
            // avg) are shown, all in whole-number mode 1.
            AnalysisItem.AnalysisTypeFive statsItem = (AnalysisItem.AnalysisTypeFive) items.get(position);
            Stats48hHolder stats48hHolder = (Stats48hHolder) holder;
            int rcount =  0;
            if(!statsItem.title.equals(""))
            {
                rcount = Integer.parseInt(statsItem.title);
            }
            stats48hHolder.recordCount48.setText("测量数据 " + rcount + " 条");
            if(statsItem.entities.size() > 0){
                if (statsItem.entities != null) {
                    for (AnalysisDataEntity entityd : statsItem.entities) {
                        switch (entityd.getType()) {
                            case 1://最大值
                                bindValueCell(stats48hHolder.maxSbp48, stats48hHolder.maxDbp48, stats48hHolder.maxPulse48, stats48hHolder.maxTitle48, entityd, 1);
                                break;
                            case 2://最小值
                                bindValueCell(stats48hHolder.minSbp48, stats48hHolder.minDbp48, stats48hHolder.minPulse48, stats48hHolder.minTitle48, entityd, 1);
                                break;
                            case 3://平均值
                                bindValueCell(stats48hHolder.avgSbp48, stats48hHolder.avgDbp48, stats48hHolder.avgPulse48, stats48hHolder.avgTitle48, entityd, 1);
                                break;
                        }
                    }
                }
            }
        } else if (holder instanceof Stats72hHolder) {
            // 72-hour grid, handled exactly like the 48-hour grid.
            AnalysisItem.AnalysisTypeSix statsItem = (AnalysisItem.AnalysisTypeSix) items.get(position);
            Stats72hHolder stats72hHolder = (Stats72hHolder) holder;
            int rcount =  0;
            if(!statsItem.title.equals(""))
            {
                rcount = Integer.parseInt(statsItem.title);
            }
            stats72hHolder.recordCount72.setText("测量数据 " + rcount + " 条");
            if(statsItem.entities.size() > 0){
                if (statsItem.entities != null) {
                    for (AnalysisDataEntity entityd : statsItem.entities) {
                        switch (entityd.getType()) {
                            case 1://最大值
                                bindValueCell(stats72hHolder.maxSbp72, stats72hHolder.maxDbp72, stats72hHolder.maxPulse72, stats72hHolder.maxTitle72, entityd, 1);
                                break;
                            case 2://最小值
                                bindValueCell(stats72hHolder.minSbp72, stats72hHolder.minDbp72, stats72hHolder.minPulse72, stats72hHolder.minTitle72, entityd, 1);
                                break;
                            case 3://平均值
                                bindValueCell(stats72hHolder.avgSbp72, stats72hHolder.avgDbp72, stats72hHolder.avgPulse72, stats72hHolder.avgTitle72, entityd, 1);
                                break;
                        }
                    }
                }
            }
        } else if (holder instanceof StatsDayHolder) {
            // Day grid: types 1 to 6 all use mode 1, so load, std and cv values are shown as whole
            // numbers unless ps contains "%".
            AnalysisItem.AnalysisTypeSeven statsItem = (AnalysisItem.AnalysisTypeSeven) items.get(position);
            StatsDayHolder statsDayHolder = (StatsDayHolder) holder;
            int rcount =  0;
            if(!statsItem.title.equals(""))
            {
                rcount = Integer.parseInt(statsItem.title);
            }
            statsDayHolder.recordCountDay.setText("测量数据 " + rcount + " 条");
            if(statsItem.entities.size() > 0){
                if (statsItem.entities != null) {
                    for (AnalysisDataEntity entityd : statsItem.entities) {
                        switch (entityd.getType()) {
                            case 1: //最大值
                                bindValueCell(statsDayHolder.maxSbpDay, statsDayHolder.maxDbpDay, statsDayHolder.maxPulseDay, statsDayHolder.maxTitleDay, entityd, 1);
                                break;
                            case 2: // 最小值
                                bindValueCell(statsDayHolder.minSbpDay, statsDayHolder.minDbpDay, statsDayHolder.minPulseDay, statsDayHolder.minTitleDay, entityd, 1);
                                break;
                            case 3: // 平均值
                                bindValueCell(statsDayHolder.avgSbpDay, statsDayHolder.avgDbpDay, statsDayHolder.avgPulseDay, statsDayHolder.avgTitleDay, entityd, 1);
                                break;
                            case 4: // 负担
                                bindValueCell(statsDayHolder.sbpLoadDay, statsDayHolder.dbpLoadDay, statsDayHolder.pulseLoadDay, statsDayHolder.loadTitleDay, entityd, 1);
                                break;
                            case 5: // 标准差
                                bindValueCell(statsDayHolder.sbpStdDay, statsDayHolder.dbpStdDay, statsDayHolder.pulseStdDay, statsDayHolder.stdTitleDay, entityd, 1);
                                break;
                            case 6: // CV
                                bindValueCell(statsDayHolder.sbpCvDay, statsDayHolder.dbpCvDay, statsDayHolder.pulseCvDay, statsDayHolder.cvTitleDay, entityd, 1);
                                break;
                        }
                    }
                }
            }

        } else if (holder instanceof StatsNightHolder) {
            // Night grid, with the same type mapping and mode as the day grid.
            AnalysisItem.AnalysisTypeEight statsItem = (AnalysisItem.AnalysisTypeEight) items.get(position);
            StatsNightHolder statsNightHolder = (StatsNightHolder) holder;
            int rcount =  0;
            if(!statsItem.title.equals(""))
            {
                rcount = Integer.parseInt(statsItem.title);
            }
            statsNightHolder.recordCountNight.setText("测量数据 " + rcount + " 条");
            if(statsItem.entities.size() > 0){
                if (statsItem.entities != null) {
                    for (AnalysisDataEntity entityd : statsItem.entities) {
                        switch (entityd.getType()) {
                            case 1: //最大值
                                bindValueCell(statsNightHolder.maxSbpNight, statsNightHolder.maxDbpNight, statsNightHolder.maxPulseNight, statsNightHolder.maxTitleNight, entityd, 1);
                                break;
                            case 2: // 最小值
                                bindValueCell(statsNightHolder.minSbpNight, statsNightHolder.minDbpNight, statsNightHolder.minPulseNight, statsNightHolder.minTitleNight, entityd, 1);
                                break;
                            case 3: // 平均值
                                bindValueCell(statsNightHolder.avgSbpNight, statsNightHolder.avgDbpNight, statsNightHolder.avgPulseNight, statsNightHolder.avgTitleNight, entityd, 1);
                                break;
                            case 4: // 负担
                                bindValueCell(statsNightHolder.sbpLoadNight, statsNightHolder.dbpLoadNight, statsNightHolder.pulseLoadNight, statsNightHolder.loadTitleNight, entityd, 1);
                                break;
                            case 5: // 标准差
                                bindValueCell(statsNightHolder.sbpStdNight, statsNightHolder.dbpStdNight, statsNightHolder.pulseStdNight, statsNightHolder.stdTitleNight, entityd, 1);
                                break;
                            case 6: // CV
                                bindValueCell(statsNightHolder.sbpCvNight, statsNightHolder.dbpCvNight, statsNightHolder.pulseCvNight, statsNightHolder.cvTitleNight, entityd, 1);
                                break;
                        }
                    }
                }
            }

        } else if (holder instanceof FooterHolder) {
            // 页脚无需绑定数据
        } else if (holder instanceof ChartHolder) {
            // Styles and then fills on every bind, because fillTrendChart relies on the formatters
            // that styleChart installs. The trend list and the highlight window both come from the
            // TrendItem.
            AnalysisItem.TrendItem trendItem = (AnalysisItem.TrendItem) items.get(position);
            ChartHolder chartHolder = (ChartHolder) holder;
            styleChart(chartHolder.chart);
            fillTrendChart(chartHolder.chart, trendItem.trends, trendItem);
        }
    }
    /**
     * Inflates the layout for a view type without attaching it, since RecyclerView adds the view
     * itself. Type 1 is the header, 2 the summary line, 3 the chart, 4 to 8 the 24h, 48h, 72h, day
     * and night grids, and 9 the footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bp_recording_name, parent, false);

            return new UserHeaderHolder(view);
        }
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bp_recording_head, parent, false);

            return new AverageHolder(view);
        }
        if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bp_recording_24, parent, false);

            return new Stats24hHolder(view);
        }
        if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bp_recording_48, parent, false);

            return new Stats48hHolder(view);
        }
        if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bp_recording_72, parent, false);

            return new Stats72hHolder(view);
        }
        if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bp_recording_day, parent, false);

            return new StatsDayHolder(view);
        }
        if (viewType == 8) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bp_recording_night, parent, false);

            return new StatsNightHolder(view);
        }
        if (viewType == 9) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bp_detail_foot, parent, false);

            return new FooterHolder(view);
        }

        if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bp_detail_img, parent, false);

            return new ChartHolder(view);
        }

        // Any other type fails here at creation time, before any bind is attempted.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }
    /**
     * Callback for taps on the 24-hour grid's parameter icon. It carries no position or item, so
     * the receiver is not told which row was tapped.
     */
    public interface OnHelpClickListener {
        void onHelpClick();
    }
}
