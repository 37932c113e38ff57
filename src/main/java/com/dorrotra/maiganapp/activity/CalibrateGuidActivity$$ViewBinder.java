/*
 * Binds CalibrateGuidActivity's views. Four views are stored in fields, and debounced click
 * listeners route taps to revoke, again, back and submit. The back and submit targets are found by
 * raw ids: 2131296460 is the same id CalibrateActivity uses for back, and 2131296527 is used for
 * submit. unbind nulls the four fields but leaves the listeners attached.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class CalibrateGuidActivity$$ViewBinder<T extends CalibrateGuidActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.layoutNew = (View) finder.findRequiredView(source, R.id.layout_new, "field 'layoutNew'");
    target.layoutOld = (View) finder.findRequiredView(source, R.id.layout_old, "field 'layoutOld'");
    // btnRevoke and btnAgain are both stored and clickable, so one lookup feeds both the field and
    // the listener.
    view = (View) finder.findRequiredView(source, R.id.btn_revoke, "field 'btnRevoke' and method 'revoke'");
    target.btnRevoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.revoke();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'again'");
    target.btnAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.again();
      }
    });
    // Views looked up only for their click handlers are kept in no field, so unbind has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = (View) finder.findRequiredView(source, 2131296527, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutNew = null;
    target.layoutOld = null;
    target.btnRevoke = null;
    target.btnAgain = null;
  }
}
