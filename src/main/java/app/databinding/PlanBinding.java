/*
 * Binds a layout holding a toolbar, a refresh layout, a description text, a recycler view and a
 * button to the view model set through setViewModel, copying no values between them. Views come
 * from mapBindings with seven slots. After the constructor's single rebind request,
 * executeBindings only clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MoxibustionTempPlanViewModel;

public class PlanBinding
  extends RefreshListBinding4
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Stays -1 until invalidateAll sets bit 2 in the constructor.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131296460, 2);
    sViewsWithIds.put(R.id.layout_refresh, 3);
    sViewsWithIds.put(R.id.tv_plan_desc1, 4);
    sViewsWithIds.put(2131297395, 5);
    sViewsWithIds.put(2131296527, 6);
  }
  
  public PlanBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Seven slots: 0 is the root, 1 the toolbar, and 2 to 6 come from the id table.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private PlanBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The field count is 0. Slot 3 is cast to SwipeRefreshLayout, slot 5 to RecyclerView and slot
    // 6 to Button, so the views with those ids must be of those types.
    super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[2], (Button)paramArrayOfObject[6], (SwipeRefreshLayout)paramArrayOfObject[3], (RecyclerView)paramArrayOfObject[5], (Toolbar)paramArrayOfObject[1], (TextView)paramArrayOfObject[4]);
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No field is registered, so there is never a change to mark.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Only id 1 is accepted; any other id returns false.
    if (1 == paramInt) {
      setViewModel((MoxibustionTempPlanViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(MoxibustionTempPlanViewModel paramMoxibustionTempPlanViewModel)
  {
    // The model is only stored; no rebind follows.
    this.viewModel = paramMoxibustionTempPlanViewModel;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Reads and writes nothing. Clearing the mask makes hasPendingBindings return false.
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
