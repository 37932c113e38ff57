/*
 * Connects CalibrateWaitFragment to its layout. The progress ring and the seconds label are looked
 * up as required views under source and cast into the fragment's fields. No click handlers are
 * attached, and unbind clears both fields.
 */
package com.dorrotra.maiganapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.R;

public class CalibrateWaitFragment$$ViewBinder<T extends com.dorrotra.maiganapp.fragment.CalibrateWaitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dv_progress, "field 'dv'");
    target.dv = (DecoView) finder.castView(view, R.id.dv_progress, "field 'dv'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = (TextView) finder.castView(view, R.id.tv_second, "field 'tvSecond'");
  }

  @Override
  public void unbind(T target) {
    target.dv = null;
    target.tvSecond = null;
  }
}
