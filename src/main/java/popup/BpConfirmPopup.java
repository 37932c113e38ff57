package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotra.maiganapp.R;

/**
 * Asks whether an ended ambulatory blood-pressure plan runs again: confirm tells the listener, cancel
 * only closes. Either choice closes the popup.
 */
public class BpConfirmPopup extends PopupWindow {

    public interface Listener {
        void onConfirm();
    }

    public BpConfirmPopup(Context context, Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_look_for_pulse, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_message)).setText(R.string.bp_plan_restart_confirm);
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
