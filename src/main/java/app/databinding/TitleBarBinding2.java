/*
 * Holds the five views of a title-bar data-binding layout and a BloodGlucoseViewModel2 slot. The
 * constructor forwards the binding component, root and field count to ViewDataBinding, then stores
 * each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel2;

public abstract class TitleBarBinding2 extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it.
   */
  protected BloodGlucoseViewModel2 viewModel;

  public final View content;

  public final TextView tvContent;

  /**
   * tvLeft holds a Toolbar and tvLeftDrawable an ImageView.
   */
  public final Toolbar tvLeft;

  public final ImageView tvLeftDrawable;

  public final TextView tvRight;

  protected TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View content, TextView tvContent, Toolbar tvLeft, ImageView tvLeftDrawable, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvLeftDrawable = tvLeftDrawable;
    this.tvRight = tvRight;
  }
}
