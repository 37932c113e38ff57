/*
 * Binds a layout holding a toolbar, a title, six row layouts, a switch button and a button to a
 * page view model, copying nothing between them. Views come from mapBindings with twelve slots and
 * are passed to the parent constructor in its parameter order. Bit 2 is the only bit in the dirty
 * mask: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public class SettingsBinding2
  extends SwitchSettingsBinding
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
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_account_security, 4);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_privacy, 5);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_general, 6);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_help, 7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_about, 8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_pwtype, 9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.sb_md, 10);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_logout, 11);
  }
  
  public SettingsBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Twelve slots: 0 is the root, 1 the toolbar, and 2 to 11 come from the id table.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 12, sIncludes, sViewsWithIds));
  }
  
  private SettingsBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The field count is 0, so no observable field is registered. Slot 10 must be a SwitchButton
    // and slot 11 a Button, or these casts fail.
    super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[2], (Button)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[8], (LinearLayout)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[7], (LinearLayout)paramArrayOfObject[5], (LinearLayout)paramArrayOfObject[9], (SwitchButton)paramArrayOfObject[10], (Toolbar)paramArrayOfObject[1], (TextView)paramArrayOfObject[3]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Clears the layout tags that mapBindings read on the root and toolbar.
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(paramView);
    // Sets bit 2 and requests the single rebind, which only clears the mask.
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Always returns false, since no field was registered.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Only id 1, the view model, is accepted; any other id returns false.
    if (1 == paramInt) {
      setViewModel((PageViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(PageViewModel paramPageViewModel)
  {
    // Only stores the model; no dirty bit is set and no rebind is requested.
    this.viewModel = paramPageViewModel;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Writes no view. Zeroing the mask ends the pending state.
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
