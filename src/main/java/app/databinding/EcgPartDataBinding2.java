/*
 * Binds a layout holding a graph view, a toolbar and text views to a view model, copying four of
 * its observable string fields into four text views. The constructor finds views through
 * mapBindings and the static id table, then calls invalidateAll so the first executeBindings pass
 * writes every view. A long bit mask, guarded by this object's monitor, records what changed:
 * field-change handlers and setViewModel OR bits in, and executeBindings takes and clears the
 * mask, then reads and writes only the fields whose bits are set. Bits 1, 2, 4 and 8 stand for the
 * four fields, 0x10 for a new view model and 0x20 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.EcgPartDataViewModel;
import com.dorrotra.maiganapp.widget.EcgPartDataGraphView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EcgPartDataBinding2
  extends EcgPartDataBinding
{
  /**
   * There are no included sub-layouts, so mapBindings gets null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to array slots so mapBindings can place views that have no binding tag. The
   * static block fills it once.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, so hasPendingBindings reports pending until the constructor's invalidateAll
   * replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  
  static
  {
    // Each value is a slot in the array from mapBindings. Slots 6 to 14 are never written by
    // executeBindings; the four value and unit views carry tags 2 to 5, which mapBindings reads
    // first, so slots 10, 11, 13 and 14 stay empty.
    sViewsWithIds.put(2131296460, 6);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.graphView, 7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_detail, 8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider1, 9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_hr_unit, 10);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_hr, 11);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.divider2, 12);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_walk_speed_unit, 13);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.tv_walk_speed, 14);
  }
  
  public EcgPartDataBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // A slot count of 15 gives array slots 0 to 14, which the private constructor indexes.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 15, sIncludes, sViewsWithIds));
  }
  
  private EcgPartDataBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 4 passed up is the number of observable fields this binding registers. It matches ids 0
    // to 3 used by updateRegistration and onFieldChange.
    super(paramDataBindingComponent, paramView, 4, (View)paramArrayOfObject[6], (TextView)paramArrayOfObject[8], (View)paramArrayOfObject[9], (View)paramArrayOfObject[12], (EcgPartDataGraphView)paramArrayOfObject[7], (Toolbar)paramArrayOfObject[1], (TextView)paramArrayOfObject[11], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[14], (TextView)paramArrayOfObject[13], (TextView)paramArrayOfObject[5]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Clears the layout tags that mapBindings read on these views. setRootTag then links the root
    // view to this binding.
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    this.spo2Text.setTag(null);
    this.spo2Value.setTag(null);
    this.tempText.setTag(null);
    this.rrValue.setTag(null);
    setRootTag(paramView);
    // Sets the full-invalidation bit 0x20 and requests a rebind, so the first pass reads all four
    // fields.
    invalidateAll();
  }
  
  /**
   * Sets bit 4 (the hr field, registration id 2) only when the field reports a change with id 0.
   * Any other id returns false and leaves the mask untouched.
   */
  private boolean onChangeHrField(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Uses the same pattern for hrUnit: bit 1, registration id 0.
   */
  private boolean onChangeHrUnitField(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Uses bit 8 for walkSpeed, registration id 3.
   */
  private boolean onChangeWalkSpeedField(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Uses bit 2 for walkSpeedUnit, registration id 1.
   */
  private boolean onChangeWalkSpeedUnitField(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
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
      // This is an assignment, not an OR. Earlier bits can be dropped because 0x20 alone already
      // passes every mask in executeBindings.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the registration id given to updateRegistration, and paramInt2 is the changed
    // property id. Each case routes to the handler that owns that registration's bit.
    switch (paramInt1)
    {
    case 0: 
      return onChangeHrUnitField((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeWalkSpeedUnitField((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeHrField((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeWalkSpeedField((ObservableField)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Variable id 1 is the view model. Returning false for any other id tells the caller this
    // binding does not hold that variable.
    if (1 == paramInt) {
      setViewModel((EcgPartDataViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  /**
   * Sets bit 0x10 so the next pass re-reads all four fields from the new model. A null model is
   * accepted and leaves all four text views set to null text.
   */
  public void setViewModel(EcgPartDataViewModel paramEcgPartDataViewModel)
  {
    this.viewModel = paramEcgPartDataViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10L;
    }
    // Notifies this binding's listeners of property id 1 before scheduling the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    // Snapshots the mask and zeroes it under the lock, so a change arriving during the pass sets
    // fresh bits that stay recorded for a later pass.
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EcgPartDataViewModel localEcgPartDataViewModel = this.viewModel;
    String walkSpeed = null;
    String hrUnit;
    String walkSpeedUnit;
    String hr;
    // each observable field only re-reads when its own dirty bit or the view model bit is set
    if ((l & 0x3FL) != 0L)
    {
      // 0x31 is the hrUnit bit 1 plus 0x10 and 0x20. For example, a change to hrUnit alone leaves
      // the mask at 0x01: 0x01 & 0x31 is non-zero, so hrUnit is re-read, while 0x01 & 0x32, 0x34
      // and 0x38 are all zero, so the other three views are not touched.
      if ((l & 0x31L) != 0L)
      {
        ObservableField<String> hrUnitField;
        if (localEcgPartDataViewModel != null) {
          hrUnitField = localEcgPartDataViewModel.hrUnit;
        } else {
          hrUnitField = null;
        }
        // Moves registration id 0 onto the current model's field, or onto null, so the listener
        // follows a swapped view model.
        updateRegistration(0, hrUnitField);
        if (hrUnitField != null) {
          hrUnit = hrUnitField.get();
        } else {
          hrUnit = null;
        }
      }
      else
      {
        hrUnit = null;
      }
      if ((l & 0x32L) != 0L)
      {
        ObservableField<String> walkSpeedUnitField;
        if (localEcgPartDataViewModel != null) {
          walkSpeedUnitField = localEcgPartDataViewModel.walkSpeedUnit;
        } else {
          walkSpeedUnitField = null;
        }
        updateRegistration(1, walkSpeedUnitField);
        if (walkSpeedUnitField != null) {
          walkSpeedUnit = walkSpeedUnitField.get();
        } else {
          walkSpeedUnit = null;
        }
      }
      else
      {
        walkSpeedUnit = null;
      }
      // 0x34 is the hr bit 4 plus 0x10 and 0x20. The 0x38 mask below is the walkSpeed bit 8 plus
      // the same two bits.
      if ((l & 0x34L) != 0L)
      {
        ObservableField<String> hrField;
        if (localEcgPartDataViewModel != null) {
          hrField = localEcgPartDataViewModel.hr;
        } else {
          hrField = null;
        }
        updateRegistration(2, hrField);
        if (hrField != null) {
          hr = hrField.get();
        } else {
          hr = null;
        }
      }
      else
      {
        hr = null;
      }
      if ((l & 0x38L) != 0L)
      {
        ObservableField<String> walkSpeedField;
        if (localEcgPartDataViewModel != null) {
          walkSpeedField = localEcgPartDataViewModel.walkSpeed;
        } else {
          walkSpeedField = null;
        }
        updateRegistration(3, walkSpeedField);
        if (walkSpeedField != null) {
          // walkSpeed is already null from its declaration, so a null field needs no else branch.
          walkSpeed = walkSpeedField.get();
        }
      }
    }
    else
    {
      walkSpeed = null;
      hrUnit = null;
      walkSpeedUnit = null;
      hr = null;
    }
    if ((l & 0x34L) != 0L) {
      // hr goes to spo2Text, walkSpeed to spo2Value, hrUnit to tempText and walkSpeedUnit to
      // rrValue. Each write uses the same mask as its read, so a view is set only when its value
      // was just read.
      TextViewBindingAdapter.setText(this.spo2Text, hr);
    }
    if ((l & 0x38L) != 0L) {
      TextViewBindingAdapter.setText(this.spo2Value, walkSpeed);
    }
    if ((l & 0x31L) != 0L) {
      TextViewBindingAdapter.setText(this.tempText, hrUnit);
    }
    if ((l & 0x32L) != 0L) {
      TextViewBindingAdapter.setText(this.rrValue, walkSpeedUnit);
    }
  }
}
