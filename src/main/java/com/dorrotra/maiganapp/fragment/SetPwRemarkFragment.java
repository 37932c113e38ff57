/*
 * Shows a dialog with one text field, prefilled from the "content" argument with the cursor placed
 * at the end. The soft keyboard is toggled half a second after start, and both buttons dismiss the
 * dialog. On dismissal the event is forwarded to the host activity when the activity listens for
 * dismissals.
 */
package com.dorrotra.maiganapp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;

public class SetPwRemarkFragment extends AppCompatDialogFragment {
    @Bind(R.id.et)
    EditText et;

    @Override
    public void onStart() {
        super.onStart();
        //弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can fire after onDestroyView has unbound the views, leaving et
                // null.
                if (et == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because AlertDialog supplies the container through setView.
        @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_set_pw_mark, null);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Without arguments the field starts empty.
        if (args != null) {
            et.setText(args.getString("content"));
            et.setSelection(et.getText().length());
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        return dialog;
    }

    @OnClick(R.id.btn_negative)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.btn_positive)
    void commit() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Lets the activity react to this dialog closing without holding a reference to the
        // fragment.
        FragmentActivity act = getActivity();
        if (act instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) act).onDismiss(dialog);
        }
    }

    public void setListener(OnCommitListener listener) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field, which the delayed keyboard runnable checks before using it.
        ButterKnife.unbind(this);
    }

    /**
     * 回调
     */
    public interface OnCommitListener {
    }
}
