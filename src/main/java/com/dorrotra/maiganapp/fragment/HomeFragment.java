package com.dorrotra.maiganapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.AmbulatoryBpActivity;
import com.dorrotra.maiganapp.activity.GlucoseCalibrationActivity;
import com.dorrotra.maiganapp.activity.GlucoseFeedbackPlanNotJoinActivity;
import com.dorrotra.maiganapp.activity.GlucoseRequestAdActivity;
import com.dorrotra.maiganapp.activity.HistoryEcgActivity;
import com.dorrotra.maiganapp.activity.HistoryHealthActivity;
import com.dorrotra.maiganapp.activity.HistoryPwRecordActivity;
import com.dorrotra.maiganapp.activity.MedicationReminderActivity;
import com.dorrotra.maiganapp.viewmodel.MeasureViewModel3;
import com.dorrotra.maiganapp.widget.EmergencyCallButton;

import app.databinding.HomeBinding3;
import app.model.HomeDataModel;
import refresh.DataRefresher;

import org.greenrobot.eventbus.EventBus;
import app.share.IndicatorFormatter;
import app.ui.adapter.HomePwAdapter;

/**
 * The home tab of the main screen: the latest measurement with its wave, the cards that open the
 * measurement records and the health history on the day of the latest measurement, the ECG
 * history, the ambulatory blood-pressure plans and the medication reminders, the glucose screens,
 * and the first-aid button; a new measurement (DataRefresher) reloads the tab when the main screen
 * shows again.
 */
public class HomeFragment extends BaseFragment<MeasureViewModel3> {

    private HomeBinding3 home;
    private androidx.databinding.Observable.OnPropertyChangedCallback firstAidBoughtCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        home = (HomeBinding3) binding;
        HomePwAdapter chartAdapter = new HomePwAdapter(home.recyclerView);
        home.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        home.recyclerView.setAdapter(chartAdapter);
        viewModel.chartItems.observe(this, chartAdapter::setItems);
        viewModel.dataLoading.observe(this, loading -> {
            home.refreshLayout.setRefreshing(loading);
            if (!loading) {
                showMeasurement();
            }
        });
        viewModel.homeData.observe(this, this::showSummary);
        home.refreshLayout.setOnRefreshListener(viewModel::loadHomeData);

        home.cardTwo.setOnClickListener(v -> startActivity(HistoryEcgActivity.newIntent(getContext(),
                SaveUtils.getUserId(), ecgTime())));
        home.cardOne.setOnClickListener(v -> startActivity(HistoryPwRecordActivity.newIntent(getContext(),
                SaveUtils.getUserId(), viewModel.isMale(), measureTime())));
        home.cardThree.setOnClickListener(v -> startActivity(HistoryHealthActivity.newIntent(getContext(),
                SaveUtils.getUserId(), viewModel.isMale(), measureTime())));
        home.cardFour.setOnClickListener(v -> startActivity(AmbulatoryBpActivity.newIntent(getContext())));
        home.cardFive.setOnClickListener(v -> startActivity(MedicationReminderActivity.newIntent(getContext())));
        home.linearLayout.setOnClickListener(v -> startActivity(SaveUtils.isBloodGlucoseAuthorized()
                ? GlucoseCalibrationActivity.createIntent(getContext())
                : GlucoseRequestAdActivity.createIntent(getContext())));
        home.layoutBottom.setOnClickListener(v -> startActivity(
                new Intent(getContext(), GlucoseFeedbackPlanNotJoinActivity.class)));

        home.emergencyCallButton.setOnClick(new EmergencyCallButton.EmergencyCallListener() {
            @Override
            public void onTap() {
                showToast(getString(R.string.home_emergency_hint));
            }

            @Override
            public void onLongPress2() {
                if (viewModel.firstAidPhones != null && viewModel.firstAidPhones.length > 0) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.firstAidPhones[0])));
                }
            }
        });
        viewModel.firstAidBought.addOnPropertyChangedCallback(firstAidBoughtCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                showFirstAid();
            }
        });
        viewModel.loadFirstAid();
        showFirstAid();
        viewModel.fetchFirstAidPhone();
        viewModel.loadHomeData();
    }

    @Override
    public void onDestroyView() {
        viewModel.firstAidBought.removeOnPropertyChangedCallback(firstAidBoughtCallback);
        super.onDestroyView();
    }

    /**
     * Back on the main screen after a measurement (DataRefresher's event), the tab loads again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (EventBus.getDefault().removeStickyEvent(DataRefresher.RefreshEvent.class) != null) {
            viewModel.loadHomeData();
        }
    }

    /**
     * The first-aid button while the service is bought, its disabled form otherwise.
     */
    private void showFirstAid() {
        boolean bought = viewModel.firstAidBought.get();
        home.emergencyCallButton.setVisibility(bought ? View.VISIBLE : View.GONE);
        home.contentLayout.setVisibility(bought ? View.GONE : View.VISIBLE);
    }

    /**
     * The values of the latest measurement, a dash for each before there is one; the pulse score
     * shows only when it rounds above 0, the glucose only to users with the glucose service.
     */
    private void showMeasurement() {
        PwDataEntity data = viewModel.currentData;
        home.xuiLinearLayout.setVisibility(data != null && Math.round(data.ws) > 0 ? View.VISIBLE : View.GONE);
        home.titleText.setText(data == null ? "-" : String.valueOf(Math.round(data.ws)));
        home.textTwo.setText(data == null ? viewModel.mainValue.get() : viewModel.mainValue.get() + " " + viewModel.unitText.get());
        home.textFive.setText(data == null ? "-" : value(data.pm, data.pmUnit));
        home.textSeven.setText(data == null ? "-" : value(data.hr, data.hrUnit));
        home.textSix.setText(data == null ? "-" : value(data.tpr, data.tprUnit));
        home.textFour.setText(data == null ? "-" : value(data.co, data.coUnit));
        home.textOne.setText(data == null ? "-" : value(data.v0, data.v0Unit));
        home.textThree.setText(!SaveUtils.isBloodGlucoseAuthorized() ? getString(R.string.blood_glucose_unauthorize)
                : data == null ? "-" : value(data.bg, data.bgUnit));
    }

    private static String value(float value, String unit) {
        return IndicatorFormatter.formatAdaptive(value) + (unit == null ? "" : " " + unit);
    }

    /**
     * The ECG card names the last ECG, the medication card the next dose.
     */
    private void showSummary(HomeDataModel data) {
        home.textNine.setText(data.ecgMeasureTime > 0
                ? getString(R.string.home_ecg_last, DateFormat.format("yyyy-MM-dd HH:mm", data.ecgMeasureTime))
                : getString(R.string.mine_ecg));
        home.textFourteen.setText(data.nextRemindTime > 0
                ? getString(R.string.home_medication_next, DateFormat.format("MM-dd HH:mm", data.nextRemindTime), data.nextRemindDrugVariety)
                : getString(R.string.home_medication));
    }

    /**
     * The histories open on the day of the latest measurement, or today.
     */
    private long measureTime() {
        return viewModel.currentData != null ? viewModel.currentData.time : System.currentTimeMillis();
    }

    /**
     * The ECG history opens on the day of the last ECG, or today.
     */
    private long ecgTime() {
        HomeDataModel data = viewModel.homeData.getValue();
        return data != null && data.ecgMeasureTime > 0 ? data.ecgMeasureTime : System.currentTimeMillis();
    }
}
