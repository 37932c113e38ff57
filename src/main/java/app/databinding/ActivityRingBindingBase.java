/*
 * Holds typed references to every view of a ring-and-graph layout, plus a protected
 * ActivityRingViewModel slot, so callers reach the views without lookups. A concrete subclass
 * finds the views and passes them to the constructor. The constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding, then stores each view once in
 * a public final field. The constructor never touches viewModel, and the class sets no text,
 * listener or data on any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.ActivityRingViewModel;
import com.dorrotra.maiganapp.widget.ActivityHealthManagerGraphView;
import com.dorrotra.maiganapp.widget.ActivityHealthManagerRingView;
import com.dorrotra.maiganapp.widget.DotColorfulView;
import com.dorrotra.maiganapp.widget.UnreadImageView;

/**
 * Abstract because ViewDataBinding leaves setVariable, executeBindings, hasPendingBindings,
 * invalidateAll and onFieldChange for the concrete binding to implement.
 */
public abstract class ActivityRingBindingBase extends ViewDataBinding {

  public final ActivityHealthManagerRingView ringView;
  public final DotColorfulView dotView1;
  public final DotColorfulView dotView2;
  public final DotColorfulView dotView3;
  public final ActivityHealthManagerGraphView graphView;
  /**
   * The three Guideline views are never drawn; sibling views in the ConstraintLayout are
   * positioned against them, so moving one shifts every view constrained to it.
   */
  public final Guideline guideline1;
  public final Guideline guideline2;
  public final Guideline guideline3;
  public final UnreadImageView imageView1;
  public final UnreadImageView imageView2;
  public final UnreadImageView imageView3;
  public final UnreadImageView imageView4;
  public final LinearLayout layout1;
  public final LinearLayout layout2;
  public final LinearLayout layout3;
  /**
   * No refresh listener is attached in this class.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final LinearLayout layout4;
  public final Toolbar toolbar;
  public final TextView textView1;
  /**
   * Not a constructor argument and not final, so it stays null here; only subclasses or code in
   * this package can assign it.
   */
  protected ActivityRingViewModel viewModel;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;
  public final TextView textView8;
  public final TextView textView9;
  public final TextView textView10;
  public final TextView textView11;
  public final TextView textView12;
  public final TextView textView13;
  public final TextView textView14;
  public final TextView textView15;
  public final TextView textView16;
  public final TextView textView17;
  public final TextView textView18;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch, so
   * it can size its listener slots; 0 means none. The view arguments are positional and eighteen
   * of them are TextViews, so two passed in swapped order still compile but bind each field to the
   * wrong view.
   */
  protected ActivityRingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , com.dorrotra.maiganapp.widget.ActivityHealthManagerRingView ringView, com.dorrotra.maiganapp.widget.DotColorfulView dotView1, com.dorrotra.maiganapp.widget.DotColorfulView dotView2, com.dorrotra.maiganapp.widget.DotColorfulView dotView3, com.dorrotra.maiganapp.widget.ActivityHealthManagerGraphView graphView, androidx.constraintlayout.widget.Guideline guideline1, androidx.constraintlayout.widget.Guideline guideline2, androidx.constraintlayout.widget.Guideline guideline3, com.dorrotra.maiganapp.widget.UnreadImageView imageView1, com.dorrotra.maiganapp.widget.UnreadImageView imageView2, com.dorrotra.maiganapp.widget.UnreadImageView imageView3, com.dorrotra.maiganapp.widget.UnreadImageView imageView4, android.widget.LinearLayout layout1, android.widget.LinearLayout layout2, android.widget.LinearLayout layout3, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.LinearLayout layout4, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5, android.widget.TextView textView6, android.widget.TextView textView7, android.widget.TextView textView8, android.widget.TextView textView9, android.widget.TextView textView10, android.widget.TextView textView11, android.widget.TextView textView12,
       android.widget.TextView textView13, android.widget.TextView textView14, android.widget.TextView textView15, android.widget.TextView textView16, android.widget.TextView textView17, android.widget.TextView textView18) {
    // ViewDataBinding must be constructed first, because it keeps the root and binding component
    // that later rebinds use.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once, so a null argument leaves that field null for the
    // binding's whole life.
    this.ringView = ringView;
    this.dotView1 = dotView1;
    this.dotView2 = dotView2;
    this.dotView3 = dotView3;
    this.graphView = graphView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.refreshLayout = refreshLayout;
    this.layout4 = layout4;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }
}
