/*
 * Shows an error page with a progress bar, where tapping anywhere on the root asks the
 * activity-scoped MoxibustionViewModel to reload the page status. onCreateView inflates the layout
 * and binds the views, and onViewCreated then fetches the view model. A tap can only reach refresh
 * after the view exists.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel;

public class MoxibustionErrorFragment extends Fragment {
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    private MoxibustionViewModel viewModel;

    public static MoxibustionErrorFragment newInstance() {
        return new MoxibustionErrorFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same of(getActivity()) lookup as the other moxibustion fragments. Retrying only helps if
        // this is the instance MoxibustionFragment observes.
        viewModel = ViewModelProviders.of(getActivity()).get(MoxibustionViewModel.class);
    }

    @OnClick(R.id.root)
    public void refresh() {
        // Passes an empty string, the same argument MoxibustionFragment uses for its first status
        // load.
        viewModel.loadPageStatus("");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_moxibustion_error, container, false);
        // Binding here sets progressBar and the root click listener before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }
}
