/*
 * Edits or displays a measurement plan, which has a measurement window, a daily reminder window
 * and an interval, and saves it through AmbulatoryBpPlanViewModel. initData shows editable
 * defaults: reminders from 08:00 to 20:00 and 15 minutes. A sticky BloodPlans event, received only
 * between onResume and onPause, replaces them with an existing plan and locks the window rows.
 * Picker dialogs write their choices into the TextViews, and onSaveClicked parses that text back
 * into milliseconds for a CreatePlanEvent. The screen closes when the view model reports success,
 * or when Bluetooth is refused.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.entity.net.response.BloodPlans;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AmbulatoryBpPlanViewModel;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.data.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

public class AmbulatoryBpPlanActivity extends BleActivity<AmbulatoryBpPlanViewModel>  {

    @Bind(R.id.image_begintime)
    ImageView image_begintime;
    @Bind(R.id.image_begintime1)
    ImageView image_begintime1;
    @Bind(R.id.tv_begin_time)
    TextView tv_begin_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;

    @Bind(R.id.tv_begin_remind)
    TextView tv_begin_remind;
    @Bind(R.id.tv_end_remind)
    TextView tv_end_remind;
    @Bind(R.id.tv_interval)
    TextView tv_interval;

    @Bind(R.id.layout_begin_time)
    ConstraintLayout layout_begin_time;
    @Bind(R.id.layout_end_time)
    ConstraintLayout layout_end_time;

    /**
     * The same pattern renders and parses the window times, so it must match the text showPlanTime
     * writes, or the save cannot parse it back.
     */
    String timeFormatString = "MM月dd日 HH:mm";
    String remindTimeFormatString = "HH:mm";
    /**
     * intervalTime is in minutes; intervalIndex is the preselected option in the interval picker,
     * 0 for "15" and 1 for "30".
     */
    int intervalTime = 15;
    int intervalIndex = 0;
    /**
     * The reminder start and end hour and minute, passed as the picker's preselected option
     * indexes; only updatePlanViews(2) changes them.
     */
    int remindTime = 8;
    int remindMinute = 0;
    int endTime = 20;
    int endMinute = 0;

    /**
     * Built lazily on the first tap and then reused, so later openings keep the last selection.
     */
    private TimePickerView pvTime1;
    private final static boolean[] DEFAULT_TYPE = new boolean[]{false, true, true, true, true, false};

    BloodPlans bloodPlans;
    Context context;


    /**
     * The index extra becomes planIndex; passing 2 makes a save reuse the id of the received plan.
     */
    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, AmbulatoryBpPlanActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void onBluetoothReady() {
        showMessage(getString(R.string.ble_has_open));
        viewModel.connect();
    }

    @Override
    protected void onBluetoothDenied() {
        showMessage(getString(R.string.ble_is_unavailable));
        finish();
    }

    /**
     * Being sticky, a plan posted before this screen registers in onResume is still delivered;
     * removing it afterwards stops it from being delivered again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void GetBloodPlans(BloodPlans bloodPlans){
        this.bloodPlans = bloodPlans;
        viewModel.bloodPlans = bloodPlans;
        updatePlanViews(2);
        EventBus.getDefault().removeStickyEvent(bloodPlans);
    }

    /**
     * For a remind time of 08:30, part 1 gives "08" and part 2 gives "30", which callers parse to
     * 8 and 30; any other part gives "".
     */
    public String formatBloodTimePart(long millis, int part) {
        if (part == 1) {
            return viewModel.formatTimestamp(millis, "HH");
        }

        if (part == 2) {
            return viewModel.formatTimestamp(millis, "mm");
        }

        return "";
    }

    // source 1: editable new plan, source 2: show an existing plan
    public void updatePlanViews(int source) {
        // Only source 1 resets the views; zero and negative values return without changing
        // anything.
        if (source <= 0 || source == 1) {
            if (source == 1) {
                image_begintime.setImageResource(R.drawable.plan_time_ico);
                layout_begin_time.setEnabled(true);
                layout_end_time.setEnabled(true);
                tv_begin_remind.setText(String.format("%02d", remindTime) + ":" + String.format("%02d", remindMinute));
                tv_end_remind.setText(String.format("%02d", endTime) + ":" + String.format("%02d", endMinute));
            }
            return;
        }

        if (source != 2) {
            return;
        }

        // Needs bloodPlans to be set, which GetBloodPlans does just before this call.
        image_begintime.setImageResource(R.drawable.plan_time_ico_gry);
        image_begintime1.setImageResource(R.drawable.plan_time_ico_gry);
        tv_begin_time.setText(viewModel.formatTimestamp(bloodPlans.getBloodStart(), timeFormatString));
        tv_end_time.setText(viewModel.formatTimestamp(bloodPlans.getBloodEnd(), timeFormatString));
        tv_begin_remind.setText(viewModel.formatTimestamp(bloodPlans.getRemindStart(), remindTimeFormatString));
        remindTime = Integer.parseInt(formatBloodTimePart(bloodPlans.getRemindStart(), 1));
        remindMinute = Integer.parseInt(formatBloodTimePart(bloodPlans.getRemindStart(), 2));
        tv_end_remind.setText(viewModel.formatTimestamp(bloodPlans.getRemindEnd(), remindTimeFormatString));
        endTime = Integer.parseInt(formatBloodTimePart(bloodPlans.getRemindEnd(), 1));
        endMinute = Integer.parseInt(formatBloodTimePart(bloodPlans.getRemindEnd(), 2));
        tv_interval.setText(bloodPlans.getMeasureInterval() + "分钟");
        intervalTime = bloodPlans.getMeasureInterval();
        // Any interval other than 15, not only 30, selects the second picker option.
        if (bloodPlans.getMeasureInterval() == 15) {
            intervalIndex = 0;
        } else {
            intervalIndex = 1;
        }

        // Disabled rows ignore clicks, so the start-time picker cannot alter an existing plan's
        // window.
        layout_begin_time.setEnabled(false);
        layout_end_time.setEnabled(false);

    }


    int planIndex = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambulatory_bp_plan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        StatusBarUtils.setStatusBarLightMode(this);
        context = this;
        // Defaults to -1 when the extra is absent, which is treated like a new plan.
        planIndex = getIntent().getIntExtra("index", -1);
        // Shows editable defaults; a plan that arrives later through GetBloodPlans overwrites
        // them.
        updatePlanViews(1);
        // Called here, before any picker can open, since the reminder picker reads viewModel.hours
        // and viewModel.minutes.
        viewModel.initTimePickers();


        viewModel.settingSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Closes the screen only when the view model reports true after a save.
                if(aBoolean==true) {
                    finish();

                }
            }
        });

    }




    @OnClick(R.id.bt_back)
    public void onBackClicked() {
        finish();
    }
    @OnClick(R.id.layout_begin_remind)
    public void onBeginRemind(){
        ShowRemindPickWheel(tv_begin_remind,remindTime,remindMinute);
    }
    @OnClick(R.id.layout_end_remind)
    public void onEndRemind() {
        ShowRemindPickWheel(tv_end_remind,endTime,endMinute);
    }
    @OnClick(R.id.layout_begin_time)
    public void onBeginTime() {
        ShowBeginTimePickWheel(tv_begin_time);
    }
    CreatePlanEvent planEvent;
    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        planEvent = new CreatePlanEvent();
        // Update mode reads bloodPlans, so it depends on a plan having been received; otherwise id
        // 0 is sent.
        if (planIndex == 2) {

            planEvent.setId(bloodPlans.getId());

        } else {
              planEvent.setId(0);

        }
        planEvent.setAccountGuid(SaveUtils.getUserId());
        // Times come from the displayed text rather than from fields, so the TextViews hold the
        // values that get saved.
        planEvent.setBloodStart(viewModel.parseToMillis(tv_begin_time.getText().toString(), timeFormatString));
        planEvent.setBloodEnd(viewModel.parseToMillis(tv_end_time.getText().toString(), timeFormatString));
        planEvent.setRemindStart(viewModel.parseToMillis(tv_begin_remind.getText().toString(), remindTimeFormatString));
        planEvent.setRemindEnd(viewModel.parseToMillis(tv_end_remind.getText().toString(), remindTimeFormatString));
        planEvent.setMeasureInterval(intervalTime);
        viewModel.savePlan(planEvent);


    }


    @OnClick(R.id.layout_interval)
    public void onInterval() {
        showTimePickerType1();

    }



    @OnClick(R.id.btn_open_bluetooth)
    void openBluetooth() {

        // Asks the user only when Bluetooth is off; if it is already on, the tap does nothing.
        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
        }
    }
    @OnClick(R.id.btn_bond)
    void goToBond() {
        startActivityForResult(BraceletPairActivity.newIntent(this), 384);
    }



    @Override
    protected void onPause() {
        super.onPause();

        // Registration is limited to the visible period, so sticky plans are applied only while
        // the screen is shown.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the view model on every return to the screen before registering for events.
        viewModel.refresh();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    /**
     * With option1 = 1 the text becomes "30分钟" and intervalTime becomes 30; intervalIndex is left
     * unchanged, so the next picker still preselects the old option.
     */
    private boolean onIntervalChanged(String[] data, View view, int option1, int option2, int option3) {
        tv_interval.setText(data[option1] + "分钟");
        int te1 = Integer.parseInt(data[option1]);
        intervalTime = te1;

        return false;
    }

    public void showTimePickerType1() {
        try {
            // The option strings are also parsed as the interval value, so each must be a plain
            // number of minutes.
            final String[] startTime = new String[]{"15", "30"};

            OptionsPickerView<String> pvTime = new OptionsPickerBuilder(this, (v, option1, option2, option3) -> onIntervalChanged(startTime, v, option1, option2, option3)).setTitleText("时间点选择").isDialog(true).setSelectOptions(intervalIndex).build();

            pvTime.setPicker(startTime);

            pvTime.show();
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Option indexes are formatted as the time, so hour index 7 and minute index 5 give "07:05";
     * this relies on the lists starting at zero.
     */
    private static boolean setPickedTime(TextView e, View view, int option1, int option2, int option3) {
        String text = String.format("%02d", option1) + ":"
                + String.format("%02d", option2);
        e.setText(text);
        return false;
    }

    /**
     * The parameters shadow the fields of the same name; the picked value only updates the
     * TextView.
     */
    private void ShowRemindPickWheel(TextView e,int remindTime, int remindMinute) {

        try {
            OptionsPickerView<String> pvTime = new OptionsPickerBuilder(this, (v, option1, option2, option3) -> setPickedTime(e, v, option1, option2, option3)).setTitleText("时间点选择").isDialog(true).setSelectOptions(remindTime, remindMinute).build();
            pvTime.setPicker(viewModel.hours, viewModel.minutes);

            pvTime.show();
        } catch (Exception e1) {
            e1.toString();
        }

    }



    private void ShowBeginTimePickWheel(TextView e) {
        if (pvTime1 == null) {
            Calendar nextYear = Calendar.getInstance();
            nextYear.setTime(DateUtils.getNowDate());

            // The type flags show only hour and minute, starting from the current time.
            pvTime1 = new TimePickerBuilder(context, (data, v) -> onBeginTimeChanged(data, v)).setTimeSelectChangeListener(data -> onBeginTimeSelected(data)).setType(false, false, false, true, true, false).setTitleText("开始时间").setDate(nextYear).build();
        }

        pvTime1.show();
    }

    private void onBeginTimeChanged(Date data, View v) {
        showPlanTime(data);
    }

    // The picked time of day starts today and ends tomorrow
    public void showPlanTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        DateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        String from = dateFormat.format(new Date());
        String to = dateFormat.format(calendar.getTime());
        tv_begin_time.setText(from + " " + DateUtils.date2String(date, DateUtils.HHmm.get()));
        tv_end_time.setText(to + " " + DateUtils.date2String(date, DateUtils.HHmm.get()));
    }

    /**
     * Logs only; the picked time is applied through onBeginTimeChanged when the user confirms.
     */
    private static void onBeginTimeSelected(Date data) {


        String tag = "pvTime";
        Log.i(tag, "onTimeSelectChanged");

    }

}
