/*
 * Holds the twelve view references of a data-binding layout built around a BeautyCalendarView, a
 * SwipeRefreshLayout and a RecyclerView, plus a PwDayViewModel slot. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view as
 * the subclass supplies it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.PwDayViewModel;
import com.dorrotra.maiganapp.widget.calendarView.BeautyCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it; it is left for subclasses.
   */
  protected PwDayViewModel mViewModel;

  public final View bar;

  public final TextView textView7;

  public final RelativeLayout rlComplete;

  public final BeautyCalendarView beautyCalendar;

  public final ImageView imageView;

  public final RelativeLayout rlProgress;

  public final SwipeRefreshLayout rsl;

  public final TextView tvContent;

  public final View view;

  /**
   * These two are typed ConstraintLayout and RecyclerView, not TextView, so treat them as those
   * types.
   */
  public final ConstraintLayout tvMoxibustionPlanDetailNone;

  public final RecyclerView tvMoxibustionPlanList;

  /**
   * tvOne holds a Toolbar.
   */
  public final Toolbar tvOne;

  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, View bar,
      TextView textView7, RelativeLayout rlComplete, BeautyCalendarView beautyCalendar,
      ImageView imageView, RelativeLayout rlProgress, SwipeRefreshLayout rsl, TextView tvContent,
      View view, ConstraintLayout tvMoxibustionPlanDetailNone, RecyclerView tvMoxibustionPlanList,
      Toolbar tvOne) {
    // Java requires the super call first; each final field is then assigned exactly once from its
    // parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.textView7 = textView7;
    this.rlComplete = rlComplete;
    this.beautyCalendar = beautyCalendar;
    this.imageView = imageView;
    this.rlProgress = rlProgress;
    this.rsl = rsl;
    this.tvContent = tvContent;
    this.view = view;
    this.tvMoxibustionPlanDetailNone = tvMoxibustionPlanDetailNone;
    this.tvMoxibustionPlanList = tvMoxibustionPlanList;
    this.tvOne = tvOne;
  }
}
