/*
 * A dialog fragment that asks for one line of text and hands the trimmed result to a
 * SubmitListener. onCreateDialog inflates and binds the layout and fills the title, hint, starting
 * text and input type from the arguments. A text watcher keeps the submit button enabled only
 * while the trimmed text is non-empty. commit checks the text and reports it, while cancel just
 * dismisses. onResume sizes the window and raises the keyboard, and onDismiss passes the dismissal
 * on to the host activity when it listens for one.
 */
package com.dorrotra.maiganapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;

public class EditFragment extends AppCompatDialogFragment {

    /**
     * Set through setListener; while null, commit skips the empty check and only dismisses.
     */
    private SubmitListener listener;
    private String emptyWarning;

    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    public static EditFragment newInstance() {
        return new EditFragment();
    }

    @Override
    public void onResume() {
        // A failed dimension lookup only prints a stack trace, and the dialog keeps its default
        // size.
        try {
            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();

        // Bring up the soft keyboard once the dialog is shown
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The 500 ms delay can outlast the view, and after onDestroyView unbinds, et is
                // null.
                if (et != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 500);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit, null);
        // Binding must come before any field access below, because the view fields are null until
        // then.
        ButterKnife.bind(this, view);

        // Arguments must be set before the dialog is created, since they are used without a null
        // check.
        Bundle args = getArguments();

        tvTitle.setText(args.getString("text"));
        et.setHint(args.getString("hint"));
        et.setText(args.getString("default"));
        // Falls back to 96 when no "type" argument is given.
        et.setInputType(args.getInt("type", 96));

        // Runs once for the starting text, because the watcher is added after setText and never
        // saw it.
        updateSubmitState();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        emptyWarning = args.getString("emptyWarning");

        // Puts the cursor after any starting text; for "abc", the selection is 3.
        et.setSelection(et.getText().length());

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.btn_submit)
    void commit() {
        if (listener != null) {
            // Trimming makes "  hi " submit as "hi"; whitespace-only input shows the warning and
            // keeps the dialog open.
            String s = et.getText().toString().trim();
            if (s.isEmpty()) {
                Toast.makeText(getActivity(), emptyWarning, Toast.LENGTH_SHORT).show();
                return;
            }
            listener.submit(s);
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener)activity).onDismiss(dialog);
        }
    }

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears et, tvTitle and btnSubmit.
        ButterKnife.unbind(this);
    }

    /**
     * Uses the same trim as commit, so "   " disables the button.
     */
    private void updateSubmitState() {
        String s = et.getText().toString().trim();
        btnSubmit.setEnabled(!s.isEmpty());
    }

    public interface SubmitListener {
        void submit(String content);
    }
}
