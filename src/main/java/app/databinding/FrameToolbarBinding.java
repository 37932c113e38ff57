package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar layout with a FrameLayout content area and a title. Views are fixed at
 * construction; viewModel stays null until a subclass sets it.
 */
public abstract class FrameToolbarBinding extends ViewDataBinding {
    public final View dividerView;
    public final FrameLayout frameLayout;
    public final LinearLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    protected com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel viewModel;
  /**
   * The order is dividerView, frameLayout, refreshLayout, toolbar, toolbarTitle. A subclass must
   * pass views in exactly that order.
   */
  protected FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , FrameLayout frameLayout
        , LinearLayout refreshLayout
        , Toolbar toolbar
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
