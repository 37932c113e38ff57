// Shared by the picker stand-ins (XUI's and Android-PickerView's OptionsPickerView and
// TimePickerView, not served): a dialog with a title bar (cancel, title, submit) over a row of
// NumberPicker wheels.
package stubs.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelDialog {
    public final Dialog dialog;
    public final TextView title;
    public final TextView cancel;
    public final TextView submit;
    public final List<NumberPicker> wheels = new ArrayList<>();
    private final List<NumberPicker> prepared = new ArrayList<>();
    private final ViewGroup wheelRow;
    private List<? extends List<?>> linked;

    public WheelDialog(Context context) {
        this(context, null);
    }

    /**
     * With a custom layout, its views named tvTitle, btnCancel, btnSubmit, optionspicker and
     * options1..3 take the places of the built ones.
     */
    public WheelDialog(Context context, View custom) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        TextView titleView = new TextView(context);
        Button submitButton = new Button(context);
        submitButton.setText(android.R.string.ok);
        titleBar.addView(cancelButton);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submitButton);
        LinearLayout row = new LinearLayout(context);
        root.addView(titleBar);
        root.addView(row);
        if (custom == null) {
            title = titleView;
            cancel = cancelButton;
            submit = submitButton;
            wheelRow = row;
            dialog.setContentView(root);
        } else {
            title = find(custom, "tvTitle", titleView);
            cancel = find(custom, "btnCancel", cancelButton);
            submit = find(custom, "btnSubmit", submitButton);
            wheelRow = find(custom, "optionspicker", row);
            for (String name : new String[]{"options1", "options2", "options3"}) {
                NumberPicker wheel = find(custom, name, null);
                if (wheel != null) {
                    wheel.setVisibility(View.GONE);
                    prepared.add(wheel);
                }
            }
            dialog.setContentView(custom);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View custom, String name, V fallback) {
        int id = custom.getResources().getIdentifier(name, "id", custom.getContext().getPackageName());
        View view = id == 0 ? null : custom.findViewById(id);
        return view != null ? (V) view : fallback;
    }

    /** Adds a wheel showing the labels, or the numbers min..max when labels is null. */
    public NumberPicker addWheel(String[] labels, int min, int max) {
        NumberPicker wheel;
        if (wheels.size() < prepared.size()) {
            wheel = prepared.get(wheels.size());
            wheel.setVisibility(View.VISIBLE);
        } else {
            wheel = new NumberPicker(dialog.getContext());
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        setLabels(wheel, labels, min, max);
        wheels.add(wheel);
        return wheel;
    }

    public static void setLabels(NumberPicker wheel, String[] labels, int min, int max) {
        wheel.setDisplayedValues(null);
        if (labels != null) {
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(0, labels.length - 1));
            wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
    }

    public static String[] toLabels(List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    public void onSubmit(View.OnClickListener listener) {
        submit.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    /** One wheel for the first level and, when second is given, one for the options under it. */
    public void setOptions(List<?> first, List<? extends List<?>> second) {
        // Only two levels are linked here: when the first wheel turns, the second is reloaded from
        // second's list at that index, and an index past its end gives an empty wheel.
        // Android-PickerView's OptionsPickerView can also link a third level.
        NumberPicker one = addWheel(toLabels(first), 0, 0);
        linked = second;
        if (second != null) {
            NumberPicker two = addWheel(toLabels(second.isEmpty() ? new ArrayList<>() : second.get(0)), 0, 0);
            one.setOnValueChangedListener((picker, oldVal, newVal) ->
                    setLabels(two, toLabels(newVal < second.size() ? second.get(newVal) : new ArrayList<>()), 0, 0));
        }
    }

    /** Turns the wheels to the given positions, first wheel first. */
    public void select(int... positions) {
        for (int i = 0; i < positions.length && i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            int position = Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), positions[i]));
            wheel.setValue(position);
            if (i == 0 && linked != null && wheels.size() > 1) {
                setLabels(wheels.get(1), toLabels(position < linked.size() ? linked.get(position) : new ArrayList<>()), 0, 0);
            }
        }
    }

    /** The position of wheel i, or 0 when there is no such wheel. */
    public int selected(int i) {
        return i < wheels.size() ? wheels.get(i).getValue() : 0;
    }
}
