/*
 * Holds the views of a layout with three buttons, a divider, a scroll view, top and bottom
 * constraint layouts, a title, a toolbar, a description and a footer as public final fields, plus
 * a view model slot. The constructor forwards the root and the observable slot count to
 * ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.CalibrationViewModel;

public abstract class ScrollButtonsBinding extends ViewDataBinding {

    /**
     * The three buttons share one type and are told apart only by parameter position, so a
     * subclass must pass them in that order.
     */
    public final Button buttonFirst;
    public final View divider;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final NestedScrollView scrollView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView descText;
    public final TextView footerText;
    /**
     * This field is not final and starts as null, so a subclass can set it once construction is
     * done.
     */
    protected CalibrationViewModel viewModel;

    protected ScrollButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button buttonFirst
            , View divider
            , Button buttonSecond
            , Button buttonThird
            , NestedScrollView scrollView
            , ConstraintLayout topLayout
            , ConstraintLayout bottomLayout
            , TextView titleText
            , Toolbar toolbar
            , TextView descText
            , TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.divider = divider;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.descText = descText;
        this.footerText = footerText;
    }
}
