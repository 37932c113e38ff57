/*
 * Holds the views of a layout bound to a FirmwareUpgradeViewModel. A subclass constructor passes
 * in nine status icons, two section layouts, the root ConstraintLayout, an icon and four text
 * views, and each is stored once in a public final field. The view model lives in a @Bindable
 * protected field that subclasses fill; no binding logic runs here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.FirmwareUpgradeViewModel;

public abstract class FirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatusOne;

  @NonNull
  public final ImageView ivStatusTwo;

  @NonNull
  public final ImageView ivStatusThree;

  @NonNull
  public final ImageView ivStatusFour;

  @NonNull
  public final ImageView ivStatusFive;

  @NonNull
  public final ImageView ivStatusSix;

  @NonNull
  public final ImageView ivStatusSeven;

  @NonNull
  public final ImageView ivStatusEight;

  @NonNull
  public final ImageView ivStatusNine;

  @NonNull
  public final LinearLayout layoutSectionOne;

  @NonNull
  public final LinearLayout layoutSectionTwo;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvAction;

  @Bindable
  protected FirmwareUpgradeViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observables the subclass
   * will register. The view arguments are assigned to fields in the same order they are listed.
   */
  protected FirmwareUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatusOne, ImageView ivStatusTwo, ImageView ivStatusThree, ImageView ivStatusFour,
      ImageView ivStatusFive, ImageView ivStatusSix, ImageView ivStatusSeven,
      ImageView ivStatusEight, ImageView ivStatusNine, LinearLayout layoutSectionOne,
      LinearLayout layoutSectionTwo, ConstraintLayout layoutRoot, ImageView ivIcon,
      TextView tvTitle, TextView tvSubtitle, TextView tvStatus, TextView tvDescription,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusOne = ivStatusOne;
    this.ivStatusTwo = ivStatusTwo;
    this.ivStatusThree = ivStatusThree;
    this.ivStatusFour = ivStatusFour;
    this.ivStatusFive = ivStatusFive;
    this.ivStatusSix = ivStatusSix;
    this.ivStatusSeven = ivStatusSeven;
    this.ivStatusEight = ivStatusEight;
    this.ivStatusNine = ivStatusNine;
    this.layoutSectionOne = layoutSectionOne;
    this.layoutSectionTwo = layoutSectionTwo;
    this.layoutRoot = layoutRoot;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvStatus = tvStatus;
    this.tvDescription = tvDescription;
    this.tvAction = tvAction;
  }
}
