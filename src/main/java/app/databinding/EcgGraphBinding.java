/*
 * Holds the fifteen view references of a data-binding layout that combines a DecoView, an
 * EcgDrawingGraphView, labels and a Toolbar, plus an EcgViewModel slot. The constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding and then stores each
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.viewmodel.EcgViewModel;
import com.dorrotra.maiganapp.widget.EcgDrawingGraphView;

public abstract class EcgGraphBinding extends ViewDataBinding {
  /**
   * Nothing in this class reads or writes it; it is left for subclasses.
   */
  protected EcgViewModel mViewModel;

  public final View bar;

  public final RelativeLayout bottom;

  public final Button btn;

  public final DecoView decoView;

  public final EcgDrawingGraphView ecgGraph;

  public final ImageView img;

  public final RelativeLayout top;

  public final ConstraintLayout topViewBot;

  /**
   * The three tvLabel fields are LinearLayouts, not TextViews.
   */
  public final LinearLayout tvLabelOne;

  public final LinearLayout tvLabelThree;

  public final LinearLayout tvLabelTwo;

  /**
   * tvOne holds a Toolbar.
   */
  public final Toolbar tvOne;

  public final TextView tvThree;

  public final TextView tvTitle;

  public final TextView tvTwo;

  protected EcgGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, View bar,
      RelativeLayout bottom, Button btn, DecoView decoView, EcgDrawingGraphView ecgGraph,
      ImageView img, RelativeLayout top, ConstraintLayout topViewBot, LinearLayout tvLabelOne,
      LinearLayout tvLabelThree, LinearLayout tvLabelTwo, Toolbar tvOne, TextView tvThree,
      TextView tvTitle, TextView tvTwo) {
    // The super call must come first; each final field is then set once from the parameter of the
    // same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.bottom = bottom;
    this.btn = btn;
    this.decoView = decoView;
    this.ecgGraph = ecgGraph;
    this.img = img;
    this.top = top;
    this.topViewBot = topViewBot;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelTwo = tvLabelTwo;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }
}
