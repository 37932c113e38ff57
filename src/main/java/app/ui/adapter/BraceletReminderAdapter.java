/*
 * Shows a list of bracelet reminders beneath a header row that holds a five-page swipeable guide
 * with one dot indicator per page. The guide pages are inflated once in the constructor, and each
 * header holder's ViewPager gets a GuidePagerAdapter over them. Each reminder row shows its time
 * span, its repeat days and an enable switch. Row clicks, long clicks and switch changes go
 * through three shared listener objects that work out the row's position when the event fires.
 * They report it to ReminderListener minus one for the header.
 */
package app.ui.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.AlertReminderModel;

import com.bumptech.glide.Glide;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.GuideDotView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BraceletReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null. Every callback checks it first and then does nothing, and the long-click
     * callback also returns false.
     */
    private ReminderListener listener;
    /**
     * The adapter's own list. setReminders copies into it, so later changes to the caller's list
     * are not seen until setReminders is called again.
     */
    private List<AlertReminderModel> reminders = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * Five entries, one per guide page. The constructor pairs each index with the tip string and
     * the dot view of the same index.
     */
    private static final int[] GUIDE_IMAGES = new int[]{
            R.drawable.bracelet_reminder_guide_img0,
            R.drawable.bracelet_reminder_guide_img1,
            R.drawable.bracelet_reminder_guide_img2,
            R.drawable.bracelet_reminder_guide_img3,
            R.drawable.bracelet_reminder_guide_img4,
    };

    /**
     * Indexed like the boolean array from getLocalWeek, 0 to 6, and used only when the repeat days
     * match none of the three named patterns.
     */
    private String[] weekNames;
    private String everydayText;
    private String workdayText;
    private String weekendText;
    /**
     * Built once here and passed to every header holder's GuidePagerAdapter, so all headers share
     * the same page View objects.
     */
    private List<View> pageViews;

    public BraceletReminderAdapter(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        this.weekNames = recyclerView.getContext().getResources().getStringArray(R.array.week_ch_long);
        this.everydayText = recyclerView.getContext().getString(R.string.bracelet_reminder_everyday);
        this.workdayText = recyclerView.getContext().getString(R.string.bracelet_reminder_workday);
        this.weekendText = recyclerView.getContext().getString(R.string.bracelet_reminder_weekend);

        pageViews = new ArrayList<>();
        String[] tips = new String[]{
                recyclerView.getContext().getString(R.string.bracelet_reminder_tips0),
                recyclerView.getContext().getString(R.string.bracelet_reminder_tips1),
                recyclerView.getContext().getString(R.string.bracelet_reminder_tips2),
                recyclerView.getContext().getString(R.string.bracelet_reminder_tips3),
                recyclerView.getContext().getString(R.string.bracelet_reminder_tips4),
        };

        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            // Inflated with no parent, so the page stays detached until
            // GuidePagerAdapter.instantiateItem adds it to the pager.
            View page = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_bracelet_reminder_head_viewpager, null, false);

            ImageView iv_pic = page.findViewById(R.id.iv_pic);
            // Pages 0 and 1 are loaded as still bitmaps and pages 2 to 4 as GIF animations.
            if (i==1||i==0){
                Glide.with(recyclerView.getContext()).asBitmap().load(GUIDE_IMAGES[i]).into(iv_pic);

            }else {
                Glide.with(recyclerView.getContext()).asGif().load(GUIDE_IMAGES[i]).into(iv_pic);

            }

            ((TextView) page.findViewById(com.xuexiang.xutil.R.id.tv_info)).setText(tips[i]);
            pageViews.add(page);
        }
    }

    public void setListener(ReminderListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents rather than the list reference and rebinds everything, the header
     * included.
     */
    public void setReminders(List<AlertReminderModel> reminders) {
        this.reminders.clear();
        this.reminders.addAll(reminders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0. An empty reminder list still yields a count
        // of 1.
        return reminders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the guide header and type 2 a reminder row. onCreateViewHolder relies on
        // exactly these two values.
        return position == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReminderHolder) {
            final ReminderHolder reminderHolder = (ReminderHolder) holder;
            // The header takes position 0, so adapter position 1 maps to reminders.get(0).
            AlertReminderModel reminder = reminders.get(position - 1);
            Calendar startCalendar = reminder.getStartTime();
            int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            String startTime = DateFormat.format("HH:mm", startCalendar).toString();
            // Moves startCalendar forward by getSpanTime minutes so the same object gives the end
            // time and end day.
            startCalendar.add(Calendar.MINUTE, reminder.getSpanTime());
            int endDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            String endTime = DateFormat.format("HH:mm", startCalendar).toString();

            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(startTime).append(" - ");
            // Only the day of month is compared. For example, a start at 23:30 with a span of 60
            // ends at 00:30 on the next day, giving "23:30 - " plus the next-day text plus
            // "00:30".
            if (endDay != startDay) {
                timeBuilder.append(recyclerView.getContext().getString(R.string.bracelet_reminder_next_day));
            }
            timeBuilder.append(endTime);
            reminderHolder.timeView.setText(timeBuilder.toString());

            StringBuilder weekBuilder = new StringBuilder();
            // indices 1-5 are the workdays, 0 and 6 the weekend
            boolean[] weekState = reminder.getLocalWeek();
            // All seven days set gives the everyday text, days 1 to 5 alone give the workday text,
            // and days 0 and 6 alone give the weekend text. The checks run in that order.
            boolean everyday = weekState[1] == true && weekState[2] == true && weekState[3] == true && weekState[4] == true && weekState[5] == true;
            everyday = everyday && weekState[0] == true && weekState[6] == true;
            boolean workday = weekState[1] == true && weekState[2] == true && weekState[3] == true && weekState[4] == true && weekState[5] == true;
            workday = workday && weekState[0] == false && weekState[6] == false;
            boolean weekend = weekState[1] == false && weekState[2] == false && weekState[3] == false && weekState[4] == false && weekState[5] == false;
            weekend = weekend && weekState[0] == true && weekState[6] == true;
            if (everyday) {
                weekBuilder.append(everydayText);
            } else if (workday) {
                weekBuilder.append(workdayText);
            } else if (weekend) {
                weekBuilder.append(weekendText);
            } else {
                // Any other mix lists the names in index order, each followed by a space. Days 1
                // and 3, for example, give weekNames[1] + " " + weekNames[3] + " ".
                for (int i = 0; i < 7; i++) {
                    if (weekState[i]) {
                        weekBuilder.append(weekNames[i]).append(" ");
                    }
                }
            }
            reminderHolder.weekView.setText(weekBuilder.toString());

            // checkedListener is detached while the state is set, so binding a recycled switch
            // does not report onSwitchChanged.
            reminderHolder.switchView.setOnCheckedChangeListener(null);
            reminderHolder.switchView.setChecked(reminder.isEnable());
            reminderHolder.switchView.setOnCheckedChangeListener(checkedListener);
        } else if (holder instanceof PagerHolder) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 2 builds a reminder row and 1 builds the header. Any other value throws.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(recyclerView.getContext())
                    .inflate(R.layout.layout_bracelet_reminder_item, parent, false);
            ReminderHolder holder = new ReminderHolder(itemView);
            // One listener instance serves every row. It carries no position, and the row is found
            // from the view hierarchy when the event fires.
            holder.switchView.setOnCheckedChangeListener(checkedListener);
            holder.cardView.setOnClickListener(clickListener);
            holder.cardView.setOnLongClickListener(longClickListener);
            return holder;
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(recyclerView.getContext())
                    .inflate(R.layout.layout_bracelet_reminder_head, parent, false);
            PagerHolder holder = new PagerHolder(itemView);

            GuideDotView[] dotViews = new GuideDotView[]{
                    itemView.findViewById(R.id.dot0),
                    itemView.findViewById(R.id.dot1),
                    itemView.findViewById(R.id.dot2),
                    itemView.findViewById(R.id.dot3),
                    itemView.findViewById(R.id.dot4)
            };
            // Each dot gets the same pair of colour resources. Only dot 0 starts faded in,
            // matching the pager's first page.
            dotViews[0].setColors(R.color.background_grey, R.color.primaryBlue);
            dotViews[1].setColors(R.color.background_grey, R.color.primaryBlue);
            dotViews[2].setColors(R.color.background_grey, R.color.primaryBlue);
            dotViews[3].setColors(R.color.background_grey, R.color.primaryBlue);
            dotViews[4].setColors(R.color.background_grey, R.color.primaryBlue);
            dotViews[0].fadeIn();

            holder.viewPager.setAdapter(new GuidePagerAdapter(pageViews));
            // The listener keeps this holder's dot array, so each header drives only its own dots.
            holder.viewPager.addOnPageChangeListener(new GuidePageListener(dotViews));
            return holder;
        } else {
            throw new RuntimeException("there is unknown type ");
        }
    }

    // position 0 is the guide header, so item positions are shifted by one
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The listener is on cardView, whose parent is the row's item view that the
                // RecyclerView knows.
                int position = recyclerView.getChildLayoutPosition((View) v.getParent());
                listener.onItemClick(position - 1);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                int position = recyclerView.getChildLayoutPosition((View) v.getParent());
                listener.onItemLongClick(position - 1);
                // Returning true consumes the long press. With no listener it returns false so the
                // press is not consumed.
                return true;
            } else {
                return false;
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                // The switch sits two levels below the row's item view, so the grandparent is used
                // to find the layout position.
                int position = recyclerView.getChildLayoutPosition((View) buttonView.getParent().getParent());
                listener.onSwitchChanged(position - 1, isChecked);
            }
        }
    };

    /**
     * Positions passed here are already shifted past the header, so they index the list given to
     * setReminders.
     */
    public interface ReminderListener {
        void onItemClick(int position);

        void onItemLongClick(int position);

        void onSwitchChanged(int position, boolean isChecked);
    }

    private static class PagerHolder extends RecyclerView.ViewHolder {

        private ViewPager viewPager;

        PagerHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewPager);
        }
    }

    private static class ReminderHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView weekView;
        SwitchCompat switchView;
        View cardView;

        ReminderHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            weekView = itemView.findViewById(R.id.tv_week);
            switchView = itemView.findViewById(R.id.sw_remind);
            cardView = itemView.findViewById(R.id.card);
        }
    }

    /**
     * Pages come from a fixed list of ready-made views, and each page's key object is its View.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List<View> views;

        GuidePagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // Returns the view itself as the page key, which isViewFromObject then matches by
            // identity.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in the list, so the next instantiateItem can add it
            // again.
            container.removeView((View) object);
        }
    }

    private class GuidePageListener implements ViewPager.OnPageChangeListener {

        private GuideDotView[] dotViews;

        GuidePageListener(GuideDotView[] dotViews) {
            this.dotViews = dotViews;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Fades in the dot whose index equals the selected page and fades out all the others,
            // so one dot is highlighted at a time.
            for (int i = 0; i < dotViews.length; i++) {
                if (i != position) {
                    dotViews[i].fadeOut();
                } else {
                    dotViews[i].fadeIn();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
