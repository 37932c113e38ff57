package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dorrotra.maiganapp.R;

/**
 * Shown on the calibration guide when the user was never calibrated: how a calibration goes (three
 * measurements, each followed by the reading of a mercury sphygmomanometer). OK closes it.
 */
public class CalibrateGuideDialog extends DialogFragment {

    public static CalibrateGuideDialog newInstance() {
        return new CalibrateGuideDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calibrate_guide, container, false);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
