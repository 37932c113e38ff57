/*
 * Holds the six views of a data-binding layout with a Toolbar, a button, an image and two text
 * views, plus a PhoneViewModel slot. The constructor forwards the binding component, root and
 * field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PhoneViewModel;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it.
   */
  protected PhoneViewModel viewModel;

  public final View bar;

  public final Button btn;

  public final ImageView img;

  public final Toolbar tvOne;

  public final TextView tvThree;

  public final TextView tvTwo;

  protected ToolbarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar, Button btn, ImageView img, Toolbar tvOne, TextView tvThree, TextView tvTwo) {
    // The super call comes first, then each final field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btn = btn;
    this.img = img;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }
}
