/*
 * Stores the eight views of a data-binding layout with two ConstraintLayouts, a
 * SwipeRefreshLayout, a RecyclerView and a Toolbar, and keeps an AuthorizedCompanyViewModel slot
 * for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.AuthorizedCompanyViewModel;

public abstract class ConstraintRefreshBinding extends ViewDataBinding {
  /**
   * Not read or written in this class.
   */
  protected AuthorizedCompanyViewModel viewModel;

  public final View bar;

  public final ConstraintLayout left;

  public final ConstraintLayout right;

  public final SwipeRefreshLayout rsl;

  public final RecyclerView rv;

  public final Toolbar tvOne;

  public final TextView tvRedeemCode;

  public final TextView tvSub;

  protected ConstraintRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar, ConstraintLayout left, ConstraintLayout right, SwipeRefreshLayout rsl,
      RecyclerView rv, Toolbar tvOne, TextView tvRedeemCode, TextView tvSub) {
    // Passes the binding component, root and number of observed fields to ViewDataBinding, then
    // stores the views in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.left = left;
    this.right = right;
    this.rsl = rsl;
    this.rv = rv;
    this.tvOne = tvOne;
    this.tvRedeemCode = tvRedeemCode;
    this.tvSub = tvSub;
  }
}
