/*
 * Holds a header, a toolbar and a title view as public final fields, plus a view model slot. The
 * constructor forwards the root and the observable slot count to ViewDataBinding and stores the
 * three views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class ToolbarTextBinding extends ViewDataBinding {

    public final View headerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    protected PageViewModel viewModel;

    protected ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , Toolbar toolbar
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
