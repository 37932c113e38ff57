/*
 * Attaches NumberEditorDialogFragment to its dialog layout. bind finds the text field, title and
 * submit button by id, stores them on the target, and routes submit and cancel clicks to commit
 * and cancel through debouncing listeners. unbind clears the three stored fields.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class NumberEditorDialogFragment$$ViewBinder<T extends NumberEditorDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = (EditText) finder.castView(view, R.id.et, "field 'et'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'commit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
    // The cancel view only receives a listener, so it has no field and unbind skips it.
    view = (View) finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once et is null, the fragment's pending keyboard runnable does nothing.
    target.et = null;
    target.tvTitle = null;
    target.btnSubmit = null;
  }
}
