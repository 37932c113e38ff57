/*
 * Builds a popup entirely in code: a white vertical layout with a message, an OK button and a
 * cancel button. firstOrSecond picks one of two hint strings. Each button closes the popup before
 * calling its callback method.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotra.maiganapp.R;

import compat.ColorUtils;

/**
 * Asks for a glucose calibration: the first one when none is saved (firstOrSecond true), else
 * the next one. Confirm and cancel close the popup and tell the callback.
 */
public class CalibrationPopupWindow extends PopupWindow {

    public interface CalibrationCallback {
        void confirm();

        void cancel();
    }

    public CalibrationPopupWindow(Context context, boolean firstOrSecond, final CalibrationCallback callback) {
        // This constructor uses no layout resource, so every view below is created and added by
        // hand.
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ColorUtils.getColor(context, R.color.white));
        TextView message = new TextView(context);
        // true shows the first-calibration hint, false the hint for another calibration.
        message.setText(firstOrSecond ? R.string.calibration_first_hint : R.string.calibration_again_hint);
        message.setTextColor(ColorUtils.getColor(context, R.color.black_text));
        Button confirm = new Button(context);
        confirm.setText(R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so the callback sees it already
                // closed.
                dismiss();
                callback.confirm();
            }
        });
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.cancel();
            }
        });
        content.addView(message);
        content.addView(confirm);
        content.addView(cancel);
        setContentView(content);
        // The window takes the size its content asks for, in both width and height.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, such as the back key, while it is shown.
        setFocusable(true);
    }
}
