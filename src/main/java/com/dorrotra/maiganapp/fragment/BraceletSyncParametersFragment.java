/*
 * Presents a dialog that cannot be cancelled, built from fragment_bracelet_sync_parameters, whose
 * confirm and cancel buttons pass true or false to the hosting context. The listener is taken in
 * onAttach only if the context implements ResultListener, and is dropped in onDetach. Views are
 * bound when the dialog is created and unbound in onDestroy. Each button reports first and then
 * dismisses.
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

public class BraceletSyncParametersFragment extends AppCompatDialogFragment {

    private ResultListener listener;

    // Drops the reference to the hosting listener.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null parent is passed because the AlertDialog becomes the view's container.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_bracelet_sync_parameters, null);

        ButterKnife.bind(this, rootView);
        // Disables back and outside-touch dismissal, leaving the two buttons as the only way out.
        setCancelable(false);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .create();

        return alertDialog;
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        // Without a listener the choice is lost, but dismiss() still runs.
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
        // If the host is not a ResultListener, listener stays null and the choice is never
        // delivered.
        if (context instanceof ResultListener) {
            listener = (ResultListener) context;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Delegates to the superclass, keeping the default animation.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public interface ResultListener {
        /**
         * Gets true from btn_bond and false from btn_cancel.
         */
        void onResult(boolean confirm);
    }

    // Releases the bound views.
    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
