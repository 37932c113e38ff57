/*
 * Shows a two-button confirmation dialog built from a custom layout and passes the answer to an
 * optional listener before closing. onCreateDialog inflates the layout and binds its buttons, and
 * onDestroy unbinds them.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;

/**
 * Confirmation dialog that reports the choice through ConfirmListener: true for delete, false for
 * cancel. Without a listener, both buttons only call dismiss().
 */
public class DeleteDialogFragment extends AppCompatDialogFragment {

    public static DeleteDialogFragment newInstance() {
        return new DeleteDialogFragment();
    }

    public interface ConfirmListener {
        void onResult(boolean confirm);
    }

    /**
     * The listener is held only in memory and is not saved with the fragment, so a fragment the
     * system recreates has no listener until one is set again.
     */
    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_delete, null);
        ButterKnife.bind(this, view);
        // A back press or an outside touch closes the dialog without calling commit or cancel, so
        // the listener hears nothing in that case.
        setCancelable(true);
        return new AlertDialog.Builder(getActivity()).
                setView(view).
                create();

    }

    @OnClick(R.id.btn_delete)
    void commit() {
        // The listener runs before dismiss(), so it sees the result first.
        if (listener != null)
            listener.onResult(true);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        if (listener != null)
            listener.onResult(false);
        dismiss();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returns the superclass's animation unchanged.
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        return anim;
    }

    @Override
    public void onDestroy() {
        // Unbinding comes before super.onDestroy, releasing the button bindings made in
        // onCreateDialog.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
