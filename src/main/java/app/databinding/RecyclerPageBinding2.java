/*
 * Holds eleven views of a list page as public final fields, with an EcgViewModel2 reference. The
 * views are a background view, top and bottom layouts, a divider, content, footer and empty
 * layouts, a progress bar, a RecyclerView, a toolbar and a title. ReverseControlBinding in this
 * document fills them and drives the visibility of bottomLayout and progressBar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding2 extends ViewDataBinding {
  public final View backgroundView;

  public final RelativeLayout topLayout;

  /**
   * ReverseControlBinding makes this VISIBLE only when isOwner reads true, and GONE otherwise.
   */
  public final RelativeLayout bottomLayout;

  public final View divider;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  /**
   * ReverseControlBinding shows this while isLoading is true and hides it otherwise.
   */
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final LinearLayout emptyLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Not final; ReverseControlBinding.setViewModel replaces it and marks the binding dirty.
   */
  protected com.dorrotra.maiganapp.viewmodel.EcgViewModel2 viewModel;

  /**
   * Stores each argument as given, in parameter order.
   */
  protected RecyclerPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 View backgroundView, RelativeLayout topLayout, RelativeLayout bottomLayout, View divider,
                                 LinearLayout contentLayout, LinearLayout footerLayout, ProgressBar progressBar,
                                 RecyclerView recyclerView, LinearLayout emptyLayout, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
