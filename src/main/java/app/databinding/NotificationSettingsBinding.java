/*
 * Drives two swipe-refresh layouts and three text views from a ThresholdViewModel. setViewModel
 * and invalidateAll set dirty bits and schedule a rebind. executeBindings then reads the model's
 * loadFailed flag and three string fields, registers each in its own observable slot 0 to 3, and
 * writes only the views whose bits are set. A later change to a registered field comes back
 * through onFieldChange, which routes the slot to a handler that sets that field's bit.
 * mDirtyFlags, guarded by the instance lock, is the state these steps share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.ThresholdViewModel;
import com.xuexiang.xui.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationSettingsBinding extends SettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private final TextView statusText;

  private final TextView titleText;

  /**
   * Bits 0 to 3 follow observable slots 0 to 3, bit 4 is a new view model and bit 5 a full
   * invalidation; -1 starts everything pending.
   */
  private long mDirtyFlags = -1L;

  private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots that executeBindings registers. Slots 0 to 6 have no
    // entry in sViewsWithIds, and the views taken from them have their tags cleared below.
    super(bindingComponent, root, 4, (View)bindings[7], (LinearLayout)bindings[9], (LinearLayout)bindings[12], (LinearLayout)bindings[10], (SwipeRefreshLayout)bindings[2], (SwipeRefreshLayout)bindings[6], (Switch)bindings[13], (Switch)bindings[11], (Toolbar)bindings[1], (TextView)bindings[3], (TextView)bindings[8]);
    this.refreshFirst.setTag(null);
    this.refreshSecond.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    // statusText is slot 4 and titleText slot 5; this titleText hides the base class field of the
    // same name, which the code reaches as super.titleText.
    this.statusText = (TextView)bindings[4];
    this.statusText.setTag(null);
    this.titleText = (TextView)bindings[5];
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    super.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private boolean onChangeSwitchState(ObservableBoolean observableBoolean, int fieldId) {
    // Observable slot 0 holds loadFailed. Only field id 0 marks bit 0; any other id returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  private boolean onChangeSummary(ObservableField<String> observableField, int fieldId) {
    // Slot 3 holds notificationStatus and maps to bit 3.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
    // Slot 1 holds lowRangeText and maps to bit 1.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
    // Slot 2 holds highRangeText and maps to bit 2.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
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
      // Sets bit 5 alone. Every mask tested in executeBindings includes 0x20, so each view is
      // rewritten on the next pass.
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // The slot number picks both the handler and the cast, matching the type that executeBindings
    // registers at that slot.
    switch (paramInt1) {
      default:
        return false;
      case 3:
        return onChangeSummary((ObservableField<String>)paramObject, paramInt2);
      case 2:
        return onChangeSubtitle((ObservableField<String>)paramObject, paramInt2);
      case 1:
        return onChangeTitle((ObservableField<String>)paramObject, paramInt2);
      case 0:
        break;
    } 
    return onChangeSwitchState((ObservableBoolean)paramObject, paramInt2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((ThresholdViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ThresholdViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 4 lies in every mask below, so a new model rereads all four fields.
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    String viewModelNotificationStatusGet = null;
    long dirtyFlags = 0L;
    String viewModelLowRangeTextGet = null, viewModelHighRangeTextGet = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ThresholdViewModel viewModomel;
    viewModomel=this.viewModel;
    int i;
    i=0;
    int j;
    j=0;
    // Bits 0..3 mark the observed fields, bit 4 the view model itself.
    if ((dirtyFlags & 0x3FL) != 0L) {
      // Mask 0x31 covers bits 0, 4 and 5. loadFailed is reread when it changes, when the model
      // changes or on full invalidation, but not when only a text changes.
      if ((dirtyFlags & 0x31L) != 0L) {
        ObservableBoolean loadFailedField=null;
        if(viewModomel !=null){
          loadFailedField=viewModomel.loadFailed;
        }
       // Registering null when there is no model drops the listener on a previous model's field.
       updateRegistration(0,loadFailedField);
        boolean viewModelLoadFailedGet_1;
        if (loadFailedField != null) {
          viewModelLoadFailedGet_1 = loadFailedField.get();
        } else {
          viewModelLoadFailedGet_1 = false;
        }

        // These bits, 0x40 to 0x200, sit above every mask tested afterwards, so they don't change
        // which views update.
        if ((dirtyFlags & 0x31L) != 0L)
          if (viewModelLoadFailedGet_1) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. Example: loadFailed true gives i = 8
        // and j = 0, hiding refreshFirst and showing refreshSecond; false, or a null field, does
        // the reverse.
        i=viewModelLoadFailedGet_1?8:0;
        j=viewModelLoadFailedGet_1?0:8;
      }

      // Under bit 1, 4 or 5, lowRangeText is reread; a missing model or field leaves the string
      // null.
      if ((dirtyFlags & 0x32L) != 0L) {
        ObservableField<String> memoryLeakCheck=null;
        if(viewModomel!=null){
          memoryLeakCheck=viewModomel.lowRangeText;
        }
        updateRegistration(1,memoryLeakCheck);
        if(memoryLeakCheck!=null){
          viewModelLowRangeTextGet=memoryLeakCheck.get();
      }
      }
      // The same rule applies to highRangeText under bit 2, 4 or 5.
      if ((dirtyFlags & 0x34L) != 0L) {
        ObservableField<String> memoryLeakCheck=null;
        if(viewModomel!=null){
          memoryLeakCheck=viewModomel.highRangeText;
        }
        updateRegistration(2,memoryLeakCheck);
        if(memoryLeakCheck!=null){
          viewModelHighRangeTextGet=memoryLeakCheck.get();
        }

      }
      // The same rule applies to notificationStatus under bit 3, 4 or 5.
      if ((dirtyFlags & 0x38L) != 0L) {
        ObservableField<String> memoryLeakCheck=null;
        if(viewModomel!=null){
          memoryLeakCheck=viewModomel.notificationStatus;
        }
       updateRegistration(3,memoryLeakCheck);
          if(memoryLeakCheck!=null){
            viewModelNotificationStatusGet=memoryLeakCheck.get();
          }
      }
    } 
    // This uses the same 0x31 mask as the read above, so i and j are only applied after being
    // computed in this pass.
    if ((dirtyFlags & 0x31L) != 0L) {
      this.refreshFirst.setVisibility(i);
      this.refreshSecond.setVisibility(j);
    }
    // Each text view gets the string read under its mask: statusText gets highRangeText, titleText
    // gets lowRangeText, and the base's titleText (slot 3) gets notificationStatus. A missing field
    // passes null.
    if ((dirtyFlags & 0x34L) != 0L)
      TextViewBindingAdapter.setText(this.statusText, viewModelHighRangeTextGet);
    if ((dirtyFlags & 0x32L) != 0L)
      TextViewBindingAdapter.setText(this.titleText, viewModelLowRangeTextGet);
    if ((dirtyFlags & 0x38L) != 0L)
      TextViewBindingAdapter.setText(super.titleText, viewModelNotificationStatusGet);
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296460, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_notification_auth, 9);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_ps, 10);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.sw_ps, 11);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.layout_pd, 12);
    sViewsWithIds.put(com.dorrotra.maiganapp.R.id.sw_pd, 13);
  }
}
