package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;
import com.zkk.view.rulerview.RulerView;

/**
 * Binds the two RulerView fields and four TextView fields of WeightHeightUpdateActivity from its
 * layout. It attaches debounced click listeners that call login() for the next button and back()
 * for the back button. findRequiredView fails when an id is absent, and castView checks each view
 * against its field's type. unbind clears the six view fields but leaves the click listeners
 * attached.
 */
public class WeightHeightUpdateActivity$$ViewBinder<T extends WeightHeightUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ruler_height, "field 'rulerHeight'");
    target.rulerHeight = finder.castView(view, R.id.ruler_height, "field 'rulerHeight'");
    view = finder.findRequiredView(source, R.id.ruler_weight, "field 'rulerWeight'");
    target.rulerWeight = finder.castView(view, R.id.ruler_weight, "field 'rulerWeight'");
    view = finder.findRequiredView(source, R.id.tv_height_value, "field 'tvHeightValue'");
    target.tvHeightValue = finder.castView(view, R.id.tv_height_value, "field 'tvHeightValue'");
    view = finder.findRequiredView(source, R.id.tv_weight_value, "field 'tvWeightValue'");
    target.tvWeightValue = finder.castView(view, R.id.tv_weight_value, "field 'tvWeightValue'");
    view = finder.findRequiredView(source, R.id.tv_bmi_value, "field 'tvBmiValue'");
    target.tvBmiValue = finder.castView(view, R.id.tv_bmi_value, "field 'tvBmiValue'");
    view = finder.findRequiredView(source, R.id.tv_bmi_status, "field 'tvBmiStatus'");
    target.tvBmiStatus = finder.castView(view, R.id.tv_bmi_status, "field 'tvBmiStatus'");
    // The next button calls login(), which in the activity submits the current weight and height
    // to the view model.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rulerHeight = null;
    target.rulerWeight = null;
    target.tvHeightValue = null;
    target.tvWeightValue = null;
    target.tvBmiValue = null;
    target.tvBmiStatus = null;
  }
}
