/*
 * Holds the views of a layout with a FontSizePickView, six label TextViews, a header, a toolbar
 * and a container, plus a protected PlaceholderViewModel slot. The constructor passes the binding
 * plumbing to ViewDataBinding and stores each view once. It attaches no listener to the picker and
 * sets no label text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PlaceholderViewModel;
import com.dorrotra.maiganapp.widget.FontSizePickView;

public abstract class FontSizeBindingBase extends ViewDataBinding {

  public final android.view.View headerView;
  public final FontSizePickView fontSizePicker;
  protected PlaceholderViewModel viewModel;
  public final LinearLayout container;
  public final Toolbar toolbar;
  public final TextView labelView1;
  public final TextView labelView2;
  public final TextView labelView3;
  public final TextView labelView4;
  public final TextView labelView5;
  public final TextView labelView6;

  /**
   * The six labels are positional TextViews, so their order here alone decides which field each
   * view lands in; a swap still compiles.
   */
  protected FontSizeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View headerView, com.dorrotra.maiganapp.widget.FontSizePickView fontSizePicker, android.widget.LinearLayout container, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView labelView1, android.widget.TextView labelView2, android.widget.TextView labelView3, android.widget.TextView labelView4, android.widget.TextView labelView5, android.widget.TextView labelView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.fontSizePicker = fontSizePicker;
    this.container = container;
    this.toolbar = toolbar;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
  }
}
