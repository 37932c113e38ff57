package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorrotra.maiganapp.R;

/**
 * Shown when a measurement found no pulse for a long time: the bracelet is likely worn wrong. The
 * user can measure again, open the wearing guide, or ask never to be told again. Each choice closes
 * the popup before it reports to the listener.
 */
public class MeasureTimeoutPopup extends PopupWindow {

    public interface Listener {
        void onMeasureAgain();

        void onNeverMind();

        void onGuide();
    }

    public MeasureTimeoutPopup(Context context, final Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_measure_timeout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        view.findViewById(R.id.tv_measure_again).setOnClickListener(v -> {
            dismiss();
            listener.onMeasureAgain();
        });
        view.findViewById(R.id.tv_never_mind).setOnClickListener(v -> {
            dismiss();
            listener.onNeverMind();
        });
        view.findViewById(R.id.tv_wear_guide).setOnClickListener(v -> {
            dismiss();
            listener.onGuide();
        });
    }
}
