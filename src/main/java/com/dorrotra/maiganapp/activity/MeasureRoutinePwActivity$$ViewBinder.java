/*
 * Connects six view fields of MeasureRoutinePwActivity to the inflated layout and attaches click
 * handlers that forward to its methods. bind looks up each required view by id through the finder,
 * casts it to the field's type and stores it on the target. Two views get both a field and a
 * handler, five get only a handler, and the rest get only a field. Every handler is a
 * DebouncingOnClickListener, so rapid repeat taps are collapsed before the target method runs.
 * unbind clears the same six fields.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;

public class MeasureRoutinePwActivity$$ViewBinder<T extends MeasureRoutinePwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field or method that needed it, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.dv_progress, "field 'dv'");
    target.dv = finder.<DecoView>castView(view, R.id.dv_progress, "field 'dv'");
    view = finder.findRequiredView(source, R.id.graph, "field 'dynamicGraphView'");
    target.dynamicGraphView = finder.<PulseWaveGraphView>castView(view, R.id.graph, "field 'dynamicGraphView'");
    view = finder.findRequiredView(source, R.id.btn_start_stop, "field 'btn_start_stop' and method 'measureOrStop'");
    target.btn_start_stop = finder.<TextView>castView(view, R.id.btn_start_stop, "field 'btn_start_stop'");
    // The listener goes on the same view object just cast into btn_start_stop, so the field and
    // the measureOrStop handler always refer to one view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.measureOrStop();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.<ImageView>castView(view, R.id.iv_circle, "field 'ivCircle'");
    // root is stored as a plain View with no cast; the activity uses it as the anchor for its
    // centred wear popup.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.btn_sugar_select, "field 'tvSugarSelect' and method 'openSugarSelect'");
    target.tvSugarSelect = finder.<TextView>castView(view, R.id.btn_sugar_select, "field 'tvSugarSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSugarSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open_bluetooth, "method 'openBluetooth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openBluetooth();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bond, "method 'goToBond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBond();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_to_wear_guide, "method 'goToWearGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToWearGuide();
      }
    });
    // This id is written as a literal number rather than an R constant and must match the literal
    // on the activity's @OnClick for back.
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_kf, "method 'toWxKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWxKf();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views and still reference
   * target through their anonymous classes.
   */
  @Override
  public void unbind(T target) {
    target.dv = null;
    target.dynamicGraphView = null;
    target.btn_start_stop = null;
    target.ivCircle = null;
    target.root = null;
    target.tvSugarSelect = null;
  }
}
