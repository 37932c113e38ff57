/*
 * Holds a page's root view, left and right layouts, a toolbar and two texts as public final
 * fields, with a ListViewModel reference for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineInfoBinding extends ViewDataBinding {
  public final View rootView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final Toolbar toolbar;

  public final TextView leftText;

  public final TextView rightText;

  protected com.dorrotra.maiganapp.viewmodel.ListViewModel viewModel;

  /**
   * Stores each view in parameter order. The left and right pairs share types, so swapped
   * arguments would compile and bind the wrong sides.
   */
  protected TwoLineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View rootView, LinearLayout leftLayout, LinearLayout rightLayout, Toolbar toolbar,
                               TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.toolbar = toolbar;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
