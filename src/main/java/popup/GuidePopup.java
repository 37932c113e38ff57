package popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotra.maiganapp.R;

/**
 * Asks whether to leave the wearing guide. Confirm and cancel each go to the listener; the screen
 * dismisses the popup itself.
 */
public class GuidePopup extends PopupWindow {

    public interface GuideListener {
        void onConfirm();

        void onCancel();
    }

    public GuidePopup(Activity activity, GuideListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_look_for_pulse, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_message)).setText(R.string.look_for_pulse_guide_exit);
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> listener.onConfirm());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> listener.onCancel());
    }
}
