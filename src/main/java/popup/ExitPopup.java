package popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotra.maiganapp.R;

/**
 * Offered when the pulse could not be found: confirm goes back to the choice of positioning method,
 * cancel stays. Either choice closes the popup.
 */
public class ExitPopup extends PopupWindow {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public ExitPopup(Activity activity, Callback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_look_for_pulse, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_message)).setText(R.string.look_for_pulse_measure_exit);
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            dismiss();
            callback.onConfirm();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
    }
}
