/*
 * Abstract data binding base that keeps final references to a calendar text view, two dividers,
 * two RulerView widgets and five labels. Its protected PersonalInfoViewModel slot is left null for
 * a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zkk.view.rulerview.RulerView;

public abstract class RulerDisplayBinding extends ViewDataBinding {
    public final TextView calendarText;
    public final View dividerFirst;
    public final View dividerSecond;
    public final TextView labelFifth;
    public final TextView labelFirst;
    public final TextView labelFourth;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final RulerView rulerFirst;
    public final RulerView rulerSecond;
    protected com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel mViewModel;
  /**
   * Parameters run calendar text, dividers, rulers, then labels in numeric order, unlike the field
   * list, so a subclass must follow this order; since the five labels are all TextView, a swap
   * between them is not caught at compile time.
   */
  protected RulerDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView calendarText
        , View dividerFirst
        , View dividerSecond
        , RulerView rulerFirst
        , RulerView rulerSecond
        , TextView labelFirst
        , TextView labelSecond
        , TextView labelThird
        , TextView labelFourth
        , TextView labelFifth
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarText = calendarText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.rulerFirst = rulerFirst;
        this.rulerSecond = rulerSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
    }
}
