/*
 * Exposes the views of a framed content screen's binding: two RelativeLayouts, a FrameLayout, a
 * ProgressBar, a bottom LinearLayout and a toolbar. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a framed content screen. There is no separate root View field; rootLayout comes first.
 * mViewModel is protected for the subclass.
 */
public abstract class FrameBinding extends ViewDataBinding {

    protected com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel mViewModel;

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout bottomLayout;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The root handed to ViewDataBinding is _root, while rootLayout is a separate argument.
     * Whether both refer to the same view is up to the subclass that calls this.
     */
    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout, android.widget.RelativeLayout contentLayout, android.widget.FrameLayout frameLayout, android.widget.ProgressBar progressBar, android.widget.LinearLayout bottomLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }
}
