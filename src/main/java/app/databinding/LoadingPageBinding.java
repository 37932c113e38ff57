/*
 * Base binding for a loading page that exposes a content container, a ProgressBar, the root
 * LinearLayout and a toolbar, plus a protected PageViewModel slot that a subclass fills. The
 * constructor only stores the views after handing the binding component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class LoadingPageBinding extends ViewDataBinding {
    public final View root;
    public final LinearLayout layoutContent;
    public final ProgressBar progressBar;
    public final LinearLayout layoutRoot;
    public final Toolbar toolbar;
    protected PageViewModel mViewModel;

    protected LoadingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, LinearLayout layoutContent, ProgressBar progressBar, LinearLayout layoutRoot, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;
    }
}
