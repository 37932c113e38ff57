/*
 * Holds the twenty views of a dashboard layout as public final fields, with a MeasurePwViewModel2
 * reference for subclasses. The views are a value text, a divider, two DotColorfulViews, a
 * DecoView, a PulseWaveGraphView, three icons, two card layouts, three further containers and six
 * label texts. Callers reach each view directly through these fields once the constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.widget.DotColorfulView;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;

public abstract class DashboardBinding2 extends ViewDataBinding {
  public final TextView valueText;

  public final View divider;

  public final DotColorfulView dotView1;

  public final DotColorfulView dotView2;

  /**
   * A view from the DecoView library, held here like the other views and not configured by this
   * class.
   */
  public final DecoView decoView;

  public final PulseWaveGraphView waveGraph;

  public final ImageView iconView1;

  public final ImageView iconView2;

  public final ImageView iconView3;

  public final ConstraintLayout cardLayout1;

  public final ConstraintLayout cardLayout2;

  public final LinearLayout rowLayout;

  public final RelativeLayout relativeLayout;

  public final LinearLayout bottomLayout;

  public final TextView labelText1;

  public final TextView labelText2;

  public final TextView labelText3;

  public final TextView labelText4;

  public final TextView labelText5;

  public final TextView labelText6;

  /**
   * Protected and not final, so a subclass setter can replace it; no view here reads it.
   */
  protected com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2 viewModel;

  /**
   * Takes the views in field order and assigns them one to one. A subclass must cast its mapped
   * slots in exactly this order, since the six label texts and three icons share types and a swap
   * would compile silently.
   */
  protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView valueText, View divider, DotColorfulView dotView1, DotColorfulView dotView2,
                              DecoView decoView, PulseWaveGraphView waveGraph, ImageView iconView1, ImageView iconView2,
                              ImageView iconView3, ConstraintLayout cardLayout1, ConstraintLayout cardLayout2, LinearLayout rowLayout,
                              RelativeLayout relativeLayout, LinearLayout bottomLayout, TextView labelText1, TextView labelText2,
                              TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6) {
    // _localFieldCount tells ViewDataBinding how many observable registrations the subclass will
    // use, and must match the ids that subclass passes to updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.divider = divider;
    this.dotView1 = dotView1;
    this.dotView2 = dotView2;
    this.decoView = decoView;
    this.waveGraph = waveGraph;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.cardLayout1 = cardLayout1;
    this.cardLayout2 = cardLayout2;
    this.rowLayout = rowLayout;
    this.relativeLayout = relativeLayout;
    this.bottomLayout = bottomLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
  }
}
