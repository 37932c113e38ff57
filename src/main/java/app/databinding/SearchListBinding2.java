/*
 * Switches between two swipe-refresh layouts according to a MedicineViewModel's loadFailed flag;
 * the EditText, ImageView and RecyclerView next to them are only wired, not bound. setViewModel
 * sets bit 1 and schedules a rebind. executeBindings reads loadFailed, registers it in observable
 * slot 0 and sets both layouts' visibility. A later change to loadFailed comes back through
 * onFieldChange, sets bit 0 and leads to the same pass. mDirtyFlags, guarded by the instance lock,
 * holds these pending events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicineViewModel;

public class SearchListBinding2 extends SearchListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout headerContainer;

  private final LinearLayout listContainer;

  /**
   * Bit 0 is a loadFailed change, bit 1 a new model and bit 2 a full invalidation; -1 means
   * everything is pending.
   */
  private long mDirtyFlags = -1L;

  private SearchListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observable slot. Slots 0 to 3 have no id entry, which is why the
    // two containers and both refresh layouts have their tags cleared.
    super(bindingComponent, root, 1, (View)bindings[4], (EditText)bindings[5], (ImageView)bindings[6], (SwipeRefreshLayout)bindings[2], (SwipeRefreshLayout)bindings[3], (RecyclerView)bindings[7]);
    this.refreshFirst.setTag(null);
    this.refreshSecond.setTag(null);
    this.listContainer = (LinearLayout)bindings[0];
    this.listContainer.setTag(null);
    this.headerContainer = (LinearLayout)bindings[1];
    this.headerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public SearchListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private boolean onChangeLoadingState(ObservableBoolean observableBoolean, int fieldId) {
    // Only field id 0 sets bit 0; any other id returns false.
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
      // Bit 2 alone falls inside the 0x7 mask, so the next pass rereads the flag.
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
    return onChangeLoadingState((ObservableBoolean)paramObject, paramInt2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((MedicineViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MedicineViewModel ViewModel) {
    // The model is stored first so the scheduled pass reads it. notifyPropertyChanged(1) tells
    // listeners that variable 1, the one setVariable accepts, has changed.
    this.viewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Copying and clearing under the lock means a change during the pass sets a new bit instead
      // of being lost.
      this.mDirtyFlags = 0L;
    } 
    MedicineViewModel ViewModel = this.viewModel;
    long changedFlags = dirtyFlags & 0x7L;
    int i = 0, j = 0, k = 0, n = 0;
    if (changedFlags != 0L) {
      boolean viewModelLoadingStateGet;
      ObservableBoolean loadFailedField = null;
      if (ViewModel != null)
        loadFailedField = ViewModel.loadFailed; 
      // Passing null for a missing model drops any listener left on an earlier model's flag.
      updateRegistration(0, loadFailedField);
      if (loadFailedField != null) {
        viewModelLoadingStateGet = loadFailedField.get();
      } else {
        viewModelLoadingStateGet = false;
      } 
      // Bits 0x8 to 0x40 lie outside the 0x7 mask tested below, so they don't affect the outcome.
      if (changedFlags != 0L)
        if (viewModelLoadingStateGet) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }  
      // Exactly one of the two refresh layouts is shown.
      i = viewModelLoadingStateGet ? 8 : 0;
      j = viewModelLoadingStateGet ? 0 : 8;
      k = i;
      n = j;
    } 
    // This uses the same 0x7 mask as the read, so k and n are only used after being set in this
    // pass. Example: loadFailed true gives k = 8 (View.GONE) for refreshFirst and n = 0
    // (View.VISIBLE) for refreshSecond; false, or no model, gives the reverse.
    if ((dirtyFlags & 0x7L) != 0L) {
      this.refreshFirst.setVisibility(k);
      this.refreshSecond.setVisibility(n);
    } 
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296460, 4);
    sViewsWithIds.put(R.id.et_search, 5);
    sViewsWithIds.put(R.id.iv_clear, 6);
    sViewsWithIds.put(2131297395, 7);
  }
}
