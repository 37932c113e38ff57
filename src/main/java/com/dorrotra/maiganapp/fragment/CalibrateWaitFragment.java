/*
 * Shows a 60-second countdown. A CountDownTimer ticking every 500 ms writes the remaining whole
 * seconds to a label and advances a ring. When it finishes, it asks the activity-scoped view model
 * to advance a step. millisLeft keeps the remaining time, so a recreated view resumes the
 * countdown instead of restarting it.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;

import app.share.ScreenUtils;

import compat.ColorUtils;

public class CalibrateWaitFragment extends Fragment {
    @Bind(R.id.dv_progress)
    DecoView dv;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    private MeasurePwViewModel2 viewModel;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 60 000 ms. onTick lowers it and onFinish resets it, so a later run starts full
     * again.
     */
    private long millisLeft = 60 * 1000;

    private CountDownTimer newCountDownTimer(long millis) {
        return new CountDownTimer(millis, 500) {

        @Override
        public void onFinish() {
            // The reset comes before advanceStep, so any view created after the step ends starts a
            // fresh 60 seconds.
            millisLeft = 60 * 1000;
            viewModel.advanceStep();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            millisLeft = millisUntilFinished;
            // Integer division floors the value. With 45 300 ms left, the label shows 45 and the
            // ring gets 60 - 45 = 15 of its 0..60 range.
            int second = (int) (millisUntilFinished / 1000);
            tvSecond.setText(String.format("%d", second));
            dv.addEvent(new DecoEvent.Builder(60 - second)
                    .setIndex(seriesIndex).build());
        }
        };
    }

    public static CalibrateWaitFragment newInstance() {
        return new CalibrateWaitFragment();
    }


    private int seriesIndex;

    private void initDecoView() {
        SeriesItem seriesBack = new SeriesItem.Builder(ColorUtils.getColor(getContext(), R.color.colorPrimaryWhite)).setRange(0f, 100, 100f)
                .setLineWidth(ScreenUtils.dpToPx(10f))
                .build();
        dv.addSeries(seriesBack);

        // The foreground range is 0..60, matching elapsed seconds, while the background arc stays
        // full at 0..100.
        SeriesItem seriesItem1 = new SeriesItem.Builder(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                .setRange(0, 60, 0f)
                .setLineWidth(ScreenUtils.dpToPx(10f))
                .build();

        seriesIndex = dv.addSeries(seriesItem1);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(MeasurePwViewModel2.class);
        countDownTimer = newCountDownTimer(millisLeft);
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes, because onTick writes to tvSecond and dv.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_calibrate_wait, container, false);
        ButterKnife.bind(this, view);
        initDecoView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels again when the fragment itself is destroyed; cancelling an already cancelled
        // timer has no effect.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
