/*
 * Connects the height-and-weight page's fields to views in its inflated layout and routes taps on
 * the Next button to nextStep(). bind looks up each view by id in source and stores it on the
 * target, and unbind clears those fields again. The fields therefore hold views only between a
 * bind on an existing layout and the matching unbind.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;
import com.zkk.view.rulerview.RulerView;

public class PersonalInfoInitHeightWeightPageFragment$$ViewBinder<T extends PersonalInfoInitHeightWeightPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so a layout without ruler_height stops binding here.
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
    view = finder.findRequiredView(source, R.id.btn_next, "method 'nextStep'");
    // The button is not stored in a field, only given a listener, and DebouncingOnClickListener
    // collapses rapid repeated taps into one nextStep() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rulerHeight = null;
    target.rulerWeight = null;
    target.tvHeightValue = null;
    target.tvWeightValue = null;
    target.tvBmiValue = null;
    target.tvBmiStatus = null;
  }
}
