/*
 * Keeps a calendar text view's enabled state in step with the enabled flag of a
 * PersonalInfoViewModel. setViewModel marks bit 1 and schedules a rebind. executeBindings reads
 * the model's ObservableBoolean, registers it in observable slot 0 and copies its value onto
 * calendarText. A later flip of that boolean comes back through onFieldChange, sets bit 0 and
 * leads to the same pass. mDirtyFlags, shared under the instance lock, records which of these
 * events is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;
import com.zkk.view.rulerview.RulerView;

public class HeightWeightScrollBinding extends RulerDisplayBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ScrollView scrollRoot;

  /**
   * Bit 0 is a change of the observed boolean, bit 1 a new view model and bit 2 a full
   * invalidation; -1 means everything is pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  private HeightWeightScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the one observable slot used by updateRegistration(0, ...). Slots 0 and 1
    // lack id entries, which is why the root and calendarText have their tags cleared.
    super(bindingComponent, root, 1, (TextView)bindings[1], (View)bindings[2], (View)bindings[3], (RulerView)bindings[6], (RulerView)bindings[8], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[7]);
    this.calendarText.setTag(null);
    this.scrollRoot = (ScrollView)bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public HeightWeightScrollBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private boolean onChangeEnabledState(ObservableBoolean observableBoolean, int fieldId) {
    // Only field id 0 marks bit 0; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 alone is enough: the 0x7 mask in executeBindings still matches it, so the next pass
      // rereads the boolean.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeEnabledState((ObservableBoolean)paramObject, paramInt2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((PersonalInfoViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PersonalInfoViewModel ViewModel) {
    // The model is stored before bit 1 is set, so the rebind scheduled below reads the new one.
    this.mViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    boolean boolean1 = false;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Flags are copied and cleared under the lock, so a change that arrives during the pass sets
      // a fresh bit instead of being lost.
      this.mDirtyFlags = 0L;
    } 
    PersonalInfoViewModel ViewModel = this.mViewModel;
    long changedFlags = dirtyFlags & 0x7L;
    if (changedFlags != 0L) {
      ObservableBoolean enabledStateField = null;
      if (ViewModel != null)
        enabledStateField = ViewModel.enabled; 
      // Registering null when there is no model drops any listener left on a previous model's
      // boolean.
      updateRegistration(0, enabledStateField);
      if (enabledStateField != null)
        boolean1 = enabledStateField.get(); 
    } 
    // With a null model or field, boolean1 stays false and the view is disabled. Example:
    // setViewModel with enabled true leaves flags 0x2, 0x2 & 0x7 is nonzero, so setEnabled(true)
    // runs.
    if (changedFlags != 0L)
      this.calendarText.setEnabled(boolean1); 
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider2, 2);
    sViewsWithIds.put(R.id.divider3, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.tv_height_value, 5);
    sViewsWithIds.put(R.id.ruler_height, 6);
    sViewsWithIds.put(R.id.tv_weight_value, 7);
    sViewsWithIds.put(R.id.ruler_weight, 8);
    sViewsWithIds.put(R.id.tv_bmi_value, 9);
    sViewsWithIds.put(R.id.tv_bmi_status, 10);
  }
}
