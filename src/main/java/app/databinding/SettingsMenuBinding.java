/*
 * Keeps typed, non-null references to a menu layout's views, six LinearLayout items plus a toolbar
 * and title, and a PageViewModel slot for a subclass to fill. The constructor forwards the base
 * arguments to ViewDataBinding and stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class SettingsMenuBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  /**
   * itemAccount to itemLogout are six LinearLayouts told apart only by their place in the
   * constructor; this class attaches no click handling to them.
   */
  @NonNull
  public final LinearLayout itemAccount;

  @NonNull
  public final LinearLayout itemSecurity;

  @NonNull
  public final LinearLayout itemNotification;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemAbout;

  @NonNull
  public final LinearLayout itemLogout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Not set by this class.
   */
  protected PageViewModel viewModel;

  protected SettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, LinearLayout itemAccount, LinearLayout itemSecurity,
      LinearLayout itemNotification, LinearLayout itemPrivacy, LinearLayout itemAbout,
      LinearLayout itemLogout, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.itemAccount = itemAccount;
    this.itemSecurity = itemSecurity;
    this.itemNotification = itemNotification;
    this.itemPrivacy = itemPrivacy;
    this.itemAbout = itemAbout;
    this.itemLogout = itemLogout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
