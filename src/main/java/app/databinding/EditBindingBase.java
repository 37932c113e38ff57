/*
 * Holds the views of a form layout: name and phone EditTexts, a clear icon, an action button,
 * dividers, labels, a header, a toolbar and a content container. A protected ResetPhoneViewModel
 * slot sits alongside them. A concrete subclass supplies the views in constructor order; the
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * keeps each view in a final field. No text watcher, click listener or input rule is set here, and
 * viewModel is left null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.ResetPhoneViewModel;

public abstract class EditBindingBase extends ViewDataBinding {

  public final View headerView;
  public final TextView titleView;
  public final Button actionButton;
  public final View dividerView1;
  public final View dividerView2;
  public final View dividerView3;
  public final EditText nameEditText;
  public final EditText phoneEditText;
  public final ImageView clearImage;
  protected ResetPhoneViewModel viewModel;
  public final ConstraintLayout contentLayout;
  public final Toolbar toolbar;
  public final TextView labelView1;
  public final TextView labelView2;
  public final TextView labelView3;
  public final TextView labelView4;

  /**
   * nameEditText and phoneEditText share a type, as do the three dividers and the four labels, so
   * arguments passed in the wrong order compile and bind the wrong view.
   */
  protected EditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View headerView, android.widget.TextView titleView, android.widget.Button actionButton, android.view.View dividerView1, android.view.View dividerView2, android.view.View dividerView3, EditText nameEditText, EditText phoneEditText, android.widget.ImageView clearImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView labelView1, android.widget.TextView labelView2, android.widget.TextView labelView3, android.widget.TextView labelView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.clearImage = clearImage;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
  }
}
