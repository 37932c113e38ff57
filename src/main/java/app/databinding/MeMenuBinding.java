/*
 * Binds a menu layout with a toolbar, a title and six row layouts to a page view model, copying no
 * values between them. The constructor finds views through mapBindings and the id table and
 * schedules one rebind. After that, executeBindings only clears the dirty flag and setViewModel
 * only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;
import com.xuexiang.xui.R;

public class MeMenuBinding
  extends SettingsMenuBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Stays -1 until the constructor's invalidateAll sets bit 2; executeBindings clears it.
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
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_friend, 4);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_system, 5);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_download_data, 6);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_auth_management, 7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_user, 8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_politics, 9);
  }
  
  public MeMenuBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Ten slots: 0 is the root, 1 the toolbar, and 2 to 9 come from the id table.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }
  
  private MeMenuBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Passes a field count of 0, so onFieldChange has nothing to handle and always returns false.
    super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[7], (LinearLayout)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[5], (LinearLayout)paramArrayOfObject[8], (Toolbar)paramArrayOfObject[1], (TextView)paramArrayOfObject[3]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Clears the layout tags that mapBindings read on the root and toolbar before setRootTag links
    // the root to this binding.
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Id 1 is the view model; any other id returns false.
    if (1 == paramInt) {
      setViewModel((PageViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(PageViewModel paramPageViewModel)
  {
    // Stores the model without setting a dirty bit or requesting a rebind.
    this.viewModel = paramPageViewModel;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
