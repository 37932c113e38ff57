/*
 * Holds the five views of a refreshable list data-binding layout (SwipeRefreshLayout,
 * RecyclerView, Toolbar, title) and a MoxibustionPlanListViewModel slot that subclasses use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MoxibustionPlanListViewModel;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it.
   */
  protected MoxibustionPlanListViewModel viewModel;

  public final View bar;

  public final SwipeRefreshLayout layoutRefresh;

  public final RecyclerView rv;

  public final Toolbar tvOne;

  public final TextView tvTwo;

  protected RecyclerRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View bar, SwipeRefreshLayout layoutRefresh, RecyclerView rv, Toolbar tvOne, TextView tvTwo) {
    // The super call comes first, then each final field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.layoutRefresh = layoutRefresh;
    this.rv = rv;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }
}
