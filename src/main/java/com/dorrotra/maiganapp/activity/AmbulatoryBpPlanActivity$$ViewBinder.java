/*
 * Connects the views of AmbulatoryBpPlanActivity's layout to its fields and click handlers, and
 * releases those references on unbind. bind looks up each id with findRequiredView, which fails at
 * once if the layout lacks that id, casts it to the field's declared type, and attaches debounced
 * click listeners that forward to the target's handler methods. unbind clears only the nine view
 * fields; the listeners stay attached to the views, so the target must not be used after
 * unbinding.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class AmbulatoryBpPlanActivity$$ViewBinder<T extends AmbulatoryBpPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup's description string names the field or method it serves, so a missing id
    // reports which binding failed.
    view = finder.findRequiredView(source, R.id.image_begintime, "field 'image_begintime'");
    target.image_begintime = finder.castView(view, R.id.image_begintime, "field 'image_begintime'");
    view = finder.findRequiredView(source, R.id.image_begintime1, "field 'image_begintime1'");
    target.image_begintime1 = finder.castView(view, R.id.image_begintime1, "field 'image_begintime1'");
    view = finder.findRequiredView(source, R.id.tv_begin_time, "field 'tv_begin_time'");
    target.tv_begin_time = finder.castView(view, R.id.tv_begin_time, "field 'tv_begin_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_begin_remind, "field 'tv_begin_remind'");
    target.tv_begin_remind = finder.castView(view, R.id.tv_begin_remind, "field 'tv_begin_remind'");
    view = finder.findRequiredView(source, R.id.tv_end_remind, "field 'tv_end_remind'");
    target.tv_end_remind = finder.castView(view, R.id.tv_end_remind, "field 'tv_end_remind'");
    view = finder.findRequiredView(source, R.id.tv_interval, "field 'tv_interval'");
    target.tv_interval = finder.castView(view, R.id.tv_interval, "field 'tv_interval'");
    // This layout is both a field and a click target, so its description string names both uses.
    view = finder.findRequiredView(source, R.id.layout_begin_time, "field 'layout_begin_time' and method 'onBeginTime'");
    target.layout_begin_time = finder.castView(view, R.id.layout_begin_time, "field 'layout_begin_time'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeginTime();
      }
    });
    // Only a field is bound here and no listener, because the activity just enables or disables
    // this row.
    view = finder.findRequiredView(source, R.id.layout_end_time, "field 'layout_end_time'");
    target.layout_end_time = finder.castView(view, R.id.layout_end_time, "field 'layout_end_time'");
    // From here on the ids are bound only to handler methods and not to fields, which is why none
    // of them appears in unbind.
    view = finder.findRequiredView(source, R.id.bt_back, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_begin_remind, "method 'onBeginRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeginRemind();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_end_remind, "method 'onEndRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndRemind();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_interval, "method 'onInterval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterval();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bond, "method 'goToBond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBond();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open_bluetooth, "method 'openBluetooth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBluetooth();
      }
    });
    // Saving goes through the same debouncing, so a double tap does not submit the plan twice.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSaveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  /**
   * Nulls the nine view fields so the target drops its references to the layout's views; the
   * listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.image_begintime = null;
    target.image_begintime1 = null;
    target.tv_begin_time = null;
    target.tv_end_time = null;
    target.tv_begin_remind = null;
    target.tv_end_remind = null;
    target.tv_interval = null;
    target.layout_begin_time = null;
    target.layout_end_time = null;
  }
}
