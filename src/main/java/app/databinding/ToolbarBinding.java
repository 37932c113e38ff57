package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar layout binding with an icon and a divider. The three views are fixed at
 * construction; viewModel stays null until a subclass assigns it.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final View dividerView;
    public final ImageView iconView;
    public final Toolbar toolbar;
    protected com.dorrotra.maiganapp.viewmodel.SimpleViewModel viewModel;
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , ImageView iconView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.toolbar = toolbar;
    }
}
