/*
 * Keeps typed, non-null references to a list screen's views (a retry button, a refresh container,
 * a RecyclerView, a toolbar and an empty-state text) plus a view-model slot for a subclass. The
 * constructor forwards the base arguments to ViewDataBinding and stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MoxibustionTempPlanViewModel;

public abstract class RefreshListBinding4 extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Button retryButton;

  /**
   * refreshLayout and recyclerView are separate fields, so a caller reaches the list directly
   * without searching inside the refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyText;

  protected MoxibustionTempPlanViewModel viewModel;

  protected RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      View root, Button retryButton, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView, Toolbar toolbar, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }
}
