/*
 * Shows a single-choice dialog. The title comes from argument "text", one radio button is created
 * per entry of "items", and "default" picks the button checked first. Commit reports the index of
 * the checked button to the listener, then dismisses. The dialog width is fixed to a dimension at
 * start, and dismissal is forwarded to a host activity that listens for it.
 */
package com.dorrotra.maiganapp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;

public class SingleSelectFragment extends AppCompatDialogFragment {
    @Bind(R.id.rg)
    RadioGroup radioGroup;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Callers must set arguments before showing, because onCreateDialog reads them without a null
     * check.
     */
    public static SingleSelectFragment newInstance() {
        return new SingleSelectFragment();
    }

    @Override
    public void onStart() {
        try {
            // Sets the window width before super.onStart shows the dialog; failures such as a
            // missing dialog are only logged.
            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
            Window win = getDialog().getWindow();
            if (win != null) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = width;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_single_select, null);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        tvTitle.setText(args.getString("text", ""));
        String[] items = args.getStringArray("items");
        if (items != null && items.length != 0) {
            for (String choice : items) {
                // Each button is inflated with no parent and given explicit layout params, since a
                // parentless inflate applies none from its XML.
                RadioButton rb = (RadioButton) getActivity().getLayoutInflater().inflate(R.layout.radio_button_fragment, null);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, getActivity().getResources().getDimensionPixelSize(R.dimen.normal_height));
                rb.setLayoutParams(params);
                rb.setText(choice);
                radioGroup.addView(rb);
            }
        }
        // A missing "default" reads as 0. Negative or too-large values fall back to the first
        // item; for example, with 3 items and default 5 the choice becomes 0.
        int choice = args.getInt("default");
        if (choice < 0 || (items != null && choice >= items.length)) {
            choice = 0;
        }
        // Guards the case of no items, where the group may have no child at that index.
        if (choice < radioGroup.getChildCount()) {
            ((RadioButton) radioGroup.getChildAt(choice)).setChecked(true);
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        return dialog;
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        if (listener != null) {
            // Index of the first checked button, or 0 if none is checked; for example, with 3
            // buttons and the second checked, onSelect receives 1.
            int index = 0;
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                if (rb.isChecked()) {
                    index = i;
                    break;
                }
            }
            listener.onSelect(index);
        }

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        FragmentActivity act = getActivity();
        if (act instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) act).onDismiss(dialog);
        }
    }

    /**
     * Kept only on this instance and not in the arguments, so it must be set through setListener
     * on the object that is shown.
     */
    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 回调
     */
    public interface OnSelectListener {
        void onSelect(int select);
    }
}
