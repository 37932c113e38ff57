package popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotra.maiganapp.R;

import compat.ColorUtils;

/**
 * The moxibustion guide shown until moxibustion is in use: how to start, closed by a tap.
 */
public class MoxibustionGuidePopup extends PopupWindow {

    public MoxibustionGuidePopup(Context context) {
        super(context);
        TextView guide = new TextView(context);
        guide.setGravity(Gravity.CENTER);
        guide.setText(R.string.moxibustion_guide);
        guide.setTextColor(ColorUtils.getColor(context, R.color.black_text));
        guide.setBackgroundColor(ColorUtils.getColor(context, R.color.white));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(guide);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }
}
