package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MedicationRemindViewModel;

/**
 * View holder for a MedicationRemindViewModel layout. All views are fixed at construction, and
 * viewModel is left for a subclass to set.
 */
public abstract class HealthBindingBase extends ViewDataBinding{

  public final View headerView;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  protected MedicationRemindViewModel viewModel;
  public final ConstraintLayout contentLayout;
  public final SwipeRefreshLayout refreshLayout;
  public final SwipeRefreshLayout secondRefreshLayout;
  public final RecyclerView recyclerView;
  public final LinearLayout listLayout;
  public final TextView summaryView;
  public final Toolbar toolbar;
  public final TextView valueView1;
  public final TextView valueView2;
  public final TextView valueView3;

  /**
   * Order matters beyond type checking: two ImageViews, two SwipeRefreshLayouts and four TextViews
   * share types. A swap among them compiles and wires the wrong view to the field, so subclasses
   * must keep this sequence.
   */
  protected HealthBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View headerView, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout secondRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout listLayout, android.widget.TextView summaryView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView valueView1, android.widget.TextView valueView2, android.widget.TextView valueView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.secondRefreshLayout = secondRefreshLayout;
    this.recyclerView = recyclerView;
    this.listLayout = listLayout;
    this.summaryView = summaryView;
    this.toolbar = toolbar;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
  }
}
