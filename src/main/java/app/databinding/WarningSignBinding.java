/*
 * Binds a layout holding a toolbar, a title, an image, a text, five warning row layouts, a sign
 * row, a check box and a button to a page view model, copying no values between them. The
 * constructor fills fourteen slots through mapBindings, hands them to the parent constructor,
 * clears the layout tags and schedules one rebind. That rebind's executeBindings pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.xuexiang.xui.R;

public class WarningSignBinding
  extends CheckSettingsBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Stays -1 until the constructor's invalidateAll sets bit 2.
   */
  private long mDirtyFlags = -1L;
  /**
   * Holds the root LinearLayout taken from slot 0.
   */
  private final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131296460, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv, 4);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv, 5);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_warning1, 6);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_warning2, 7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_warning3, 8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_warning4, 9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_warning5, 10);
    sViewsWithIds.put(2131296527, 11);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_sign, 12);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.rb, 13);
  }
  
  public WarningSignBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Fourteen slots: 0 is the root, 1 the toolbar, and 2 to 13 come from the id table.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 14, sIncludes, sViewsWithIds));
  }
  
  private WarningSignBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The field count is 0. Slot 13 is cast to CheckBox and slot 11 to Button, so the views with
    // those ids must be of those types.
    super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[2], (Button)paramArrayOfObject[11], (ImageView)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[12], (LinearLayout)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[7], (LinearLayout)paramArrayOfObject[8], (LinearLayout)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[10], (CheckBox)paramArrayOfObject[13], (Toolbar)paramArrayOfObject[1], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[3]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Clears the tags that mapBindings read. setRootTag then links the root view to this binding.
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 is the only flag this class uses.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No registered fields, so no change ever reaches a handler.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Only id 1 is accepted; any other id returns false.
    if (1 == paramInt) {
      setViewModel((PageViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(PageViewModel paramPageViewModel)
  {
    // Only stores the model, without marking dirty or rebinding.
    this.viewModel = paramPageViewModel;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the mask is the whole pass, after which hasPendingBindings returns false.
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
