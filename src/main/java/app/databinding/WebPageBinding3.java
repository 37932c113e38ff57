/*
 * Abstract data binding for a layout with a WebView, a ProgressBar, a LinearLayout and a toolbar,
 * plus a PageViewModel slot. The constructor passes the first three arguments to ViewDataBinding
 * and stores the rest in final public fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public abstract class WebPageBinding3 extends ViewDataBinding {
    /**
     * Not assigned here; the same view model type also backs CardGridBinding.
     */
    protected PageViewModel viewModel;
    public final View root;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final WebView webView;

    protected WebPageBinding3(Object bindingComponent, View rootView, int localFieldCount, View root, ProgressBar progressBar, LinearLayout contentLayout, Toolbar toolbar, WebView webView) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
