/*
 * Holds a page's root view, two SwipeRefreshLayouts, a RecyclerView and a toolbar as public final
 * fields, with a HealthKnowledgeViewModel reference for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
  public final View rootView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * A second SwipeRefreshLayout, stored separately; this class attaches no refresh listener to
   * either one.
   */
  public final SwipeRefreshLayout secondRefreshLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  protected com.dorrotra.maiganapp.viewmodel.HealthKnowledgeViewModel viewModel;

  /**
   * Both refresh layouts share a type, so the caller's argument order alone decides which lands in
   * refreshLayout.
   */
  protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             View rootView, SwipeRefreshLayout refreshLayout, SwipeRefreshLayout secondRefreshLayout,
                             RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.secondRefreshLayout = secondRefreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
