/*
 * Binds a 44-slot view tree under a constraint-layout root to a view model without writing any
 * view from it. The constructor finds views through mapBindings and the id table, passes them up
 * in the order the parent constructor expects, and schedules one rebind. No observable field is
 * registered, so onFieldChange never marks anything, setViewModel only stores the reference, and
 * executeBindings only clears the dirty mask. As a result, hasPendingBindings turns false after
 * the first pass and stays false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MeasureViewModel3;
import com.dorrotra.maiganapp.widget.EmergencyCallButton;
import com.dorrotra.maiganapp.widget.UnreadImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class HomeFragmentBinding
  extends HomeBinding3
{
  /**
   * There are no included layouts, so the include table is null.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to array slots for mapBindings, covering slots 1 to 43. One of these ids comes
   * from a different package's R class.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets 2.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_refresh, 1);
    sViewsWithIds.put(com.dorrotra.data.R.id.scrollView, 2);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_glucose_feedback, 3);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.imageView8, 4);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_feedback, 5);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_content, 6);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_recyclerView, 7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.pulse_layout, 8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_pulse_value, 9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_blood_left, 10);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_blood_center, 11);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_mean_left, 12);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_mean_center, 13);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_pulse_left, 14);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_pulse_center, 15);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_pr_left, 16);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_pr_center, 17);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_co_left, 18);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_co_center, 19);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_text_bv_left, 20);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_text_bv_center, 21);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.bg_view_line, 22);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.main_bloodglucose_layout, 23);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_bloodglucose_left, 24);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.home_txt_bloodglucose_center, 25);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.card_history, 26);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_history, 27);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_history, 28);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.cd_health, 29);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.healthIcon, 30);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tvHealthTitle, 31);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.cv_bp, 32);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.cd_ecg, 33);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.ecgIcon, 34);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tvEcgTitle, 35);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.cv_medical_reminder, 36);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.medicalIcon, 37);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_medication_title, 38);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_emergency, 39);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_emergency_disable, 40);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_emergency_disable, 41);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_emergency, 42);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_disable, 43);
  }
  
  public HomeFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 44 slots give indexes 0 to 43. Slot 0 is the root and 43 is the highest index in the table.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 44, sIncludes, sViewsWithIds));
  }
  
  private HomeFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 passed up is the observable-field count. The other arguments reorder array slots into
    // the parent's parameter order, so adding a view needs a new table entry, a larger slot count
    // and a matching argument here.
    super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[22], (EmergencyCallButton)paramArrayOfObject[39], (ConstraintLayout)paramArrayOfObject[40], (CardView)paramArrayOfObject[26], (CardView)paramArrayOfObject[33], (CardView)paramArrayOfObject[29], (CardView)paramArrayOfObject[32], (CardView)paramArrayOfObject[36], (UnreadImageView)paramArrayOfObject[34], (UnreadImageView)paramArrayOfObject[30], (TextView)paramArrayOfObject[9], (RecyclerView)paramArrayOfObject[7], (TextView)paramArrayOfObject[21], (ImageView)paramArrayOfObject[20], (TextView)paramArrayOfObject[11], (ImageView)paramArrayOfObject[10], (TextView)paramArrayOfObject[25], (ImageView)paramArrayOfObject[24], (TextView)paramArrayOfObject[19], (ImageView)paramArrayOfObject[18], (TextView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[12], (TextView)paramArrayOfObject[17], (ImageView)paramArrayOfObject[16], (TextView)paramArrayOfObject[15], (ImageView)paramArrayOfObject[14], (ImageView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[41], (UnreadImageView)paramArrayOfObject[27], (ConstraintLayout)paramArrayOfObject[6], (ConstraintLayout)paramArrayOfObject[3], (SwipeRefreshLayout)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[23], (UnreadImageView)paramArrayOfObject[37], (XUILinearLayout)paramArrayOfObject[8], (ConstraintLayout)paramArrayOfObject[0], (NestedScrollView)paramArrayOfObject[2], (TextView)paramArrayOfObject[43], (TextView)paramArrayOfObject[35], (TextView)paramArrayOfObject[42], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[31], (TextView)paramArrayOfObject[28], (TextView)paramArrayOfObject[38]);
    // Clears the layout tag that mapBindings read on the root. setRootTag then links the root view
    // to this binding.
    this.constraintLayout.setTag(null);
    setRootTag(paramView);
    // Sets bit 2 and requests a rebind. The pass that follows only zeroes the mask.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Returns true from construction until the first executeBindings clears the mask.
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
      // Bit 2 is the only bit this class ever sets.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Always returns false: with a field count of 0 no listener is attached, so there is nothing
    // to mark.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Id 1 is the view model variable; any other id returns false.
    if (1 == paramInt) {
      setViewModel((MeasureViewModel3)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(MeasureViewModel3 paramMeasureViewModel3)
  {
    // Only stores the model. No dirty bit is set and no rebind is requested, since executeBindings
    // reads nothing from it.
    this.viewModel = paramMeasureViewModel3;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Reads no model value and writes no view. Clearing the mask is what makes
      // hasPendingBindings return false.
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
