/*
 * Holds a header View, a Toolbar and two TextViews of a simple toolbar layout in final fields,
 * with a protected PageViewModel slot. A subclass fills them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleToolbarBinding extends ViewDataBinding {

    public final View headerView;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    protected com.dorrotra.maiganapp.viewmodel.PageViewModel mViewModel;

    protected SimpleToolbarBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View headerView,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText) {
        // titleText and subtitleText are adjacent TextView parameters, so exchanging them still
        // compiles.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
