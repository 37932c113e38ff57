/*
 * Stores final references to a toolbar, four text views on it, a divider and five row layouts for
 * a subclass binding, which supplies them through the one protected constructor. The
 * AccountViewModel field starts null and is never set in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar layout with five LinearLayout rows and four toolbar TextViews. Views are
 * fixed at construction, and viewModel is left for a subclass setter.
 */
public abstract class ToolbarLinearBinding extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final Toolbar toolbar;
    public final TextView toolbarBabyName;
    public final TextView toolbarBabyNumber;
    public final TextView toolbarBabyStatus;
    public final TextView toolbarDate;
    protected com.dorrotra.maiganapp.viewmodel.AccountViewModel viewModel;
  /**
   * The rows are taken in the order fifth, first, fourth, second, third, the same order as the
   * fields, so a subclass must pass them in that order rather than by number; all five are
   * LinearLayout, so a mix-up compiles silently.
   */
  protected ToolbarLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , LinearLayout layoutFifth
        , LinearLayout layoutFirst
        , LinearLayout layoutFourth
        , LinearLayout layoutSecond
        , LinearLayout layoutThird
        , Toolbar toolbar
        , TextView toolbarBabyName
        , TextView toolbarBabyNumber
        , TextView toolbarBabyStatus
        , TextView toolbarDate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.layoutFifth = layoutFifth;
        this.layoutFirst = layoutFirst;
        this.layoutFourth = layoutFourth;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.toolbar = toolbar;
        this.toolbarBabyName = toolbarBabyName;
        this.toolbarBabyNumber = toolbarBabyNumber;
        this.toolbarBabyStatus = toolbarBabyStatus;
        this.toolbarDate = toolbarDate;
    }
}
