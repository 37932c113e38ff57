package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrotra.maiganapp.R;

/**
 * The pairing screen's progress with the chosen bracelet: waiting for it, paired, pairing again,
 * retry, and success, where the user can go on to the bracelet's reminders. Both choices go to the
 * listener; the screen closes the popup.
 */
public class PairPopup extends PopupWindow {

    public interface Listener {
        void onClose();

        void onOpenReminder();
    }

    private final TextView messageView;
    private final View reminderButton;

    public PairPopup(Context context, final Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_pair, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        messageView = view.findViewById(R.id.tv_message);
        reminderButton = view.findViewById(R.id.btn_submit);
        reminderButton.setOnClickListener(v -> listener.onOpenReminder());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> listener.onClose());
    }

    /**
     * Waiting for the bracelet's answer, or paired and reading it.
     */
    public void updateState(boolean waiting) {
        show(waiting ? R.string.pair_popup_waiting : R.string.pair_popup_paired, false);
    }

    public void showPairing() {
        show(R.string.pair_popup_pairing, false);
    }

    public void showRetry() {
        show(R.string.pair_popup_retry, false);
    }

    public void showSuccess() {
        show(R.string.pair_popup_success, true);
    }

    private void show(int message, boolean success) {
        messageView.setText(message);
        reminderButton.setVisibility(success ? View.VISIBLE : View.GONE);
    }
}
