// Stands in for XUI's picker (com.xuexiang.xui, not served): a dialog of one
// or two linked option wheels; submitting tells the listener the chosen positions.
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.Arrays;
import java.util.List;

import stubs.picker.WheelDialog;

public class OptionsPickerView<T> {
    private final WheelDialog wheels;
    private final int[] selectOptions;

    public OptionsPickerView(Context context, String title, boolean dialog, int[] selectOptions, OnOptionsSelectListener listener) {
        wheels = new WheelDialog(context);
        wheels.title.setText(title);
        this.selectOptions = selectOptions;
        wheels.submit.setOnClickListener(v -> {
            if (!listener.onOptionsSelect(v, wheels.selected(0), wheels.selected(1), wheels.selected(2))) {
                wheels.dialog.dismiss();
            }
        });
        // With dialog false the library places the picker in the activity's views; this stub still
        // opens a Dialog, moved to the bottom.
        if (!dialog && wheels.dialog.getWindow() != null) {
            wheels.dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
        }
    }

    public void setPicker(T[] options) {
        wheels.setOptions(Arrays.asList(options), null);
        wheels.select(selectOptions);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        wheels.setOptions(options1, options2);
        wheels.select(selectOptions);
    }

    public void show() {
        wheels.dialog.show();
    }
}
