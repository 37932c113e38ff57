/*
 * Builds the guide's first page. It takes the GuideViewModel the hosting activity owns and moves
 * it one step on when the button is tapped. It keeps no step of its own.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.GuideViewModel;

/**
 * First page of the wearing guide (step 0): start moves the shared GuideViewModel to the next
 * step, which LookForPulseActivity turns into the prepare page.
 */
public class LookForPulseEnterFragment extends Fragment {

    public static LookForPulseEnterFragment newInstance() {
        return new LookForPulseEnterFragment();
    }

    private GuideViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, not the fragment, so LookForPulseActivity and the other guide
        // pages see the same step.
        viewModel = ViewModelProviders.of(getActivity()).get(GuideViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_for_pulse_enter, container, false);
        // The listener reads viewModel, which is set only in onViewCreated. That runs right after
        // this method returns and before the view can take a tap, so a click always finds it set.
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.nextStep();
            }
        });
        return view;
    }
}
