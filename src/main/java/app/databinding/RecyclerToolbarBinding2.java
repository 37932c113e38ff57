/*
 * Holds a page's root view, RecyclerView, toolbar and title text as public final fields, with a
 * PermissionViewModel reference. Each field is set once in the constructor, so callers reach the
 * views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
  public final View rootView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  protected com.dorrotra.maiganapp.viewmodel.PermissionViewModel viewModel;

  /**
   * Assigns the four views in parameter order after the parent constructor has run.
   */
  protected RecyclerToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    View rootView, RecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
