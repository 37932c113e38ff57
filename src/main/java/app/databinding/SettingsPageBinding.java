/*
 * Base binding for a settings page. It exposes a SwipeRefreshLayout, a Switch, a content layout, a
 * toolbar and two text views, plus a protected SearchPermissionViewModel slot. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores each
 * view reference once. Filling in the view model and binding values is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.SearchPermissionViewModel;

public abstract class SettingsPageBinding extends ViewDataBinding {
    public final View root;
    public final View divider;
    public final ConstraintLayout layoutContent;
    public final SwipeRefreshLayout swipeRefresh;
    public final Switch switchEnable;
    public final Toolbar toolbar;
    public final TextView tvStatus;
    public final TextView tvDescription;
    protected SearchPermissionViewModel mViewModel;

    /**
     * The two View parameters (root, divider) and the two TextViews are matched by position only.
     */
    protected SettingsPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, View divider, ConstraintLayout layoutContent, SwipeRefreshLayout swipeRefresh, Switch switchEnable, Toolbar toolbar, TextView tvStatus, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.layoutContent = layoutContent;
        this.swipeRefresh = swipeRefresh;
        this.switchEnable = switchEnable;
        this.toolbar = toolbar;
        this.tvStatus = tvStatus;
        this.tvDescription = tvDescription;
    }
}
