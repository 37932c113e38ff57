/*
 * Shows the height and weight setup page: two rulers set the values, labels echo them, and a BMI
 * figure with a status label and background is recomputed on every change. Values are kept both in
 * heightCm and weightKg and in the activity-scoped PersonalInfoViewModel, whose gender the other
 * setup page writes, so the defaults follow the gender chosen there. initData applies defaults and
 * installs listeners, and onHiddenChanged reapplies defaults whenever the page is shown until a
 * ruler has been moved. Next and a right swipe change the shared page value.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;
import com.zkk.view.rulerview.RulerView;

import app.share.ScreenUtils;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * 身高体重页
 */

public class PersonalInfoInitHeightWeightPageFragment extends BaseFragment<PersonalInfoViewModel> {

    @Bind(R.id.ruler_height)
    RulerView rulerHeight;
    @Bind(R.id.ruler_weight)
    RulerView rulerWeight;
    @Bind(R.id.tv_height_value)
    TextView tvHeightValue;
    @Bind(R.id.tv_weight_value)
    TextView tvWeightValue;
    @Bind(R.id.tv_bmi_value)
    TextView tvBmiValue;
    @Bind(R.id.tv_bmi_status)
    TextView tvBmiStatus;

    float heightCm = 0, weightKg = 0;
    /**
     * Becomes true on the first ruler change and is never cleared in this class, so from then on
     * the user's values survive hiding and showing the page.
     */
    private boolean userChanged = false;

    /**
     * Picks 170 cm and 70 kg when viewModel.isMale() is true, otherwise 160 cm and 50 kg, then
     * pushes them to the view model, both labels and both rulers. Labels print the float as is,
     * e.g. "170.0cm".
     */
    private void resetDefaults() {
        boolean isMale = viewModel.isMale();
        if (isMale) {
            weightKg = 70; heightCm = 170;
        } else {
            weightKg = 50; heightCm = 160;
        }
        viewModel.setHeight(heightCm);
        viewModel.setWeight(weightKg);
        tvHeightValue.setText(heightCm + "cm");
        tvWeightValue.setText(weightKg + "kg");
        rulerHeight.setValue(heightCm, 50, 230, 1);
        rulerWeight.setValue(weightKg, 20, 230, 0.5f);
        updateBmi();
    }

    @Override
    public void onHiddenChanged(boolean flag) {
        super.onHiddenChanged(flag);
        // flag false means the page has just become visible; the gender may have changed on the
        // previous page since initData ran, so defaults are recomputed unless the user already set
        // values.
        if (!flag && !userChanged) {
            resetDefaults();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_info_page_height_weight;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        resetDefaults();
        setupSwipeBack();

        // Ruler changes write bodyInfo fields directly, while resetDefaults goes through setHeight
        // and setWeight.
        rulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                userChanged = true;
                heightCm = value;
                tvHeightValue.setText(heightCm + "cm");
                viewModel.bodyInfo.heightCm = heightCm;
                updateBmi();
            }
        });
        rulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                userChanged = true;
                weightKg = value;
                tvWeightValue.setText(weightKg + "kg");
                viewModel.bodyInfo.weightKg = weightKg;
                updateBmi();
            }
        });
    }

    /**
     * Converts centimetres to metres and divides weight by its square. Example: 170 cm and 70 kg
     * give 70 / 2.89 ≈ 24.22, shown as "24.2" and handled by the over-24 branch; 160 cm and 50 kg
     * give ≈ 19.53, shown as "19.5" and normal.
     */
    private void updateBmi() {
        // BMI = 体重kg / (身高m^2)
        double hM = heightCm / 100.0f;
        double bmi = weightKg / Math.pow(hM, 2);
        DecimalFormat df = new DecimalFormat("#.0");
        tvBmiValue.setText(df.format(bmi));
        // Below 18.5 is thin, 18.5 to 24 inclusive is normal, above 24 up to 30 is overweight, and
        // anything higher is obesity; thin and overweight share the alarm background, obesity gets
        // the error one.
        if (bmi >= 18.5 && bmi <= 24) {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_nomal));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_normal_status));
        } else if (bmi < 18.5) {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_thin));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_alarm_status));
        } else if (bmi >24 && bmi <= 30) {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_overweight));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_alarm_status));
        } else {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_obesity));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_error_status));
        }
    }

    /**
     * Listens on the activity's content view. setOnTouchListener keeps a single listener, so
     * whichever setup page calls this last owns the gesture, and returning true consumes every
     * touch on that view.
     */
    public void setupSwipeBack(){
        View decorView = getActivity().findViewById(android.R.id.content);
        decorView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int screenWidth = ScreenUtils.getScreenWidth();
                int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN://获取down时候的x坐标
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        float dx = endX - startX;

                        // Only a rightward drag longer than half the screen width goes back; on a
                        // 1080-pixel-wide screen the threshold is 540, so a drag from x=100 to
                        // x=700 (dx 600) calls back().
                        if(dx > 0 && dx > screenWidth/2){
                            back();
                        }else if(dx < 0 && Math.abs(dx) > screenWidth/2){
                        }
                        break;
                }

                return true;
            }
        });
    }

    @Override
    protected PersonalInfoViewModel createViewModel() {
        // Scoped to the activity, so both setup pages share one PersonalInfoViewModel. Fails fast
        // if getActivity() gives null.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        return ViewModelProviders.of(activity).get(PersonalInfoViewModel.class);
    }

    /**
     * Does nothing while currentPage.getValue() is null; otherwise sets one less.
     */
    void back(){
        if(viewModel.page.getValue() == null){
            return;
        }
        // Decrements the shared page value, e.g. 2 becomes 1.
        viewModel.page.setValue(viewModel.page.getValue() - 1);
    }

    @OnClick(R.id.btn_next)
    void nextStep() {
        // Sets the page value to 2 directly; the name-and-gender page's Next sets 1.
        viewModel.page.setValue(2);
    }
}
