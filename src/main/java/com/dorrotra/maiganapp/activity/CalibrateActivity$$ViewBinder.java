/*
 * Wires CalibrateActivity's views at bind time. The view with raw id 2131296460 gets a debounced
 * click listener that calls back(), and the nine GuideDotViews are gathered into dotViews. unbind
 * clears only the array, so the click listener stays on its view.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.GuideDotView;

public class CalibrateActivity$$ViewBinder<T extends CalibrateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Array order runs from dot0 to dot8, so index i matches calibration step i in highlightDot.
    // findRequiredView fails the whole bind if any dot is missing from the layout.
    target.dotViews = ButterKnife.Finder.arrayOf(
        (GuideDotView) finder.findRequiredView(source, R.id.dot0, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot1, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot2, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot3, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot4, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot5, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot6, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot7, "field 'dotViews'"),
        (GuideDotView) finder.findRequiredView(source, R.id.dot8, "field 'dotViews'")
    );
  }

  @Override
  public void unbind(T target) {
    target.dotViews = null;
  }
}
