/*
 * Builds a two-button dialog from a layout whose text values travel in the fragment arguments.
 * newInstance writes the strings and the centering flag into a Bundle, and onCreateDialog reads
 * them back to fill in or hide the views. Each button calls the matching method on the callback
 * given to setCallback and then dismisses the dialog. onDetach clears the callback, and
 * onCreateView makes the window background transparent before the default view is built.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dorrotra.maiganapp.R;

import java.util.Objects;

/**
 * Dialog with an optional title, an optional body and two buttons. Either button reports to the
 * callback, if one is set, and then calls dismiss().
 */
public class TwoButtonDialogFragment extends AppCompatDialogFragment {
    /**
     * This is a plain field and is not kept in the arguments, so a recreated fragment starts with
     * it null until setCallback runs again.
     */
    private ButtonCallback callback;

    /**
     * A null title or content hides that view, and a null cancel or submit keeps the layout's own
     * button text. Keeping the values in the arguments Bundle lets them survive when the system
     * recreates the fragment.
     */
    public static TwoButtonDialogFragment newInstance(String title, String content,
                                                      String cancel, String submit, boolean center) {
        TwoButtonDialogFragment fragment = new TwoButtonDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("cancel", cancel);
        args.putString("submit", submit);
        args.putBoolean("center", center);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws when the fragment is not attached to an activity.
        Activity activity = Objects.requireNonNull(getActivity());
        // The view is inflated with no parent because the AlertDialog, not a container, hosts it.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_two_button_dialog, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView submit = view.findViewById(R.id.tv_submit);
        Bundle args = getArguments();
        if (args != null) {
            String titleString = args.getString("title");
            String contentString = args.getString("content");
            String cancelString = args.getString("cancel");
            String submitString = args.getString("submit");
            // The default of true applies only when the key is absent, since newInstance always
            // writes it.
            boolean centerTitle = args.getBoolean("center", true);
            if (titleString == null) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(titleString);
            }
            // There is no else branch, so false leaves whatever alignment the layout sets.
            if (centerTitle) {
                title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            if (contentString == null) {
                content.setVisibility(View.GONE);
            } else {
                content.setText(contentString);
            }
            if (cancelString != null) {
                cancel.setText(cancelString);
            }
            if (submitString != null) {
                submit.setText(submitString);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may never have been set, or may have been cleared in A0, so a click
                // then only runs dismiss().
                if (callback != null) {
                    callback.cancel();
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.confirm();
                }
                dismiss();
            }
        });
        // A back press or a touch outside can still close the dialog, and that path calls neither
        // callback method.
        setCancelable(true);
        return new AlertDialog.Builder(getActivity())
            .setView(view)
            .create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference here stops a detached fragment from holding on to its host's
        // listener.
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show instead of the
        // dialog frame. Throws if getDialog() or its window is null.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow())
            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A later call replaces the earlier callback, and null turns the buttons into plain dismiss
     * actions.
     */
    public void setCallback(ButtonCallback callback) {
        this.callback = callback;
    }

    /**
     * cancel runs for the cancel button and confirm for the submit button, each just before
     * dismiss.
     */
    public interface ButtonCallback {
        void cancel();

        void confirm();
    }
}
