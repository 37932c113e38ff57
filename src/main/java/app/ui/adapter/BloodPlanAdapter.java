/*
 * Renders blood pressure plans as cards that show the plan's time span, six rounded averages
 * colored by their status, and one action button chosen by the record status; taps go to a
 * BloodPlanListener. The plan list and listener are static fields shared by every instance, which
 * lets the static view holder's click handlers read them, and each construction replaces both.
 * Handlers resolve the tapped row through getAdapterPosition and pass the BloodPlans object
 * itself, not its index.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.response.BloodPlans;
import com.dorrotra.maiganapp.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class BloodPlanAdapter extends RecyclerView.Adapter<BloodPlanAdapter.BloodPlanViewHolder> {

    /**
     * Static, so the most recently constructed adapter's list is the one every holder's handlers
     * look up.
     */
    private static List<BloodPlans> plans;
    private static BloodPlanListener listener;

    public BloodPlanAdapter(List<BloodPlans> plans, BloodPlanListener listener) {
        this.plans = plans;
        this.listener = listener;
    }

    /**
     * Converts epoch milliseconds to local time in the device's default zone, then formats month,
     * day, hour and minute with literal date characters and two spaces between date and time.
     */
    private String formatTime(long time) {
        LocalDateTime ldt = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
        String s = ldt.format(DateTimeFormatter.ofPattern("MM月dd日  HH:mm"));
        return s;
    }

    /**
     * Sets the text and picks a color from status: 0 gives the black text color and 1 the warning
     * red; any other status leaves the view's current color untouched.
     */
    public void bindValue(TextView view, String value, int status) {
        view.setText(value);
        if (status == 0) {
            //black
            view.setTextColor(view.getContext().getResources().getColor(R.color.black_text));
        } else if (status == 1) {
            //red
            view.setTextColor(view.getContext().getResources().getColor(R.color.warningRed));
        }
    }

    @Override
    public void onBindViewHolder(BloodPlanViewHolder holder, int position) {
        BloodPlans item = plans.get(position);
        // Each end goes through formatTime on its own, so a span that crosses midnight still shows
        // the date of each end.
        holder.planTime.setText(formatTime(item.getBloodStart()) + " 到 " + formatTime(item.getBloodEnd()));

        // Averages are rounded to the nearest whole number with halves going up, so 120.5 shows as
        // 121; string concatenation turns the number into text. Systolic fills the first value of
        // each pair and diastolic the second, for the 24-hour, day and night rows.
        bindValue(holder.value24hOne, "" + Math.round(item.getSystolicAvg()), item.getSystolicAvgStatus());
        bindValue(holder.value24hTwo, "" + Math.round(item.getDiastolicAvg()), item.getDiastolicAvgStatus());
        bindValue(holder.dayValueOne, "" + Math.round(item.getSystolicDayAvg()), item.getSystolicDayAvgStatus());
        bindValue(holder.dayValueTwo, "" + Math.round(item.getDiastolicDayAvg()), item.getDiastolicDayAvgStatus());
        bindValue(holder.nightValueOne, "" + Math.round(item.getSystolicNightAvg()), item.getSystolicNightAvgStatus());
        bindValue(holder.nightValueTwo, "" + Math.round(item.getDiastolicNightAvg()), item.getDiastolicNightAvgStatus());

        // Exactly one of the three status buttons is visible: status 0 shows update, 1 shows
        // restart, and any other value shows the never button. Every branch sets all three, so a
        // recycled holder keeps no visibility from its previous row; the sleep time and delete
        // buttons are not touched here.
        if (item.getBloodRecordStatus() == 0) {
            holder.restartButton.setVisibility(View.GONE);
            holder.updateButton.setVisibility(View.VISIBLE);
            holder.neverButton.setVisibility(View.GONE);
        } else if (item.getBloodRecordStatus() == 1) {
            holder.restartButton.setVisibility(View.VISIBLE);
            holder.updateButton.setVisibility(View.GONE);
            holder.neverButton.setVisibility(View.GONE);
        } else {
            holder.restartButton.setVisibility(View.GONE);
            holder.updateButton.setVisibility(View.GONE);
            holder.neverButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public BloodPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_blood_plan_item, parent, false);
        BloodPlanViewHolder holder = new BloodPlanViewHolder(view);
        return holder;
    }

    /**
     * Looks up its views once and wires all five click handlers at creation, so binding only
     * changes text, colors and visibility.
     */
    public static class BloodPlanViewHolder extends RecyclerView.ViewHolder {
        TextView planTime;
        TextView value24hOne, value24hTwo;
        TextView dayValueOne, dayValueTwo;
        TextView nightValueOne, nightValueTwo;
        ShadowButton restartButton, neverButton, updateButton, sleepTimeButton;
        ImageView deleteButton;
        XUILinearLayout planLayout;

        public BloodPlanViewHolder(View view) {
            super(view);
            planTime = view.findViewById(R.id.tv_plan_time);
            value24hOne = view.findViewById(R.id.tv_24hour_value1);
            value24hTwo = view.findViewById(R.id.tv_24hour_value2);
            dayValueOne = view.findViewById(R.id.tv_day_value1);
            dayValueTwo = view.findViewById(R.id.tv_day_value2);
            nightValueOne = view.findViewById(R.id.tv_night_value1);
            nightValueTwo = view.findViewById(R.id.tv_night_value2);
            restartButton = view.findViewById(R.id.bp_btn_restart);
            neverButton = view.findViewById(R.id.btn_never);
            updateButton = view.findViewById(R.id.bp_btn_update);
            sleepTimeButton = view.findViewById(R.id.bp_btn_sleeptime);
            deleteButton = view.findViewById(R.id.bp_btn_delete);
            planLayout = view.findViewById(R.id.xlayout_plan);
            planLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // getAdapterPosition returns -1 when the holder has no current adapter
                        // position, as during removal; such taps are dropped rather than used to
                        // index the list.
                        int position = getAdapterPosition();
                        if (position != -1) {
                            listener.onItemClick(plans.get(position));
                        }

                    }
                }
            });
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        int position = getAdapterPosition();
                        if (position != -1) {
                            listener.onRestartClick(plans.get(position));
                        }

                    }
                }
            });
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        int position = getAdapterPosition();
                        if (position != -1) {
                            listener.onUpdateClick(plans.get(position));
                        }
                    }
                }
            });
            sleepTimeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        int position = getAdapterPosition();
                        if (position != -1) {
                            listener.onSleepTimeClick(plans.get(position));
                        }
                    }
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        int position = getAdapterPosition();
                        if (position != -1) {
                            listener.onDeleteClick(plans.get(position));
                        }
                    }
                }
            });
        }
    }

    /**
     * Each callback receives the tapped plan object, read from the shared list at the moment of
     * the tap.
     */
    public interface BloodPlanListener {
        void onItemClick(BloodPlans plan);
        void onRestartClick(BloodPlans plan);
        void onUpdateClick(BloodPlans plan);
        void onSleepTimeClick(BloodPlans plan);
        void onDeleteClick(BloodPlans plan);
    }


}
