/*
 * Shows the method menu. Each method button records a method code in the shared
 * PulseGuideViewModel and then sets state 3, while the return button opens the overview activity
 * and sets state 6. The codes 2, 3 and 4 are the ones the guide fragment maps to its
 * feel-the-pulse, carpal and two-line flows.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.LookForPulseActivity;
import com.dorrotra.maiganapp.viewmodel.PulseGuideViewModel;

public class PulseMethodFragment extends Fragment {


    public static PulseMethodFragment newInstance() {
        return new PulseMethodFragment();
    }

    private PulseGuideViewModel viewModel;

    /**
     * Writes the text into the tv view inside an included row layout.
     */
    private void setLineText(View view, String text) {
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity())
                .get(PulseGuideViewModel.class);
        // Sets progress to 1 each time the menu's view is created, a value the guide fragment's
        // progress observer ignores.
        viewModel.setPulseProgress(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_for_pulse_method, container, false);


        View detailView = view.findViewById(R.id.layout_line0);
        setLineText(detailView, getString(R.string.wearing_methods_dateil));


        view.findViewById(R.id.btn_return_overview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the overview and records state 6 in the shared ViewModel.
                startActivity(LookForPulseActivity.createIntent(getActivity()));

                viewModel.setPulseState(6);
            }
        });

        view.findViewById(R.id.two_line_positioning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is set before state, so the method code is already held when the state
                // change takes effect; an observer of pulseProgress that attaches later still gets
                // it, because LiveData keeps its latest value.
                viewModel.setPulseProgress(4);
                viewModel.setPulseState(3);
            }
        });

        view.findViewById(R.id.carpal_positioning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewModel.setPulseProgress(3);
                viewModel.setPulseState(3);
            }
        });

        view.findViewById(R.id.feel_the_pulse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setPulseProgress(2);
                viewModel.setPulseState(3);
            }
        });

        return view;
    }
}
