/*
 * First-use page whose start and buy buttons call into the shared activity-scoped
 * MoxibustionViewModel. It also observes two of that model's LiveData fields. While loading is
 * true the start button is disabled. When buyUrl gets a non-empty value, the URL is opened in an
 * external viewer and then reset to an empty string. Views are bound in onCreateView before
 * onViewCreated registers the observers.
 */
package com.dorrotra.maiganapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel;

public class MoxibustionFirstUseFragment extends Fragment {
    public static MoxibustionFirstUseFragment newInstance() {
        return new MoxibustionFirstUseFragment();
    }

    private MoxibustionViewModel viewModel;
    @Bind(R.id.btn_start)
    View btnStart;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(MoxibustionViewModel.class);
        viewModel.loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True disables start so it cannot be tapped again during a load; false enables it
                // again.
                btnStart.setEnabled(!aBoolean);
            }
        });
        viewModel.buyUrl.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Empty or null means there is nothing to open. This is also the value written
                // below after handling, so the reset itself comes back through this observer and
                // stops here.
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // The literal "error" is not opened as a link; the page only prints a line.
                if ("error".equals(url)) {
                    System.out.println("123456" + getClass().getName());
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MoxibustionFirstUseFragment.this.startActivity(intent);
                }
                // Clearing consumes the value. Otherwise a new observer, for example after the
                // view is recreated, would receive the same URL as LiveData's latest value and
                // open the page again.
                viewModel.buyUrl.setValue("");
            }
        });
    }

    @OnClick(R.id.btn_buy)
    public void goBuy() {
        viewModel.openBuyPage();
    }

    @OnClick(R.id.btn_start)
    public void goStart() {
        viewModel.startUsingMoxibustion();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_moxibustion_first_use, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
