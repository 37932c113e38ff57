/*
 * Shows a dialog that cannot be cancelled, built from fragment_bond_success. Its two buttons
 * report true or false to the host, then close the dialog. onAttach captures the host as
 * ResultListener when it implements it, and onDetach clears it. onCreateDialog binds the click
 * handlers with ButterKnife, and onDestroy unbinds them.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;

public class BondSuccessDialogFragment extends AppCompatDialogFragment {

    private ResultListener listener;

    // Drops the reference to the hosting listener.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates with a null parent because the AlertDialog supplies the container through
        // setView.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_bond_success, null);
        ButterKnife.bind(this, rootView);
        // Back presses and outside touches do not close the dialog, so only the two buttons end
        // it.
        setCancelable(false);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .create();
        return alertDialog;
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        // The result is dropped when no listener is attached. dismiss() runs either way.
        if (listener != null)
            listener.onResult(false);
        dismiss();
    }

    @OnClick(R.id.btn_bond)
    void commit() {
        if (listener != null)
            listener.onResult(true);
        // Reports the confirmation before dismissing, so the host sees the result while the dialog
        // is still attached.
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ResultListener leaves listener null, so the buttons only
        // dismiss.
        if (context instanceof ResultListener) {
            listener = (ResultListener) context;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only delegates to the superclass, so the default fragment animation applies.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Receives true from btn_bond and false from btn_cancel.
     */
    public interface ResultListener {
        void onResult(boolean clickConfirm);
    }

    // Releases the bound views.
    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
