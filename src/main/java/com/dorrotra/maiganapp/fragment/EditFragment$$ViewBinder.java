/*
 * Wires the views of an EditFragment dialog layout into its fields and hooks up its buttons. bind
 * looks up each required view by id in the source, casts it into the matching field on the target,
 * and sends debounced clicks on the submit and cancel buttons to commit and cancel. unbind later
 * nulls the three view fields.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class EditFragment$$ViewBinder<T extends EditFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The submit button both fills the btnSubmit field and gets the click handler, so one lookup
    // serves both.
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'commit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
    // The cancel button has no field, so only its click handler is attached and unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  public void unbind(T target) {
    target.et = null;
    target.tvTitle = null;
    target.btnSubmit = null;
  }
}
