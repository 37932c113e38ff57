/*
 * Holds a page's root view, a top RelativeLayout, three LinearLayout sections and a toolbar as
 * public final fields, with an AbnormalRangeViewModel reference.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeSectionBinding extends ViewDataBinding {
  public final View rootView;

  public final RelativeLayout topLayout;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final Toolbar toolbar;

  /**
   * Protected and not final, so a subclass can replace it after construction.
   */
  protected com.dorrotra.maiganapp.viewmodel.AbnormalRangeViewModel viewModel;

  /**
   * The three section layouts share a type, so they are stored strictly in the order the caller
   * passes them.
   */
  protected ThreeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View rootView, RelativeLayout topLayout, LinearLayout firstLayout, LinearLayout secondLayout,
                                LinearLayout thirdLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.toolbar = toolbar;
  }
}
