/*
 * Wires the activity's views and back button with ButterKnife: bind finds the required recycler
 * view, root view group and back button in the source, stores the first two in the target's fields
 * and sends debounced clicks on the back button to target.back(); unbind clears the two fields.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrotra.maiganapp.R;

public class FriendAddListActivity$$ViewBinder<T extends FriendAddListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is missing, so the layout must contain all three views.
    view = finder.findRequiredView(source, 2131297395, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131297395, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, 2131296460, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.root = null;
  }
}
