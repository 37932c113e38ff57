package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorrotra.maiganapp.R;

/**
 * Tells that the bracelet is bound and ready. However it closes, the listener hears of it.
 */
public class PairSuccessPopup extends PopupWindow {

    public interface Listener {
        void onDismiss();
    }

    public PairSuccessPopup(Context context, final Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_pair_success, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.btn_submit).setOnClickListener(v -> dismiss());
        setOnDismissListener(listener::onDismiss);
    }
}
