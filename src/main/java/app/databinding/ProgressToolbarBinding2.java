/*
 * Holds the views of a layout bound to an UnreadMessageViewModel. A subclass constructor hands in
 * a background view, content and bottom areas, a progress bar, a container and a toolbar, and each
 * is stored once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.UnreadMessageViewModel;

public abstract class ProgressToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final View viewBackground;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected UnreadMessageViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and the six views are stored in
   * argument order.
   */
  protected ProgressToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View viewBackground, RelativeLayout layoutContent, LinearLayout layoutBottom,
      ProgressBar progressBar, LinearLayout layoutContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBackground = viewBackground;
    this.layoutContent = layoutContent;
    this.layoutBottom = layoutBottom;
    this.progressBar = progressBar;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
  }
}
