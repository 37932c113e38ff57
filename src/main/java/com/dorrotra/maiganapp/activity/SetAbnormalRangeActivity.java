/*
 * Lets the user pick the lower and upper alarm limits for one kind of blood pressure reading and
 * returns them to the caller. The launching intent carries a type, which chooses the picker ranges
 * and the standard marks, and a threshold model, whose current limits seed the view model. Tapping
 * a limit opens a popup number picker at the bottom, and its choice is written into the view
 * model's value pair. When the view model's save flag changes, the activity finishes with the
 * updated model, and either back route finishes with a canceled result.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.Observable;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.ThresholdModel;
import com.dorrotra.maiganapp.viewmodel.AbnormalRangeViewModel;

import compat.ColorUtils;

public class SetAbnormalRangeActivity extends BaseActivity<AbnormalRangeViewModel> {
    /**
     * Static, so one handler is shared by every instance of this screen; onDestroy removes the
     * pending re-enable runnable so it does not run after the screen is gone.
     */
    private static Handler uiHandler = new Handler();
    @Bind(R.id.root)
    View root;

    @Bind(R.id.layout_upper)
    View upper;
    @Bind(R.id.layout_lower)
    View lower;
    /**
     * Chosen in initData by type as {lowest selectable value, highest value}; each picker adds one
     * extra row just below the lowest for the no-reminder choice.
     */
    private int[] upperBounds;
    private int[] lowerBounds;
    /**
     * Values that get the standard label: index 0 in the lower picker, index 1 in the upper.
     */
    private int[] standardBounds;
    private PopupWindow popupWindow;
    private static int[] psUpperPickerBounds = {100, 160};
    private static int[] psLowerPickerBounds = {80, 90};
    private static int[] pdUpperPickerBounds = {80, 110};

    private static int[] pdLowerPickerBounds = {50, 70};
    private static int[] secondaryUpperBounds = {90, 120};
    private static int[] secondaryLowerBounds = {50, 70};
    private static int[] psStandardBounds = {90, 140};
    private static int[] pdStandardBounds = {60, 90};
    private static int[] secondaryStandardBounds = {60, 100};

    /**
     * Limits as {lower, upper} from the threshold model, used as each picker's starting value; 0
     * stands for no reminder.
     */
    private int[] selectedValues;

    private Observable.OnPropertyChangedCallback saveSuccessCallback;
    /**
     * Runs 100 ms after a popup closes to turn the two limit rows back on; the null check covers
     * views that unbind has already cleared.
     */
    private Runnable enableViewsRunnable = new Runnable() {
        @Override
        public void run() {
            if (upper != null) {
                upper.setEnabled(true);
                lower.setEnabled(true);
            }
        }
    };

    /**
     * Type 0 selects the ps tables and type 1 the pd tables; the model travels as a parcelable
     * extra under the key that initData reads back.
     */
    public static Intent createIntent(Context context, int type, ThresholdModel thresholdModel) {
        Intent intent = new Intent(context, SetAbnormalRangeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("entity", thresholdModel);
        return intent;
    }

    private void showNumberPicker(int min, int max, int value, NumberPicker.Formatter formatter, final ValueCallback callback, String title) {
        View v = getLayoutInflater().inflate(R.layout.popup_window_select_number, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        final MaterialNumberPicker numberPicker = (MaterialNumberPicker) v.findViewById(R.id.np);
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        // A stored 0 maps to min, the no-reminder row, so an unset limit opens on that row.
        if (value == 0) {
            numberPicker.setValue(min);
        } else {
            numberPicker.setValue(value);
        }
        numberPicker.setFormatter(formatter);
        // With wrapping off, the wheel cannot roll from the highest value straight to the
        // no-reminder row.
        numberPicker.setWrapSelectorWheel(false);
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onValueSelected(numberPicker.getValue());
                popupWindow.dismiss();
            }
        });
        // With a background set and outside touches enabled, a tap outside the popup dismisses it
        // and runs the dismiss listener below.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this, R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window);
        // Both rows stay disabled while the popup is open; otherwise a second tap would build a
        // new popup and replace popupWindow, and the first popup's buttons would dismiss the wrong
        // window.
        upper.setEnabled(false);
        lower.setEnabled(false);
        setWindowAlpha(0.6f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
                uiHandler.postDelayed(enableViewsRunnable, 100);
            }
        });
        popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dims the whole activity window while a picker is shown: 0.6 on open, back to 1.0 on dismiss.
     */
    @Override
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_abnormal_range;
    }

    @OnClick(R.id.tv_back)
    void back() {
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The callback is kept in a field so onDestroy can detach it; any change on saveSuccess
        // returns the view model's model with RESULT_OK and closes the screen.
        viewModel.saveSuccess.addOnPropertyChangedCallback(saveSuccessCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent data = new Intent();
                data.putExtra("entity", viewModel.thresholdModel);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        int type = getIntent().getIntExtra("type", 0);
        ThresholdModel thresholdModel = getIntent().getParcelableExtra("entity");
        viewModel.setType(type);
        viewModel.thresholdModel = thresholdModel;
        // Only types 0 and 1 set the bounds and selectedValues that the pickers and the setValues
        // call below rely on.
        switch (type) {
            case 0:
                // 收缩压
                upperBounds = psUpperPickerBounds;
                lowerBounds = psLowerPickerBounds;
                standardBounds = psStandardBounds;
                // The order is {lower, upper}, which matches the indexes the two pickers write.
                selectedValues = new int[]{thresholdModel.psLowerLimit, thresholdModel.psUpperLimit};
                viewModel.title.set(getString(R.string.notification_ps_abnormal_reminder));
                break;

            case 1:
                // 舒张压
                upperBounds = pdUpperPickerBounds;
                lowerBounds = pdLowerPickerBounds;
                standardBounds = pdStandardBounds;
                selectedValues = new int[]{thresholdModel.pdLowerLimit, thresholdModel.pdUpperLimit};
                viewModel.title.set(getString(R.string.notification_pd_abnormal_reminder));
                break;
        }
        viewModel.setValues(selectedValues);
    }

    @OnClick(R.id.layout_lower)
    void lower() {
        // For type 0, bounds {80, 90} give a picker from 79 to 90: 79 reads as no reminder, and
        // 90, the standard lower value, carries the standard label.
        showNumberPicker(lowerBounds[0] - 1, lowerBounds[1], selectedValues[0], new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                if (value == lowerBounds[0] - 1) {
                    return getString(R.string.notification_no_reminder);
                }
                if (value == standardBounds[0]) {
                    return value + getString(R.string.notification_standard);
                }
                return value + "";
            }
        }, new ValueCallback() {
            @Override
            public void onValueSelected(int value) {
                // Writes only the lower slot and hands the whole pair back to the view model; the
                // no-reminder row becomes 0.
                int[] values = viewModel.getValues();
                if (value == lowerBounds[0] - 1) {
                    values[0] = 0;
                } else {
                    values[0] = value;
                }
                viewModel.setValues(values);
            }
        }, getString(R.string.notification_set_lower_limit));
    }

    @Override
    public void onBackPressed() {
        // Gives the same canceled result as the back arrow, so the caller sees no change either
        // way.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        uiHandler.removeCallbacks(enableViewsRunnable);
        viewModel.saveSuccess.removeOnPropertyChangedCallback(saveSuccessCallback);
        super.onDestroy();
    }

    @OnClick(R.id.btn_save)
    void save() {
        viewModel.save();
    }

    /**
     * Receives the picker's value only when OK is tapped; cancel and outside taps just dismiss the
     * popup.
     */
    private interface ValueCallback {
        void onValueSelected(int value);
    }

    @OnClick(R.id.layout_upper)
    void upper() {
        // For type 1, bounds {80, 110} give 79 to 110, with 79 as no reminder and 90 labelled as
        // standard.
        showNumberPicker(upperBounds[0] - 1, upperBounds[1], selectedValues[1], new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                if (value == upperBounds[0] - 1) {
                    return getString(R.string.notification_no_reminder);
                }
                if (value == standardBounds[1]) {
                    return value + getString(R.string.notification_standard);
                }
                return value + "";
            }
        }, new ValueCallback() {
            @Override
            public void onValueSelected(int value) {
                int[] values = viewModel.getValues();
                if (value == upperBounds[0] - 1) {
                    values[1] = 0;
                } else {
                    values[1] = value;
                }
                viewModel.setValues(values);
            }
        }, getString(R.string.notification_set_upper_limit));
    }
}
