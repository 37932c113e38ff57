/*
 * Holds the URL and pixel size in the fragment's arguments and reads them back twice. The view is
 * read when it is built, to load the picture. The size is read once the dialog starts, to fit its
 * window to it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import app.share.ScreenUtils;

/**
 * Shows the picture at a URL at the given size (MeasurePwResultRemarkActivity: the glucose photo);
 * a tap on it closes the dialog.
 */
public class ImageDialog extends AppCompatDialogFragment {

    /**
     * Arguments rather than fields, so the URL and size survive the fragment being recreated, for
     * example after a rotation.
     */
    public static ImageDialog newInstance(String url, int width, int height) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putInt("width", width);
        arguments.putInt("height", height);
        ImageDialog dialog = new ImageDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout; FIT_CENTER keeps the picture's proportions inside whatever
        // window size onStart sets.
        ImageView imageView = new ImageView(requireContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        ScreenUtils.loadImage(requireContext(), requireArguments().getString("url"), imageView, false);
        return imageView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only by onStart, so the size cannot be set from onCreateView;
        // setting it here replaces the size the dialog's theme would give.
        getDialog().getWindow().setLayout(requireArguments().getInt("width"), requireArguments().getInt("height"));
    }
}
