/*
 * Holds the views of a card layout: a rounded image, a name and subtitle text, and two XUI linear
 * layouts. The views are bound to a PlanDetailViewModel slot. The constructor hands the binding
 * plumbing to ViewDataBinding and stores each view in a final field, leaving viewModel null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PlanDetailViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public abstract class AvatarBindingBase extends ViewDataBinding{
  public final RadiusImageView avatar;
  public final XUILinearLayout card1;
  public final TextView nameText;
  public final TextView subtitleText;
  public final XUILinearLayout card2;
  protected PlanDetailViewModel viewModel;

  /**
   * Arguments are positional: card1 and card2 share a type, as do nameText and subtitleText, so
   * swapping either pair compiles silently and binds the wrong view.
   */
  protected AvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , com.xuexiang.xui.widget.imageview.RadiusImageView avatar, com.xuexiang.xui.widget.layout.XUILinearLayout card1, android.widget.TextView nameText, android.widget.TextView subtitleText, com.xuexiang.xui.widget.layout.XUILinearLayout card2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.card1 = card1;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.card2 = card2;
  }
}
