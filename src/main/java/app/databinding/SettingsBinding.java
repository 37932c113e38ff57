/*
 * Keeps final references to a settings screen's toolbar, title texts, three row layouts, two
 * refresh containers and two switches. The protected constructor sets them all once, after
 * ViewDataBinding has its root and observable-slot count. The ThresholdViewModel field has no
 * setter in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for a settings layout with two switches. Views are fixed at construction; viewModel stays
 * null until a subclass assigns it.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final SwipeRefreshLayout refreshFirst;
    public final SwipeRefreshLayout refreshSecond;
    /**
     * Stored as the platform Switch class, so a subclass must cast its inflated views to exactly
     * this type.
     */
    public final Switch switchFirst;
    public final Switch switchSecond;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    protected com.dorrotra.maiganapp.viewmodel.ThresholdViewModel viewModel;
  /**
   * Parameter order matches the field order; many neighbours share a type, such as the three
   * LinearLayout rows, so arguments swapped in a subclass call still compile.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , LinearLayout layoutThird
        , SwipeRefreshLayout refreshFirst
        , SwipeRefreshLayout refreshSecond
        , Switch switchFirst
        , Switch switchSecond
        , Toolbar toolbar
        , TextView titleText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.refreshFirst = refreshFirst;
        this.refreshSecond = refreshSecond;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
