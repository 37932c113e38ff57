package popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorrotra.maiganapp.R;

/**
 * How to make the bracelet show up in the list: a long press on its button. The confirm button
 * closes it and tells the listener.
 */
public class TipPopup extends PopupWindow {

    public interface Listener {
        void onConfirm();
    }

    public TipPopup(Context context, final Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_tip, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.btn_submit).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    /**
     * In the middle of the window that anchor belongs to.
     */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
