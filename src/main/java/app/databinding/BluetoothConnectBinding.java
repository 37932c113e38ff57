/*
 * Declares the view references for a data-binding layout with Bluetooth-related buttons, images,
 * progress bars and titles, plus a VisibilityStateHolder slot. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores twelve views supplied
 * by a subclass. Subclasses must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.VisibilityStateHolder;

public abstract class BluetoothConnectBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it; it is left for subclasses.
   */
  protected VisibilityStateHolder viewModel;

  public final LinearLayout bar;

  public final Button btnBond;

  public final Button btnOpenBluetooth;

  public final Button btnScan;

  public final ImageView img;

  public final ImageView ivBluetooth;

  public final RelativeLayout rlProgressA;

  public final RelativeLayout rlProgressB;

  public final ProgressBar progressBar;

  public final ProgressBar progressBar2;

  public final TextView tvConnectTitle;

  public final TextView tvTitle;

  /**
   * Java requires the super call first; each final view field is then assigned exactly once from
   * the matching parameter.
   */
  protected BluetoothConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bar, Button btnBond, Button btnOpenBluetooth, Button btnScan, ImageView img,
      ImageView ivBluetooth, RelativeLayout rlProgressA, RelativeLayout rlProgressB,
      ProgressBar progressBar, ProgressBar progressBar2, TextView tvConnectTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnBond = btnBond;
    this.btnOpenBluetooth = btnOpenBluetooth;
    this.btnScan = btnScan;
    this.img = img;
    this.ivBluetooth = ivBluetooth;
    this.rlProgressA = rlProgressA;
    this.rlProgressB = rlProgressB;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.tvConnectTitle = tvConnectTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(VisibilityStateHolder viewModel);
}
