/*
 * Connects CalibrateMeasureFragment to its inflated layout. bind looks up each required view under
 * source, stores four of them in the fragment's fields, and gives four buttons click listeners
 * that call the fragment's handler methods. unbind clears only those four fields. The description
 * string passed with each lookup names the field or method that the view belongs to.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;

public class CalibrateMeasureFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.CalibrateMeasureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is fetched and then either stored or given a
    // listener before the next id is looked up.
    View view;
    view = finder.findRequiredView(source, R.id.dv_progress, "field 'dv'");
    target.dv = (DecoView) finder.castView(view, R.id.dv_progress, "field 'dv'");
    view = finder.findRequiredView(source, R.id.graph, "field 'dynamicGraphView'");
    target.dynamicGraphView = (PulseWaveGraphView) finder.castView(view, R.id.graph, "field 'dynamicGraphView'");
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = (ImageView) finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    // root is kept as a plain View, so it needs no cast.
    target.root = view;
    view = finder.findRequiredView(source, R.id.btn_open_bluetooth, "method 'openBluetooth'");
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // runs openBluetooth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBluetooth();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bond, "method 'goToBond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBond();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_to_wear_guide, "method 'goToWearGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWearGuide();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_stop, "method 'measureOrStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.measureOrStop();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dv = null;
    target.dynamicGraphView = null;
    target.ivCircle = null;
    target.root = null;
  }
}
