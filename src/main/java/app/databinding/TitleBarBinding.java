/*
 * Shows or hides a divider view according to the page LiveData of a PersonalInfoViewModel; the
 * toolbar, text view and frame layout next to it are only wired. setViewModel sets bit 1 and
 * schedules a rebind. executeBindings reads page, registers it as LiveData in observable slot 0
 * and sets the divider's visibility. A later page change comes back through onFieldChange, sets
 * bit 0 and triggers the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;
import com.xuexiang.xui.R;

public class TitleBarBinding extends FrameToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0 is a page change, bit 1 a new model and bit 2 a full invalidation; -1 means everything
   * is pending.
   */
  private long mDirtyFlags = -1L;

  private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves observable slot 0 for page. Slots 0 and 1 lack id entries, so refreshLayout
    // and toolbar have their tags cleared.
    super(bindingComponent, root, 1, (View)bindings[2], (FrameLayout)bindings[4], (LinearLayout)bindings[0], (Toolbar)bindings[1], (TextView)bindings[3]);
    this.refreshLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private boolean onChangeTitleLiveData(MutableLiveData<Integer> s, int fieldId) {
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
      // Bit 2 alone falls inside the 0x7 mask, so the next pass rereads page.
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
    return onChangeTitleLiveData((MutableLiveData<Integer>)paramObject, paramInt2);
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
    // The model is stored before bit 1 is set, so the scheduled pass reads the new model.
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
      this.mDirtyFlags = 0L;
    } 
    PersonalInfoViewModel ViewModel = this.viewModel;
    int viewModelTitleLiveDataF = 0;
    int viewModelTitleLiveDataFGet = 0;
    int titleEmpty = 0;
    long changedFlags = dirtyFlags & 0x7L;
    if (changedFlags != 0L) {
      LiveData<Integer> titleLiveData = null;
      if (ViewModel != null)
        titleLiveData = ViewModel.page; 
      // LiveData is only observed while the binding has a lifecycle owner; without one, page
      // changes don't reach onFieldChange. Registering null drops an earlier model's registration.
      updateLiveDataRegistration(0, titleLiveData);
      // safeUnbox turns a null value into 0, so a missing model, LiveData or value all count as
      // zero. Example: page 3 gives titleEmpty 0 and visibility 0 (View.VISIBLE), while null gives
      // 8 (View.GONE).
      viewModelTitleLiveDataFGet = ViewDataBinding.safeUnbox((titleLiveData != null) ? (Integer)titleLiveData.getValue() : null);
      titleEmpty = (viewModelTitleLiveDataFGet == 0) ? 1 : 0;
      // Bits 8 and 16 fall outside the 0x7 mask tested below, so they don't change the outcome.
      if (changedFlags != 0L)
        dirtyFlags |= (titleEmpty != 0) ? 16L : 8L; 
      // The divider is hidden while the value is zero.
      viewModelTitleLiveDataF = (titleEmpty != 0) ? 8 : 0;
    } 
    // This uses the same mask as the read above, so the visibility is only written after it is
    // computed in this pass.
    if ((dirtyFlags & 0x7L) != 0L)
      this.dividerView.setVisibility(viewModelTitleLiveDataF); 
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296460, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(com.mobile.auth.R.id.container, 4);
  }
}
