/*
 * Holds a layout's submit button, left and right containers and toolbar as public final fields,
 * plus a PersonalInfoViewModel reference. A subclass maps the views and passes them to the
 * constructor, which stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonToolbarBinding extends ViewDataBinding {
  public final Button submitButton;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final Toolbar toolbar;

  /**
   * Protected and not final, unlike the view fields, so a subclass setter can replace it after
   * construction.
   */
  protected com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel viewModel;

  /**
   * Arguments are stored in parameter order. The two LinearLayouts share a type, so a swap would
   * compile without error.
   */
  protected ButtonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button submitButton, LinearLayout leftLayout, LinearLayout rightLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.toolbar = toolbar;
  }
}
