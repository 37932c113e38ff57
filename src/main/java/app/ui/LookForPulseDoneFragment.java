package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel;

/**
 * Last page of the pulse measurement (step 5, after a result was calculated and saved): the button
 * moves the shared LookForPulseViewModel to step 6, on which LookForPulsePWActivity closes.
 */
public class LookForPulseDoneFragment extends Fragment {

    public static LookForPulseDoneFragment newInstance() {
        return new LookForPulseDoneFragment();
    }

    private LookForPulseViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(LookForPulseViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_for_pulse_done, container, false);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setRetryCount(6);
            }
        });
        return view;
    }
}
