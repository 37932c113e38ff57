/*
 * Dialog that asks for a whole number, titled with a label and unit taken from its arguments.
 * onCreateDialog inflates and binds the layout, fills the title and field from the arguments, and
 * keeps submit enabled only while the field holds non-blank text. onStart sizes the window and
 * toggles the soft keyboard half a second later. onDestroyView cancels that pending toggle before
 * unbinding.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;

import java.util.Locale;

public class NumberEditorDialogFragment extends AppCompatDialogFragment {

    /**
     * Static, so one handler serves every instance; removeCallbacks matches by object, so it
     * removes only this instance's runnable.
     */
    private static Handler handler = new Handler();
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private int maxValue;
    private int minValue;
    private Runnable keyboardRunnable = new Runnable() {
        @Override
        public void run() {
            // et is null once ButterKnife.unbind has run, which guards a toggle that fires after
            // the view is gone.
            if (et != null) {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    private void updateSubmitButton() {
        // Blank input such as spaces disables submit, while "12" enables it.
        String content = et.getText().toString().trim();
        btnSubmit.setEnabled(!content.isEmpty());
    }

    @Override
    public void onStart() {
        // The window gets fixed pixel sizes from dimension resources before super.onStart shows
        // it; a failure here is printed, and the dialog keeps its default size.
        try {
            int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
            int height = getResources().getDimensionPixelSize(R.dimen.popup_height);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
        handler.postDelayed(keyboardRunnable, 500);
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit, null);
        ButterKnife.bind(this, view);
        Bundle b = getArguments();
        if (b != null) {
            String unit = b.getString("unit", "");
            maxValue = b.getInt("max", 100);
            minValue = b.getInt("min", 0);
            // The label is joined to a "(%s)" pattern and the unit fills it, so text "Weight" and
            // unit "kg" give "Weight(kg)".
            tvTitle.setText(String.format(Locale.getDefault(), b.getString("text") + "(%s)", unit));
            int current = b.getInt("current", 0);
            // A current value of 0 counts as no value and leaves the field empty, so submit starts
            // disabled.
            if (current != 0) {
                et.setText(String.valueOf(current));
            } else {
                et.setText("");
            }
        }
        // Number-class input accepts digits only, with no sign or decimal point.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        updateSubmitButton();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Puts the cursor at the end of any prefilled value.
        et.setSelection(et.getText().length());
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }

    @OnClick(R.id.btn_submit)
    void commit() {
        dismiss();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(keyboardRunnable);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public void setListener(NumberEditorDialogFragment.NumberEditorListener listener) {
    }

    public interface NumberEditorListener {
    }
}
