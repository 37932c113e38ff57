/*
 * Keeps typed, non-null references to one layout's views, including a custom graph widget, and a
 * protected view-model slot for a subclass to fill. The constructor forwards the binding
 * component, root and observable-slot count to ViewDataBinding, then stores each view argument
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.EcgPartDataViewModel;
import com.dorrotra.maiganapp.widget.EcgPartDataGraphView;

public abstract class EcgPartDataBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Typed as its own graph widget class rather than a plain View, so callers can use that class's
   * methods without casting.
   */
  @NonNull
  public final EcgPartDataGraphView ecgGraph;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The eight TextViews from hrText to rrValue alternate ...Text and ...Value fields in the
   * constructor. Since they share one type, only argument order keeps each pair matched.
   */
  @NonNull
  public final TextView hrText;

  @NonNull
  public final TextView hrValue;

  @NonNull
  public final TextView spo2Text;

  @NonNull
  public final TextView spo2Value;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView tempValue;

  @NonNull
  public final TextView rrText;

  @NonNull
  public final TextView rrValue;

  protected EcgPartDataViewModel viewModel;

  protected EcgPartDataBinding(Object _bindingComponent, View _root, int _localFieldCount, View root,
      TextView titleText, View topDivider, View bottomDivider, EcgPartDataGraphView ecgGraph,
      Toolbar toolbar, TextView hrText, TextView hrValue, TextView spo2Text, TextView spo2Value,
      TextView tempText, TextView tempValue, TextView rrText, TextView rrValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.ecgGraph = ecgGraph;
    this.toolbar = toolbar;
    this.hrText = hrText;
    this.hrValue = hrValue;
    this.spo2Text = spo2Text;
    this.spo2Value = spo2Value;
    this.tempText = tempText;
    this.tempValue = tempValue;
    this.rrText = rrText;
    this.rrValue = rrValue;
  }
}
