/*
 * Holds a layout's anchor and header views, two SwipeRefreshLayouts, a RecyclerView, a toolbar and
 * an image view, with a protected ExceptionRecordViewModel slot. SettingFragmentBinding fills it
 * from the view tree and supplies the rebind logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.ExceptionRecordViewModel;

public abstract class SettingBindingBase extends ViewDataBinding {

  public final android.view.View anchor;
  public final android.view.View headerView;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout secondRefreshLayout;
  protected ExceptionRecordViewModel viewModel;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.ImageView imageView;

  /**
   * Parameter order differs from field order: refreshLayout comes before secondRefreshLayout here,
   * and since both are SwipeRefreshLayouts a swapped call still compiles.
   */
  protected SettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View anchor, android.view.View headerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout secondRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar, android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.headerView = headerView;
    this.refreshLayout = refreshLayout;
    this.secondRefreshLayout = secondRefreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.imageView = imageView;
  }
}
