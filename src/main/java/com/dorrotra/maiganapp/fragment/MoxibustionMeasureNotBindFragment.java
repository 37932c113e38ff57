/*
 * Measure page for a user without a bound device. One tap records an event and starts the
 * measurement activity. The other scans a QR code with ZXing's IntentIntegrator when camera
 * permission is held, or requests the permission otherwise. The scan result returns through
 * onActivityResult, and a non-empty code is passed to bindDevice on the activity-scoped
 * MoxibustionViewModel.
 */
package com.dorrotra.maiganapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.MeasureRoutinePwActivity;
import com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel;

import app.share.EventTracker;
import app.share.PermissionUtils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class MoxibustionMeasureNotBindFragment extends Fragment {
    public static MoxibustionMeasureNotBindFragment newInstance() {
        return new MoxibustionMeasureNotBindFragment();
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MoxibustionViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(MoxibustionViewModel.class);
    }

    @OnClick(R.id.btn_measure)
    public void goMeasure() {
        // Same event name as on the bound page; the page label tells the two apart.
        EventTracker.trackEvent(getContext(), "click_measure_pw", "moxibustion_unbind_page");
        startActivityForResult(MeasureRoutinePwActivity.createIntent(getActivity()), 10);
    }

    @OnClick(R.id.layout_bind)
    public void scanQR() {
        // Without the permission, this only requests it with request code 500 and returns without
        // scanning.
        if (PermissionUtils.hasCameraPermission(getContext())) {
            // forSupportFragment routes the scan result back to this fragment's onActivityResult.
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
            integrator.setPrompt(getString(R.string.moxibustion_scan_qr));
            // No beep, and only QR codes are accepted.
            integrator.setBeepEnabled(false);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.initiateScan();
        } else {
            PermissionUtils.requestCameraPermission(getActivity(), 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the integrator's request code is handled. The measurement result with code 10 goes
        // only to super.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result == null) {
                Toast.makeText(getActivity(), R.string.scan_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            // Contents are null when the scan was cancelled, so both a cancel and an empty code
            // show the scan-failed toast.
            String oid = result.getContents();
            if (TextUtils.isEmpty(oid)) {
                Toast.makeText(getActivity(), R.string.scan_fail, Toast.LENGTH_SHORT).show();
            } else {
                // The scanned text goes to bindDevice unchanged.
                viewModel.bindDevice(oid);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_moxibustion_measure_not_bind, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
