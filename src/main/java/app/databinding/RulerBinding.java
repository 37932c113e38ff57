/*
 * Abstract data binding base that stores final references to a toolbar, a divider, two RulerView
 * widgets and the text views around them. It also has a protected HeightWeightViewModel slot that
 * starts null for a subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zkk.view.rulerview.RulerView;

public abstract class RulerBinding extends ViewDataBinding {
    public final View dividerView;
    public final TextView labelFifth;
    public final TextView labelFirst;
    public final TextView labelFourth;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView pair;
    public final RulerView rulerFirst;
    public final RulerView rulerSecond;
    public final Toolbar toolbar;
    protected com.dorrotra.maiganapp.viewmodel.HeightWeightViewModel mViewModel;
  /**
   * Parameters do not follow field order: labelFirst comes right after dividerView and pair comes
   * last, so a subclass must pass views in this parameter order; adjacent TextView arguments
   * swapped by mistake still compile.
   */
  protected RulerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , TextView labelFirst
        , RulerView rulerFirst
        , RulerView rulerSecond
        , Toolbar toolbar
        , TextView labelSecond
        , TextView labelThird
        , TextView labelFourth
        , TextView labelFifth
        , TextView pair
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.labelFirst = labelFirst;
        this.rulerFirst = rulerFirst;
        this.rulerSecond = rulerSecond;
        this.toolbar = toolbar;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.pair = pair;
    }
}
