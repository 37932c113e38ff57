/*
 * Keeps typed, non-null references to a title bar's views (two icons, three texts and a toolbar)
 * and a view-model slot for a subclass. The constructor forwards the base arguments to
 * ViewDataBinding and stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.BraceletFindViewModel;

public abstract class TitleBarBinding3 extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subActionText;

  /**
   * Named mViewModel, unlike the viewModel field in the other binding classes here, so code
   * written against that name does not carry over.
   */
  protected BraceletFindViewModel mViewModel;

  protected TitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount, View root,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, Toolbar toolbar,
      TextView actionText, TextView subActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    this.actionText = actionText;
    this.subActionText = subActionText;
  }
}
