// Stands in for Android-PickerView (com.bigkoo.pickerview, not served): a dialog of one
// or two linked option wheels, in the built layout or a custom one; submitting tells the listener
// the chosen positions.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

import stubs.picker.WheelDialog;

public class OptionsPickerView<T> {
    private final WheelDialog wheels;
    private final int selectedTextColor;
    private int[] selectOptions = new int[0];

    public OptionsPickerView(WheelDialog wheels, OnOptionsSelectListener listener, int selectedTextColor) {
        this.wheels = wheels;
        this.selectedTextColor = selectedTextColor;
        wheels.onSubmit(v -> listener.onOptionsSelect(wheels.selected(0), wheels.selected(1), wheels.selected(2), v));
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        wheels.setOptions(options1, options2);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels.wheels) {
                wheel.setTextColor(selectedTextColor);
            }
        }
        wheels.select(selectOptions);
    }

    public void setSelectOptions(int option1, int option2) {
        selectOptions = new int[]{option1, option2};
        wheels.select(selectOptions);
    }

    public void show() {
        wheels.dialog.show();
    }

    public boolean isShowing() {
        return wheels.dialog.isShowing();
    }
}
