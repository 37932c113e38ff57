/*
 * Holds the views of a layout bound to a StepDetailViewModel: a bar chart and its container,
 * header, icons, value and label texts, cards, a toolbar and a pull-to-refresh container. A
 * concrete subclass collects the views and passes them to the constructor. The constructor hands
 * the binding component, root and observed-field count to ViewDataBinding and stores each view
 * once. No chart data, text or listener is set here, and viewModel stays null until a subclass
 * writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.dorrotra.maiganapp.viewmodel.StepDetailViewModel;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

/**
 * Abstract: the rebind methods that ViewDataBinding declares are left to a subclass.
 */
public abstract class ChartBindingBase extends ViewDataBinding{

  public final View headerView;
  public final TextView titleView1;
  public final ImageView icon1;
  public final TextView titleView2;
  public final ImageView icon2;
  public final TextView valueView1;
  public final TextView valueView2;
  public final LinearLayout chartContainer;
  public final ConstraintLayout constraintLayout;
  /**
   * No refresh listener is attached in this class.
   */
  public final SwipeRefreshLayout refreshLayout;
  /**
   * An MPAndroidChart BarChart; it shows no bars until a data set is assigned, which this class
   * never does.
   */
  public final BarChart chart;
  public final ImageView icon3;
  public final ImageView icon4;
  public final TextView valueView3;
  public final TextView valueView4;
  public final TextView valueView5;
  public final TextView valueView6;
  public final View divider;
  public final XUILinearLayout cardLayout1;
  public final Toolbar toolbar;
  public final TextView labelView1;
  public final TextView labelView2;
  public final TextView labelView3;
  public final TextView labelView4;
  public final TextView labelView5;
  public final TextView labelView6;
  public final TextView labelView7;
  public final XUILinearLayout cardLayout2;
  public final XUILinearLayout cardLayout3;
  protected StepDetailViewModel viewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of watched observables, and 0 means none. The
   * 29 view arguments must follow this exact order. Several share a type: fifteen TextViews, four
   * ImageViews and three XUILinearLayouts. A swap within a type therefore compiles and silently
   * binds the wrong view.
   */
  protected ChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View headerView, android.widget.TextView titleView1, android.widget.ImageView icon1, android.widget.TextView titleView2, android.widget.ImageView icon2, android.widget.TextView valueView1, android.widget.TextView valueView2, android.widget.LinearLayout chartContainer, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
      , com.github.mikephil.charting.charts.BarChart chart, android.widget.ImageView icon3, android.widget.ImageView icon4, android.widget.TextView valueView3, android.widget.TextView valueView4, android.widget.TextView valueView5, android.widget.TextView valueView6, android.view.View divider, com.xuexiang.xui.widget.layout.XUILinearLayout cardLayout1, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView labelView1, android.widget.TextView labelView2, android.widget.TextView labelView3, android.widget.TextView labelView4, android.widget.TextView labelView5, android.widget.TextView labelView6, android.widget.TextView labelView7, com.xuexiang.xui.widget.layout.XUILinearLayout cardLayout2, com.xuexiang.xui.widget.layout.XUILinearLayout cardLayout3) {
    // Must run first, so ViewDataBinding already holds the root and component before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, so a null argument stays null permanently.
    this.headerView = headerView;
    this.titleView1 = titleView1;
    this.icon1 = icon1;
    this.titleView2 = titleView2;
    this.icon2 = icon2;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.chartContainer = chartContainer;
    this.constraintLayout = constraintLayout;
    this.refreshLayout = refreshLayout;
    this.chart = chart;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.valueView3 = valueView3;
    this.valueView4 = valueView4;
    this.valueView5 = valueView5;
    this.valueView6 = valueView6;
    this.divider = divider;
    this.cardLayout1 = cardLayout1;
    this.toolbar = toolbar;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.labelView7 = labelView7;
    this.cardLayout2 = cardLayout2;
    this.cardLayout3 = cardLayout3;
  }
}
