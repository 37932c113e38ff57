/*
 * Binds a list page whose visibility follows two ObservableBoolean fields of EcgViewModel2:
 * isOwner shows or hides the bottom layout, and isLoading swaps the root layout for the progress
 * bar. Observable changes and setViewModel set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears those bits, reads the observables, registers
 * them as local fields 0 and 1, and updates only the views whose inputs were dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ReverseControlBinding extends RecyclerPageBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 11 come from these ids. Slots 0 to 4 are views located by tag, and the private
    // constructor clears those tags.
    sViewsWithIds.put(2131296460,5);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.btn_reverse,7);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.iv_reverse,8);
    sViewsWithIds.put(2131297395,9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_screen,10);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_screen_horizontal,11);
    sViewsWithIds.put(com.xuexiang.xui.R.id.tv_title,6);
  }

  /**
   * Slot 2 of the mapped views; it is hidden while loading.
   */
  private final RelativeLayout mRootLayout;
  /**
   * Bits: 0x1 isOwner changed, 0x2 isLoading changed, 0x4 view model replaced, 0x8 full rebind.
   * The starting value of -1 sets them all, so the first pass updates everything.
   */
  private long mDirtyFlags = -1L;

  public ReverseControlBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 falls inside both masks 0xd and 0xe, so the next pass updates every view.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the ids given to updateRegistration: 0 for isOwner and 1 for isLoading.
    // Each cast relies on that pairing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsOwner((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only a fieldId of 0, the id used when the whole observable value changes, marks bit 0x2.
   * Returning true tells the caller that a rebind is needed.
   */
  private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works like the loading handler, but marks bit 0x1 for isOwner.
   */
  private boolean onChangeViewModelIsOwner(ObservableBoolean viewModelIsOwner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Id 1 is also the property id that setViewModel passes to notifyPropertyChanged.
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      setViewModel((com.dorrotra.maiganapp.viewmodel.EcgViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.dorrotra.maiganapp.viewmodel.EcgViewModel2 ViewModel) {
    // Bit 0x4 falls inside both masks, so a new view model re-reads and re-registers both
    // observables. notifyPropertyChanged(1) informs property listeners on this binding, and
    // requestRebind then schedules executeBindings.
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A change arriving mid-pass therefore sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrotra.maiganapp.viewmodel.EcgViewModel2 viewModel = this.viewModel;
    ObservableBoolean viewModelIsOwner = null;
    ObservableBoolean viewModelLoading = null;
    boolean viewModelLoadingGet = false;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    boolean viewModelIsOwnerGet = false;
    int viewModelLoadingViewGONEViewVISIBLE = 0;
    int viewModelIsOwnerViewVISIBLEViewGONE = 0;

    // 0xf covers the four input bits; if none is set, nothing is read.
    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd = isOwner (0x1) | view model (0x4) | full rebind (0x8). Example: if only isLoading
      // changed, the flags are 0x2, and 0x2 & 0xd is 0, so bottomLayout is left alone.
      if ((dirtyFlags & 0xdL) != 0) {

          if (viewModel != null) {
            // read viewModel.isOwner
            viewModelIsOwner = viewModel.isOwner;
          }
        // Registers the current isOwner observable as local field 0, so later changes reach
        // onChangeViewModelIsOwner. This runs even when the view model is null.
        updateRegistration(0, viewModelIsOwner);


        // With a null view model or null field the value stays false, so the bottom layout ends up
        // GONE.
        if (viewModelIsOwner != null) {
          // read viewModel.isOwner.get()
          viewModelIsOwnerGet = viewModelIsOwner.get();
        }
        // Records the chosen branch in the local copy only: 0x200 when owner, 0x100 otherwise.
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelIsOwnerGet) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }


          // read viewModel.isOwner.get() ? View.VISIBLE : View.GONE
          viewModelIsOwnerViewVISIBLEViewGONE = ((viewModelIsOwnerGet) ? (View.VISIBLE) : (View.GONE));
      }
      // 0xe = isLoading (0x2) | view model (0x4) | full rebind (0x8).
      if ((dirtyFlags & 0xeL) != 0) {

          if (viewModel != null) {
            // read viewModel.isLoading
            viewModelLoading = viewModel.isLoading;
          }
        // Registers isLoading as local field 1, which matches case 1 in onFieldChange.
        updateRegistration(1, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.isLoading.get()
          viewModelLoadingGet = viewModelLoading.get();
        }
        // Branch bits for loading in the local copy: 0x20 and 0x80 when true, 0x10 and 0x40 when
        // false.
        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelLoadingGet) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
        }


          // read viewModel.isLoading.get() ? View.GONE : View.VISIBLE
          viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGet) ? (View.GONE) : (View.VISIBLE));
          // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
          viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // The same masks gate the writes, so a view is touched only when one of its inputs changed.
    if ((dirtyFlags & 0xdL) != 0) {

      this.bottomLayout.setVisibility(viewModelIsOwnerViewVISIBLEViewGONE);
    }
    // Loading true gives root GONE and progress bar VISIBLE. False, including the null view model
    // case, gives root VISIBLE and progress bar GONE.
    if ((dirtyFlags & 0xeL) != 0) {

      this.mRootLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
      this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
  }

  private ReverseControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable fields, matching the isOwner and isLoading registrations.
    super(bindingComponent, root, 2
        , (View) bindings[5]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[3]
        , (View) bindings[8]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[9]
        , (LinearLayout) bindings[0]
        , (Toolbar) bindings[1]
        , (TextView) bindings[6]
        );
    // Clears the binding tags of the five tag-located views (slots 0 to 4) now that they are
    // mapped.
    this.bottomLayout.setTag(null);
    this.mRootLayout = (RelativeLayout) bindings[2];
    this.mRootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.emptyLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, because the scheduled pass writes to bottomLayout,
    // mRootLayout and progressBar.
    invalidateAll();
  }

}
