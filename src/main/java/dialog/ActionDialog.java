/*
 * Builds a dialog in code: a padded title line above one centred, padded text row per added
 * action. The Builder collects the title, actions, cancelable flag and listener, and build()
 * creates the views from them. Each row's click calls the listener with the dialog, the row view,
 * the row index and that action's text. The dialog never closes itself on a click.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of actions under a title. A tap on an action tells the listener which one (its position and
 * its text as the tag); the listener decides whether the dialog closes.
 */
public class ActionDialog extends Dialog {

    public interface OnActionClickListener {
        void onClick(ActionDialog dialog, View itemView, int position, String tag);
    }

    /**
     * The constructor is private, so a dialog can only come from Builder.build().
     */
    private ActionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private final List<String> actions = new ArrayList<>();
        /**
         * The dialog can be cancelled unless setCancelable(false) is called before build().
         */
        private boolean cancelable = true;
        private OnActionClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addAction(String action) {
            actions.add(action);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnActionClickListener(OnActionClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionDialog build() {
            ActionDialog dialog = new ActionDialog(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            // This turns 16 dp into pixels by the display density, rounded. At density 3 it is 48
            // px, used on all four sides of every row.
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            TextView titleView = new TextView(context);
            // The title view is always added, so without setTitle the dialog still shows an empty
            // padded line at the top.
            titleView.setText(title);
            titleView.setPadding(padding, padding, padding, padding);
            list.addView(titleView);
            for (int i = 0; i < actions.size(); i++) {
                // This final copy of the loop index gives each row's lambda its own position.
                final int position = i;
                TextView item = new TextView(context);
                item.setText(actions.get(i));
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                // The click only informs the listener and does not dismiss, so the listener must
                // call dismiss() if the dialog should close. A null listener makes a row do
                // nothing.
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, v, position, actions.get(position));
                    }
                });
                list.addView(item);
            }
            dialog.setContentView(list);
            // Cancelling covers the back key. Whether a touch outside closes the dialog is left to
            // Dialog's default.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
