/*
 * Binds the result screen's views to its activity. bind finds the graph view and two clickable
 * views in the source, casts the graph into the target's field, and forwards debounced clicks to
 * the target's goToDetail and back methods. unbind clears only the graph field.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class MeasureEcgResultActivity$$ViewBinder<T extends com.dorrotra.maiganapp.activity.MeasureEcgResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.graphView, "field 'graphView'");
    target.graphView = finder.castView(view, R.id.graphView, "field 'graphView'");
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'goToDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDetail();
      }
    });
    // This view is found by a raw numeric id instead of an R.id constant. findRequiredView fails
    // if no view has that id.
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.graphView = null;
  }
}
