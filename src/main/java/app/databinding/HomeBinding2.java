/*
 * Binds the friend screen. mapBindings builds an eleven-slot array: slot 0 is the root
 * LinearLayout, kept in mboundView0. Slots 1 to 10 hold the header, content, two unread icons, two
 * dividers, refresh layout, list, empty layout and toolbar, passed to MessageCenterBinding in that
 * order. No field is observed and no expression reads the view model, so the dirty flags only mark
 * a pending first pass and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FriendViewModel;
import com.dorrotra.maiganapp.widget.UnreadImageView;

/**
 * Binding of fragment_friend. No view reads the view model, so setViewModel only stores it.
 */
public class HomeBinding2 extends MessageCenterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must follow the indices in the static block. Moving an id to another index
    // without reordering these casts gives the superclass the wrong view, or throws
    // ClassCastException, for example if a divider View lands where an UnreadImageView is
    // expected.
    super(bindingComponent, root, 0, (RelativeLayout)bindings[1], (RelativeLayout)bindings[2], (UnreadImageView)bindings[3], (UnreadImageView)bindings[4], (View)bindings[5], (View)bindings[6], (SwipeRefreshLayout)bindings[7], (RecyclerView)bindings[8], (LinearLayout)bindings[9], (Toolbar)bindings[10]);
    this.mboundView0 = (LinearLayout)bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public HomeBinding2(DataBindingComponent bindingComponent, View root) {
    // 11 is the root plus the ten ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((FriendViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(FriendViewModel ViewModel) {
    // Writes the superclass's mViewModel without setting a dirty bit or requesting a rebind;
    // nothing in this binding reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.layout_content, 2);
    sViewsWithIds.put(R.id.iv_unread_notice, 3);
    sViewsWithIds.put(R.id.iv_unread_message, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.divider2, 6);
    sViewsWithIds.put(R.id.layout_refresh, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.layout_empty, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
  }
}
